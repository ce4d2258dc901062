/*
 * Checks the app's four ad paths under Robolectric: the splash interstitial, banner and native
 * holders, the interstitial before a category chat, and the app-open ad on return from the
 * background. Each test sets in AdConfig only the unit ids it needs. Ads are observed in two ways.
 * One is to wait with pumpUntil on the real load calls. The other is to hand the code anonymous
 * InterstitialAd or AppOpenAd subclasses that record where show ran and which
 * FullScreenContentCallback was set, so the test fires the show and dismiss events itself.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;

import app.ads.AdLoadCallback;
import app.ads2.AppOpenAdManager;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.CreativeActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IntroActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdConfig;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends AppTestSupport {
    @Test
    public void splashAdIsShownBeforeTheAppMovesOn() {
        // with a splash ad id the splash waits for the ad's answer; the stand-in's ad moves it on
        AdConfig.splashAdId = "standin-splash-ad";
        LabelActivity splash = launch(LabelActivity.class);
        splash.loadInterstitialAd();
        // Checked before the looper runs, so the load answer cannot have arrived yet and nothing
        // has been started.
        assertNull(nextStarted(splash));
        // idle runs every queued main-looper task, including the load answer, after which
        // IntroActivity has been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IntroActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // the loaded ad is shown on the splash, which moves on only when it is dismissed
        LabelActivity second = launch(LabelActivity.class);
        Activity[] shownOn = new Activity[1];
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // Calling onAdLoaded directly with a recording ad skips any loading. Kind 0 is the kind
        // this test pairs with a LabelActivity.
        new AdLoadCallback(second, 0).onAdLoaded(new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        });
        assertSame(second, shownOn[0]);
        // Showing the ad starts nothing by itself; moving on waits for the dismiss event.
        assertNull(nextStarted(second));
        // The events are fired in the order the SDK sends them: showed, then dismissed.
        callback[0].onAdShowedFullScreenContent();
        callback[0].onAdDismissedFullScreenContent();
        assertEquals(IntroActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        // The splash is finished after starting IntroActivity, so Back cannot return to it.
        assertTrue(second.isFinishing());
    }

    @Test
    public void bannerAndNativeShowAfterLoadingAndHideWithoutIds() {
        // Given a fresh manager, because AppTestSupport leaves LabelActivity.adManager null before
        // each test.
        LabelActivity.adManager = new AdManager();
        AdConfig.bannerAdId = "standin-banner-ad";
        AdConfig.nativeAdId = "standin-native-ad";
        // created only (the load answers are not yet run); the holders start hidden here so that
        // the answers are seen to show them
        FrameLayout banner = Robolectric.buildActivity(IntroActivity.class).create().get().adViewContainer;
        // create alone has already added the AdView, so the banner is requested while the screen
        // is being created.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        banner.setVisibility(View.GONE);
        CreativeActivity creative = Robolectric.buildActivity(CreativeActivity.class).create().get();
        creative.adTemplate.setVisibility(View.GONE);
        // Both holders must become visible within pumpUntil's 10 s, and only the load listeners
        // can make them visible.
        assertTrue(pumpUntil(() -> banner.getVisibility() == View.VISIBLE && creative.adTemplate.getVisibility() == View.VISIBLE));

        // Empty ids rather than null, so the isEmpty side of the checks is the one exercised.
        AdConfig.bannerAdId = "";
        AdConfig.nativeAdId = "";
        IntroActivity intro = launch(IntroActivity.class);
        assertEquals(View.GONE, intro.adViewContainer.getVisibility());
        // No child: the empty-id branch returns before any AdView is added.
        assertEquals(0, intro.adViewContainer.getChildCount());
        assertEquals(View.GONE, launch(CreativeActivity.class).adTemplate.getVisibility());
    }

    @Test
    public void categoryEntryShowsInterstitialThenOpensChatWithRole() {
        AdConfig.interstitialAdId = "standin-interstitial-ad";
        AdManager manager = LabelActivity.adManager = new AdManager();
        manager.load(app());
        // load returns at once, so the test polls until the answer has set loadedAd.
        assertTrue(pumpUntil(() -> manager.loadedAd != null));
        InterstitialAd first = manager.loadedAd;
        CreativeActivity creative = launch(CreativeActivity.class);
        creative.songLayout.performClick();
        // After the click loadedAd is null again, so the same ad is not shown a second time.
        assertNull(manager.loadedAd);
        Intent chat = nextStarted(creative);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("You are a helpful assistant. Help me to generate songs lyrics. Only give answer related to the songs lyrics.",
                chat.getStringExtra("roleContent"));
        // The category screen is not finished, so Back from the chat returns to it.
        assertFalse(creative.isFinishing());
        // the next interstitial is loaded for the next entry
        assertTrue(pumpUntil(() -> manager.loadedAd != null));
        // assertNotSame proves a new load ran instead of the old ad being kept.
        assertNotSame(first, manager.loadedAd);
    }

    @Test
    public void returningToTheAppShowsTheAppOpenAd() {
        // The startup provider initializes ProcessLifecycleOwner; without it, the process
        // lifecycle would never reach CREATED below.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.calsavan.ai.chat.gpt.ask.chatbot.androidx-startup");
        AdConfig.appOpenAdId = "standin-appopen-ad";
        AppOpenAdManager manager = null;
        // The app-open manager is found among the application's registered lifecycle callbacks by
        // reflection. If several match, the loop keeps the last one.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app(), "mActivityLifecycleCallbacks")) {
            manager = callback instanceof AppOpenAdManager ? (AppOpenAdManager) callback : manager;
        }
        AppOpenAdManager appOpen = manager;
        // setup takes the screen through create, start and resume.
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // the app's first start loads an app-open ad
        assertTrue(pumpUntil(() -> appOpen.appOpenAd != null));

        // back from the background: the loaded ad is shown on the activity in front; its
        // dismissal loads the next one
        Activity[] shownOn = new Activity[1];
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // The loaded ad is swapped for a recording one before the app goes to the background.
        appOpen.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        };
        intro.pause().stop();
        // The process lifecycle reaches CREATED only after a posted delay, so real time is pumped
        // until it does.
        assertTrue(pumpUntil(() -> ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.CREATED));
        // Going to the background shows nothing; the ad is shown only on return.
        assertNull(shownOn[0]);
        intro.restart().resume();
        // The ad is shown on the activity coming back to the front.
        assertSame(intro.get(), shownOn[0]);
        callback[0].onAdShowedFullScreenContent();
        assertTrue(AppOpenAdManager.isShowingAd);
        callback[0].onAdDismissedFullScreenContent();
        assertFalse(AppOpenAdManager.isShowingAd);
        // Dismissal clears the used ad and starts a new load, which the next line waits for.
        assertNull(appOpen.appOpenAd);
        assertTrue(pumpUntil(() -> appOpen.appOpenAd != null));
    }
}
