// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package callbacks;

import android.app.Application;

import recreate.LifecycleCallbacks;

// Kind 2 hands the token to the callbacks; any other kind unregisters the callbacks again.
public final class CallbackRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public CallbackRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (this.kind == 2) {
            ((LifecycleCallbacks) this.first).token = this.second;
        } else {
            ((Application) this.first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.second);
        }
    }
}
