package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdShow;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): an interstitial. It takes no network; load
 * answers on the main thread with a plain ad, whose show() goes through
 * FullScreenAdShow (one log line, then shown and dismissed at once).
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Never calls onAdFailedToLoad and ignores the request, whereas the SDK can fail a load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlainInterstitialAd(adUnitId)));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class PlainInterstitialAd extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        PlainInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            FullScreenAdShow.show("interstitial", this.adUnitId, activity, this.callback);
        }
    }
}
