// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

import java.util.logging.Logger;

public final class WorkScheduler {
    public static final Logger logger = Logger.getLogger(WorkScheduler.class.getName());
    public Backends backends;
    public Object guard;

    public interface Backends {
        TransportBackend get(String name);
    }
}
