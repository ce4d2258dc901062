// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package components;

import inject.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
