// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

import priorities.EventPriority;

public abstract class TransportKey {
    public EventPriority priority;

    public abstract TransportKey withPriority(EventPriority priority);
}
