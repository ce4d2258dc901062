package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): a client flag key (the type of F7.ya), used
 * by MainApplication's inlined initialisation.
 */
public final class B7 {
}
