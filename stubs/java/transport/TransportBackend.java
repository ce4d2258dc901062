// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

public interface TransportBackend {
    RecordedEvent decorate(RecordedEvent event);
}
