package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): banner and native ad events.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
