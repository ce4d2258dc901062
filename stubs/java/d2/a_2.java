// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package d2;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger(a_2.class.getName());
    public Backends c;
    public g2.c_2 e;

    public interface Backends {
        Z1.g_2 a(String name);
    }
}
