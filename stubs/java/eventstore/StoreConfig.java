// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package eventstore;

public final class StoreConfig {
    public int loadBatchSize;
}
