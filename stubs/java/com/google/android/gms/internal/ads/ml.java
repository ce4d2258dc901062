// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class ml {
    public Executor c;

    public abstract void a();
}
