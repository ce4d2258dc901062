// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package fullydrawn;

public final class DrawnExecutor {
    public Runnable pendingRunnable;
}
