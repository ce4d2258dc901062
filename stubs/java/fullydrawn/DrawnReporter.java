// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package fullydrawn;

public final class DrawnReporter {
    public boolean reported;

    public static void report(DrawnReporter reporter) {
        synchronized (reporter) {
            reporter.reported = true;
        }
    }
}
