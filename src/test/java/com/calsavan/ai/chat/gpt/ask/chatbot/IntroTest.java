/*
 * Walks the three-page intro with its Next and Skip buttons and checks where each leads. The
 * "isFirst" preference stays true until the intro is left and is false afterwards. Where the intro
 * goes depends on "is_subscribed" and on whether LabelActivity.adManager holds a loaded
 * interstitial. assertPage checks the pager's current item, the button's label, and that only the
 * current page's dot uses the selected drawable.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import ads.AdManager;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;

import config.AdConfig;

import org.junit.Test;

public class IntroTest extends AppTestSupport {
    @Test
    public void nextTurnsThreePagesThenFinishLeaves() {
        IntroActivity intro = launch(IntroActivity.class);
        assertEquals(3, intro.vpScreen.getAdapter().getCount());
        assertEquals(3, intro.llIndicator.getChildCount());
        assertPage(intro, 0, "Next");
        intro.tvNext.performClick();
        assertPage(intro, 1, "Next");
        intro.tvNext.performClick();
        assertPage(intro, 2, "Finish");
        // On the last page the flag is still set; only Finish clears it.
        assertTrue(prefs().getBoolean("isFirst", true));

        intro.tvNext.performClick();
        assertFalse(prefs().getBoolean("isFirst", true));
        // A non-subscriber is sent to the subscription screen after Finish.
        assertNotNull(awaitStarted(intro, IAPActivity.class));
    }

    @Test
    public void skipLeavesFromTheFirstPage() {
        // a subscriber goes home
        prefs().edit().putBoolean("is_subscribed", true).commit();
        IntroActivity intro = launch(IntroActivity.class);
        intro.tvSkip.performClick();
        assertFalse(prefs().getBoolean("isFirst", true));
        assertNotNull(awaitStarted(intro, MainActivity.class));

        // not subscribed, with an interstitial loaded: it is shown (used up), then the
        // subscription screen opens and the intro closes
        prefs().edit().putBoolean("is_subscribed", false).putBoolean("isFirst", true).commit();
        AdConfig.interstitialAdId = "standin-interstitial-ad";
        AdManager manager = LabelActivity.adManager = new AdManager();
        manager.load(app());
        assertTrue(pumpUntil(() -> manager.loadedAd != null));
        IntroActivity second = launch(IntroActivity.class);
        second.tvSkip.performClick();
        // Skip uses up the loaded ad: loadedAd is already null before the subscription screen is
        // awaited.
        assertNull(manager.loadedAd);
        assertNotNull(awaitStarted(second, IAPActivity.class));
        assertTrue(second.isFinishing());
        assertFalse(prefs().getBoolean("isFirst", true));
    }

    private static void assertPage(IntroActivity intro, int page, String button) {
        assertEquals(page, intro.vpScreen.getCurrentItem());
        assertEquals(button, intro.tvNext.getText().toString());
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) intro.llIndicator.getChildAt(i);
            int expected = i == page ? R.drawable.ic_selected_pager : R.drawable.ic_unselected_pager;
            // Compares the resource id each dot's drawable was created from, read through the
            // drawable's shadow.
            assertEquals(expected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }
}
