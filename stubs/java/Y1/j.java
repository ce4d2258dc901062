// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package Y1;

public final class j {
    public String a;
}
