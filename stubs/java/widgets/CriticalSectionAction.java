// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package widgets;

import sync.GuardedWork;

public final class CriticalSectionAction implements GuardedWork {
    public final Object owner;
    public final int kind;

    public CriticalSectionAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        throw new UnsupportedOperationException("library work " + this.kind + " is not rebuilt here");
    }
}
