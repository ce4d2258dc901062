// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class p6 {
    public final String type;
    public Object v;
    public String x;
    public int y;

    public p6(String type) {
        this.type = type;
    }

    // The event as a JSON object text, for example {"type":"interstitial","v":"7","x":"onAdClicked","y":0}.
    public static String b(p6 event) {
        return "{\"type\":" + JSONObject.quote(event.type) + ",\"v\":" + JSONObject.quote(String.valueOf(event.v))
                + ",\"x\":" + JSONObject.quote(event.x) + ",\"y\":" + event.y + "}";
    }
}
