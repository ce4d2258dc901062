// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package g2;

public interface c_2 {
}
