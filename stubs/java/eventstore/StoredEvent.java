// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package eventstore;

import transport.RecordedEvent;

public final class StoredEvent {
    public final long id;
    public final Object target;
    public final RecordedEvent event;

    public StoredEvent(long id, Object target, RecordedEvent event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }
}
