package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the flag registry that MainApplication's
 * inlined initialisation loads (a) and reads (ya). There are no flags to load.
 */
public final class F7 {
    public static final B7 ya = new B7();

    private F7() {
    }

    public static void a(Context context) {
    }
}
