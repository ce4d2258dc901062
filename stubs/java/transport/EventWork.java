// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package transport;

import sync.GuardedWork;

public final class EventWork implements GuardedWork {
    public final Object scheduler;
    public final Object context;
    public final Object event;
    public final int kind;

    public EventWork(Object scheduler, Object context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        throw new UnsupportedOperationException("library work " + this.kind + " is not rebuilt here");
    }
}
