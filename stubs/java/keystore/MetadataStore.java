// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package keystore;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

public abstract class MetadataStore implements RequestSender {
    public SessionFiles files;

    public static void deleteIfExists(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    public static String rolloutsToJson(List rollouts) {
        return new JSONArray(rollouts).toString();
    }

    public interface SessionFiles {
        File sessionFile(String sessionId, String name);
    }
}
