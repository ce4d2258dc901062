// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package V3;

import org.json.JSONObject;

public class f_2 extends JSONObject {
}
