// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package V1;

public interface f_2 {
    void b(Exception error);
}
