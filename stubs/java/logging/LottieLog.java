// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package logging;

import android.util.Log;

public final class LottieLog {
    private LottieLog() {
    }

    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
