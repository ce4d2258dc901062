package app.ads2;

import adload.LoadCallback;
import adsdk.LoadFailure;

import com.google.android.gms.internal.ads.d6;

import java.util.Date;

public final class AdLoadCallback extends LoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
    }

    @Override
    public void onLoaded(final Object o) {
        manager.appOpenAd = (d6) o;
        // This timestamp feeds the four-hour freshness checks in AppOpenAdManager.
        manager.loadTime = (new Date()).getTime();
    }
}
