// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package deferred;

public interface ValueSource {
}
