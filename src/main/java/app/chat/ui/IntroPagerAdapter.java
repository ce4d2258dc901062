package app.chat.ui;

import android.database.DataSetObservable;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;

import pager.PagerAdapterBase;

/**
 * Pager adapter bound to the intro screen that creates it.
 */
public final class IntroPagerAdapter extends PagerAdapterBase {
    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity introActivity) {
        new DataSetObservable();
        this.activity = introActivity;
    }

}
