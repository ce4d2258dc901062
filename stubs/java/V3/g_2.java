// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package V3;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public abstract class g_2 {
    public static final Charset b = StandardCharsets.UTF_8;
    public Files a;

    public abstract void g(String sessionId, Map keys, boolean isInternal);

    public static void f(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    public static String e(List rollouts) {
        return new JSONArray(rollouts).toString();
    }

    public interface Files {
        File b(String sessionId, String name);
    }
}
