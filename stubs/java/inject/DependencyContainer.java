// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package inject;

public interface DependencyContainer {
    <T> T get(Class<T> type);
}
