/*
 * Pages through three intro texts, inflating item_intro for each page and setting its text from
 * PAGE_TEXTS by position. The inflated view itself serves as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package app.chat.ui;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;

import androidx.viewpager.widget.PagerAdapter;

public final class IntroPagerAdapter extends PagerAdapter {
    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity introActivity) {
        new DataSetObservable();
        this.activity = introActivity;
    }

    // One page per intro text, in the order of the app's flow: chat, photo questions, categories.
    private static final int[] PAGE_TEXTS = {R.string.intro_chat, R.string.intro_image, R.string.intro_topics};

    @Override
    public int getCount() {
        // The page count follows the array length, so adding a text adds a page.
        return PAGE_TEXTS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = this.activity.getLayoutInflater().inflate(R.layout.item_intro, container, false);
        TextView tvIntro = page.findViewById(R.id.tvIntro);
        // position runs from 0 to getCount() - 1, so it stays within PAGE_TEXTS.
        tvIntro.setText(PAGE_TEXTS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
