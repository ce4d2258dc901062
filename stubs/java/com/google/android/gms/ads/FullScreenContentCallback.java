package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): full-screen ad events. The stand-in's ads
 * report shown and then dismissed at once.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
