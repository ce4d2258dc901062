package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the two switches (a: initialise on a
 * background thread, b: on a worker) that MainApplication's inlined initialisation reads. Both are
 * off, so initialisation runs on the calling thread.
 */
public final class d8 {
    public static final d8 a = new d8();
    public static final d8 b = new d8();

    private d8() {
    }

    public Object p() {
        return Boolean.FALSE;
    }
}
