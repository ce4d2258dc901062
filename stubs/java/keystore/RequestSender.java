// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package keystore;

import java.util.Map;

public interface RequestSender {
    void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal);
}
