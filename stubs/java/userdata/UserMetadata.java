// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package userdata;

public final class UserMetadata {
    public Object userId;
    public Object store;
}
