// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package f2;

public interface i {
    void o(Object task);
}
