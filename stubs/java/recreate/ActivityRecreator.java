// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// The reflective lookups are not done here, so b-f stay null and callers fall back to a plain recreate.
public final class ActivityRecreator {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }
}
