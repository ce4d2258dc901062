package com.google.android.gms.internal.ads;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener kind 2, a mediation listener); nothing calls it.
 */
public final class gr {
    public Object w;
}
