package adsclient;

import com.google.android.gms.internal.ads.B7;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): its client flag values. MainApplication reads
 * it only behind flags that are false here, so nothing reads it.
 */
public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final Map<B7, Object> flags = new HashMap<>();
}
