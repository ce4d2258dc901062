// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package keystore;

import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
    public final Map<String, String> keyValues = new HashMap<>();
}
