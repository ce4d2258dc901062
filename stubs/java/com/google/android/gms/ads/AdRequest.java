package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): an ad request. It carries nothing; the
 * stand-in takes no network.
 */
public class AdRequest {
    protected AdRequest(AdRequest.Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
