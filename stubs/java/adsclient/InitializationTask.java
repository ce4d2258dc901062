package adsclient;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): initialisation run on an executor.
 * MainApplication builds it only behind flags that are false here, so it never runs.
 */
public final class InitializationTask implements Runnable {
    public final MobileAdsSettings settings;
    public final Context context;
    public final int kind;

    public InitializationTask(MobileAdsSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.settings.initializeNow(this.context);
    }
}
