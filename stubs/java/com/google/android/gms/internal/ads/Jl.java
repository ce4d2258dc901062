// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package com.google.android.gms.internal.ads;

public final class Jl {
    public Object a;
}
