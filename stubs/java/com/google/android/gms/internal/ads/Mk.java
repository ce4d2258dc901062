// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package com.google.android.gms.internal.ads;

public abstract class Mk {
    public Object w;

    public abstract void r(p6 event);
}
