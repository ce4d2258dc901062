// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package components;

public final class ComponentSpec {
    public InstanceFactory factory;
}
