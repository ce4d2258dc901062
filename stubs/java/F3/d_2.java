// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package F3;

public final class d_2 {
}
