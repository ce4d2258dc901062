// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package upload;

public final class UploadWorker {
    public Object eventStore;
    public Object metricsCounter;
}
