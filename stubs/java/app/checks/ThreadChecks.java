package app.checks;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener kind 2); nothing calls it.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
    }
}
