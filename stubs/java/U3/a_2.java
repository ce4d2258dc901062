// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package U3;

public final class a_2 {
    public final Object scheduler;
    public final Object context;
    public final Object event;
    public final int kind;

    public a_2(Object scheduler, Object context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }
}
