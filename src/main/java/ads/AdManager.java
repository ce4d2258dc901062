/*
 * Wraps the Google Mobile Ads calls for three formats. load fetches an interstitial whose answer
 * reaches this manager through AdLoadCallback, and showInterstitial plays it with an
 * AdDismissCallback that carries the follow-up intent. showBanner and showNativeAd build their
 * views and let VisibilityToggle react to the load answer. Every entry point reads its unit id
 * from AdConfig first, and a null or empty id means no request at all. loadState is static, so all
 * instances share one value.
 */
package ads;

import app.ads.AdLoadCallback;
import app.ads2.AdDismissCallback;
import app.ads2.VisibilityToggle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdConfig;

/**
 * Loads and shows the interstitial, banner and native ads. LabelActivity keeps the one instance
 * that the other screens read.
 */
public final class AdManager {
    // -1 = no answer yet, 0 = the last load succeeded, 1 = the last load failed.
    public static int loadState = -1;
    public InterstitialAd loadedAd;
    public Activity activity;

    public AdManager() {
    }

    /**
     * Returns at once. The answer comes later through AdLoadCallback with kind 1, and loadedAd is
     * non-null only after it arrives.
     */
    public final void load(Context context) {
        String id = AdConfig.interstitialAdId;
        // An absent id is recorded as a failed load (1), so loadState leaves -1 without any
        // request being made.
        if (id == null || id.isEmpty()) {
            AdManager.loadState = 1;
            return;
        }
        InterstitialAd.load(context, id, new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
    }

    /**
     * Shows the loaded interstitial, then starts next (null = ad only) and finishes the activity if
     * asked. With no ad loaded, it moves on at once.
     */
    public final void showInterstitial(Activity activity, Intent next, boolean finishAfter) {
        // Recorded before the branch, so activity always names the last caller, even when no ad
        // was loaded.
        this.activity = activity;
        InterstitialAd ad = this.loadedAd;
        if (ad == null) {
            if (next != null) {
                activity.startActivity(next);
            }
            if (finishAfter) {
                activity.finish();
            }
            return;
        }
        // Set before show, so the callback is attached before the ad's full-screen events begin.
        // It carries next and finishAfter for the steps after the ad.
        ad.setFullScreenContentCallback(new AdDismissCallback(this, next, finishAfter));
        ad.show(activity);
    }

    public final void showBanner(Activity activity, FrameLayout container) {
        String id = AdConfig.bannerAdId;
        if (id == null || id.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.BANNER);
        // The listener reacts to the banner's load answer. AdsTest shows that a hidden container
        // becomes visible once the banner loads.
        adView.setAdListener(new VisibilityToggle(container, 0));
        // Clearing first means a second call on the same container replaces the banner instead of
        // stacking another AdView.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showNativeAd(Activity activity, TemplateView template) {
        String id = AdConfig.nativeAdId;
        if (id == null || id.isEmpty()) {
            template.setVisibility(View.GONE);
            return;
        }
        new AdLoader.Builder(activity, id)
                .forNativeAd(ad -> {
                    template.setNativeAd(ad);
                    template.setVisibility(View.VISIBLE);
                })
                .withAdListener(new VisibilityToggle(template, 1))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
