// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package W1;

public interface d_2 {
    Y1.i a(Y1.i event);
}
