/*
 * Receives the result of an app-open ad request and, on success, stores the ad and its load time
 * in the manager, which uses that time to decide whether the ad is still fresh.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;


import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded(final AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.loadTime = (new Date()).getTime();
    }
}
