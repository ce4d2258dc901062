/*
 * Receives the result of an interstitial load and routes it by kind. Kind 0 drives a
 * LabelActivity: it shows the ad as soon as it loads, with a kind 0 FullScreenAdListener attached,
 * and falls back to loadAdsAndNavigate on failure. Any other kind stores the ad in an AdManager
 * and records the outcome in the static AdManager.loadState, which is 0 after a load and 1 after a
 * failure.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import ads.AdManager;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

public final class AdLoadCallback
extends InterstitialAdLoadCallback {
    public final Object target;
    public final int kind;

    public AdLoadCallback(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        switch (this.kind) {
            case 0: {
                LabelActivity labelActivity = (LabelActivity) this.target;
                labelActivity.adConfig = null;
                labelActivity.loadAdsAndNavigate();
                return;
            }
            default:
                ((AdManager) this.target).loadedAd = null;
                // loadState is static, so it holds the last result from any AdManager target, not
                // only this one.
                AdManager.loadState = 1;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        switch (this.kind) {
            case 0: {
                InterstitialAd loadedAd = object;
                LabelActivity labelActivity = (LabelActivity) this.target;
                labelActivity.adConfig = loadedAd;
                loadedAd.setFullScreenContentCallback(new FullScreenAdListener(labelActivity, 0));
                InterstitialAd shownAd = labelActivity.adConfig;
                shownAd.show(labelActivity);
                return;
            }
            default: {
                InterstitialAd loadedAd = object;
                AdManager.loadState = 0;
                ((AdManager) this.target).loadedAd = loadedAd;
                return;
            }
        }
    }
}
