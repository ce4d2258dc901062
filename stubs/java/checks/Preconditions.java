/*
 * Throws IllegalStateException with the given message when state is false, and otherwise returns
 * without effect.
 */
package checks;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): its state check.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
