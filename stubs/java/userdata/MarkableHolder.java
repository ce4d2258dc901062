// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package userdata;

public final class MarkableHolder {
    public Object pendingWrite;
    public Object markedParams;
    public Object owner;
    public boolean isInternal;
}
