// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

public abstract class RecordedEventBuilder {
    public abstract RecordedEventBuilder addMetadata(String name, String value);

    public abstract RecordedEvent build();
}
