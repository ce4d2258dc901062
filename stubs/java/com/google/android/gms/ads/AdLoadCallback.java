package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the result of a full-screen ad load.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
