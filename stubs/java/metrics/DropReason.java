// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}
