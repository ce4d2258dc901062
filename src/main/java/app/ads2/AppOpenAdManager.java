/*
 * Keeps at most one app-open ad, tracks the visible activity and shows the ad when the whole
 * process comes back to the foreground. The constructor registers for both per-activity callbacks
 * and the process lifecycle, so the manager follows the application for its whole life. On process
 * start, a fresh ad is shown in the activity most recently started or resumed. Otherwise a new
 * request is made, and AdLoadCallback stores its result for the next start.
 */
package app.ads2;

import app.ads.FullScreenAdListener;

import com.google.android.gms.ads.AdRequest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.Date;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static boolean isShowingAd = false;
    public final MainApplication application;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public Activity currentActivity;
    public AdLoadCallback loadCallback;

    public AppOpenAdManager(MainApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // A loaded ad is reused for at most four hours.
    public void loadAd() {
        // Example: an ad loaded 3 hours ago (10,800,000 ms) is kept, while at 5 hours the request
        // below replaces it.
        if (appOpenAd != null && (new Date().getTime() - loadTime) < (4L * 3600000)) {
            return;
        }
        loadCallback = new AdLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        // With no ad unit id, or with ads disabled, no request is made and any stale ad stays in
        // place.
        if (config.AdConfig.appOpenAdId != null && !config.AdConfig.appOpenAdId.isEmpty() && !config.AdConfig.adsDisabled)
            AppOpenAd.load(this.application, config.AdConfig.appOpenAdId, request, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on every destroy, whichever activity was destroyed.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Uses the same four-hour limit as loadAd, so an older ad is never shown here and a reload
        // is started instead.
        if (!isShowingAd && appOpenAd != null && ((new Date()).getTime() - loadTime) < (4L * 3600000)) {
            FullScreenAdListener fullScreenAdListener =
                    new FullScreenAdListener(this, 1);

            appOpenAd.setFullScreenContentCallback(fullScreenAdListener);
            appOpenAd.show(currentActivity);
        } else loadAd();
    }
}
