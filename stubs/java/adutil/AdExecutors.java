package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): its executors. MainApplication uses them only
 * behind flags that are false here, so no task is ever given to them.
 */
public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor worker = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
