package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the error passed to a load-failure callback.
 * The stand-in reports no failure of its own; the SDK's constructor also takes a cause and response
 * info, which the stand-in leaves out.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
