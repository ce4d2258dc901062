// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package com.google.android.gms.internal.ads;

public abstract class J9 extends V2.a_2 {
}
