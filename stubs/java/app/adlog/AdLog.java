package app.adlog;

/**
 * Declaration that lets unreached library code copied into the first commit compile
 * (FullScreenAdListener kind 2); nothing calls it.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
    }

    public static void warn(String message, Throwable thrown) {
    }
}
