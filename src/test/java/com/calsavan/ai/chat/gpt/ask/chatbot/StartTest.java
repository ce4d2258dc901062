/*
 * Drives the splash screen, LabelActivity, through four network situations and checks where it
 * leads. On success it stores the fetched config in shared preferences and AdConfig. It then opens
 * the intro on a first run, the subscription screen on later runs, or home for a subscriber. A
 * failing primary config address must cause exactly one request to the fallback. Both failing, or
 * no network at all, must end in a toast with the splash still open.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import config.AdConfig;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestSupport {
    /**
     * Request lines as backend.requests records them; the tests compare whole lists, so both the
     * number and the order of config calls count.
     */
    private static final String PRIMARY = "GET /records?src=stub&apId=26&tId=1";
    private static final String FALLBACK = "GET /fallback/records?apId=26&tId=1";

    @Test
    public void firstRunFetchesConfigAndOpensIntro() {
        MainApplication application = (MainApplication) app();
        // MainApplication is created before each test method, so its billing connection and static
        // services are checked before any activity launches.
        assertTrue(application.billingClient.isReady());
        assertNotNull(MainApplication.tts);
        assertNotNull(MainApplication.firebaseAnalytics);

        LabelActivity splash = launch(LabelActivity.class);
        assertNotNull(awaitStarted(splash, IntroActivity.class));
        assertTrue(splash.isFinishing());
        // Only one request: a good answer from the primary address means the fallback is never
        // asked.
        assertEquals(List.of(PRIMARY), backend.requests);
        assertTrue(prefs().getBoolean("ads", false));
        assertTrue(prefs().getBoolean("Publish", false));
        assertTrue(prefs().getBoolean("version", false));
        // These values come from the backend's default answer; the fallback test below sends
        // another body and sees the same keys flip.
        assertEquals(1, prefs().getInt("New", 0));
        assertEquals("standin-splash-ad", AdConfig.splashAdId);
        assertEquals("standin-banner-ad", AdConfig.bannerAdId);
        assertEquals("standin-interstitial-ad", AdConfig.interstitialAdId);
        assertEquals("standin-native-ad", AdConfig.nativeAdId);
        assertEquals("standin-appopen-ad", AdConfig.appOpenAdId);
        // ads on and not subscribed: the interstitial manager is made and loads one
        assertTrue(pumpUntil(() -> LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null));
    }

    @Test
    public void laterRunsOpenSubscriptionOrHomeForASubscriber() {
        // Clearing isFirst skips the intro; without it this launch would repeat the first-run path
        // above.
        prefs().edit().putBoolean("isFirst", false).commit();
        assertNotNull(awaitStarted(launch(LabelActivity.class), IAPActivity.class));

        // MainApplication clears the flag at start from billing's (empty) purchases; a subscriber
        // is one whose flag is set afterwards.
        LabelActivity.adManager = null;
        prefs().edit().putBoolean("is_subscribed", true).commit();
        assertNotNull(awaitStarted(launch(LabelActivity.class), MainActivity.class));
        // adManager is static, hence the reset above: null here shows that this launch built no
        // interstitial manager for the subscriber.
        assertNull(LabelActivity.adManager);
    }

    @Test
    public void primaryConfigDownRetriesOnceAtFallback() {
        // Only the primary address fails, so a second entry in the request list can come only from
        // the app's own retry.
        backend.failPrimaryConfig = true;
        backend.configBody = "{\"records\":[{\"Ads\":0,\"Package Name\":\"com.other.app\",\"Virsion\":6,"
                + "\"splash_ad1\":\"s\",\"banner_ad1\":\"b\",\"interstitial_ad1\":\"i\",\"native_ad1\":\"n\",\"appopen_ad\":\"o\"}]}";
        LabelActivity splash = launch(LabelActivity.class);
        assertNotNull(awaitStarted(splash, IntroActivity.class));
        // Each address once, primary first; a longer list would mean the app retries more than
        // once.
        assertEquals(List.of(PRIMARY, FALLBACK), backend.requests);
        // the fallback answer's flags are stored by the same rules: ads off, another package, a newer version
        assertFalse(prefs().getBoolean("ads", true));
        assertFalse(prefs().getBoolean("Publish", true));
        assertEquals("com.other.app", prefs().getString("NewApp", null));
        assertFalse(prefs().getBoolean("version", true));
        assertEquals(6, prefs().getInt("New", 0));
        assertEquals("b", AdConfig.bannerAdId);
        assertNull(LabelActivity.adManager);
    }

    @Test
    public void bothConfigAddressesDownShowAToast() {
        // With the backend stopped, both the primary and the fallback requests fail.
        backend.stop();
        LabelActivity splash = launch(LabelActivity.class);
        assertTrue(pumpUntil(() -> "There might been some problem...Try again".equals(ShadowToast.getTextOfLatestToast())));
        // After the error toast the splash neither starts another screen nor finishes.
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsAToastAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app checks before fetching; the empty request log
        // below shows the check comes first and no call is attempted.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LabelActivity splash = launch(LabelActivity.class);
        assertTrue(pumpUntil(() -> "Check Your Network Connection".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.requests.isEmpty());
        assertNull(nextStarted(splash));
    }
}
