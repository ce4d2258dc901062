package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the error passed to a show-failure callback.
 * The stand-in reports no failure of its own.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    /**
     * This stub has no getCode, getMessage or getDomain, unlike the SDK's AdError.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
