package com.google.android.gms.internal.ads;

import adsclient.MobileAdsSettings;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the initialisation listener that
 * MainApplication's inlined initialisation hands to the settings manager.
 */
public final class Yl {
    public final MobileAdsSettings settings;
    public final int kind;

    public Yl(MobileAdsSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
