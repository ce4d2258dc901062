/*
 * A Runnable whose action depends on v. Cases 0 and 1 call a() on w directly, while any other
 * value hands a new ll with case 1 to w.c, so a() then runs on that executor rather than on the
 * calling thread.
 */
package com.google.android.gms.internal.ads;

public final class ll implements Runnable {
    public final int v;
    public final ml w;

    public ll(ml taskHost, int i10) {
        this.v = i10;
        this.w = taskHost;
    }

    @Override
    public final void run() {
        switch (v) {
            case 0:
                this.w.a();
                return;
            case 1:
                this.w.a();
                return;
            default:
                // Hands the work over to the host's executor.
                ml taskHost = this.w;
                taskHost.getClass();
                ll runnableTask = new ll(taskHost, 1);
                taskHost.c.execute(runnableTask);
                return;
        }
    }
}
