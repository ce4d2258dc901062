package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): how the stand-in's full-screen ads (interstitial,
 * app-open) are shown. One log line (tag "FullScreenAd", which the start host prints), then shown and
 * dismissed at once.
 */
public final class FullScreenAdShow {
    private FullScreenAdShow() {
    }

    public static void show(String kind, String adUnitId, Activity activity, FullScreenContentCallback callback) {
        Log.i("FullScreenAd", kind + " ad " + adUnitId + " shown on " + activity.getClass().getSimpleName());
        if (callback != null) {
            // The SDK reports dismissal only when the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
