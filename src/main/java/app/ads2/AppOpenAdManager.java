package app.ads2;

import app.ads.FullScreenAdListener;

import adsdk.AdRequestSpec;
import requests.RequestOptions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.F_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.u_2;

import com.google.android.gms.internal.ads.d6;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.Date;

/**
 * Tracks the foreground activity through lifecycle callbacks so an app-open ad can be shown on it
 * when the app starts.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, d_2 {

    public static boolean isShowingAd = false;
    public final MainApplication application;
    public d6 appOpenAd = null;
    public long loadTime = 0;
    public Activity currentActivity;
    public AdLoadCallback loadCallback;

    public AppOpenAdManager(MainApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        F_2.D.A.a(this);
    }

    // A loaded ad is reused for at most four hours.
    public void loadAd() {
        // 4 × 3,600,000 ms = 14,400,000 ms. A cached ad younger than that makes this a no-op.
        if (appOpenAd != null && (new Date().getTime() - loadTime) < (4L * 3600000)) {
            return;
        }
        // A fresh callback per request; a successful load stores the ad and its load time here.
        loadCallback = new AdLoadCallback(this);
        AdRequestSpec request = new AdRequestSpec(new RequestOptions(21));
        // No request is sent when the ad unit id is null or empty, or ads are disabled.
        if (config.AdConfig.adUnitId != null && !config.AdConfig.adUnitId.isEmpty() && !config.AdConfig.adsDisabled)
            d6.a(this.application, config.AdConfig.adUnitId, request, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destruction, so currentActivity can be null until the next
        // start or resume.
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
    public void onStart(u_2 owner) {
        // Shows only when no ad is already showing and the cached ad is under four hours old;
        // otherwise requests a new ad instead of showing one.
        if (!isShowingAd && appOpenAd != null && ((new Date()).getTime() - loadTime) < (4L * 3600000)) {
            FullScreenAdListener fullScreenAdListener =
                    new FullScreenAdListener(this, 1);

            appOpenAd.b.v = fullScreenAdListener;
            appOpenAd.b(currentActivity);
        } else loadAd();
    }
}
