package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): a native ad. The stand-in's ads carry no
 * assets.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
