// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package session;

public final class RequestTarget {
    public Object sender;
    public Object sessionId;
}
