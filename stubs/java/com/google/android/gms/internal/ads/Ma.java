package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the mediation adapter creator that
 * MainApplication's inlined initialisation hands to the settings manager. There are no adapters.
 */
public final class Ma {
}
