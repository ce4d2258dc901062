// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package T3;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class h_2 {
    private h_2() {
    }

    // Closes quietly: a null closeable is skipped and a failure is only logged with the message.
    public static void b(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
