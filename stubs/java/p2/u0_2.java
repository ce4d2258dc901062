// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package p2;

public final class u0_2 {
    public int v;
}
