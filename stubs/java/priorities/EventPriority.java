// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package priorities;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
