// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package Z1;

public interface g_2 {
}
