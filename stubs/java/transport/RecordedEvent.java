// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

public abstract class RecordedEvent {
    public abstract RecordedEventBuilder toBuilder();
}
