// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package eventstore;

public interface DbFunction {
    Object apply(Object db);
}
