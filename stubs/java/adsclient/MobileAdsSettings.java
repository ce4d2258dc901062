package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import startup.InitCompleteListener;

/**
 * Stand-in for the Mobile Ads SDK (not rebuilt here): the process-wide initialisation state that
 * MainApplication's inlined MobileAds.initialize reads and writes. No network; initialisation
 * completes at once.
 */
public final class MobileAdsSettings {
    private static final MobileAdsSettings instance = new MobileAdsSettings();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final List<InitCompleteListener> initListeners = new ArrayList<>();
    public final Object requestConfiguration = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingManager settingManager;

    public static MobileAdsSettings getInstance() {
        return instance;
    }

    public static Object toStatus(Object adapterStatuses) {
        return adapterStatuses;
    }

    public void connect(Context context) {
        if (this.settingManager == null) {
            this.settingManager = new SettingManager();
        }
    }

    /**
     * Completes at once and drops queued listeners uncalled, unlike the SDK, which notifies each
     * listener when initialisation completes.
     */
    public void initializeNow(Context context) {
        synchronized (this.lock) {
            this.initializing = false;
            this.initialized = true;
            this.initListeners.clear();
        }
    }
}
