// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package Z3;

public final class c_2 {
    public Object g;
    public Object b;
}
