/*
 * Handles intro screen clicks. Mode 0 leaves the intro at once through goToNextScreen. Any other
 * mode moves the ViewPager forward one page, and leaves the intro once the last page is reached.
 */
package app.ads;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroClickListener implements View.OnClickListener {
    public final int mode;

    public final IntroActivity activity;

    public IntroClickListener(IntroActivity introActivity, int i) {
        this.mode = i;
        this.activity = introActivity;
    }

    @Override
    public final void onClick(View view) {


        IntroActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int index = IntroActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This skip path leaves without looking at the current page.
                activity.goToNextScreen();
                return;
            }


            default: {
                int index = IntroActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // vpScreen and introPagerAdapter must be set up before a tap; if either is null,
                // this throws.
                ViewPager viewPager = activity.vpScreen;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vpScreen");
                    throw null;
                }
                // The index is zero-based. On index 1, a tap shows index 2, and the next tap, with
                // 2 not below 2, calls goToNextScreen.
                int currentItem = viewPager.getCurrentItem();
                if (activity.introPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("introPagerAdapter");
                    throw null;
                }
                // Advance page by page until the last intro page, then leave the intro.
                if (currentItem < 2) {
                    ViewPager nextPager = activity.vpScreen;
                    if (nextPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vpScreen");
                        throw null;
                    }
                    nextPager.setCurrentItem(currentItem + 1);
                    return;
                } else {
                    activity.goToNextScreen();
                    return;
                }
            }
        }
    }
}
