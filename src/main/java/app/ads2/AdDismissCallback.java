package app.ads2;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

/**
 * Full-screen ad callback that clears the host's loaded ad and then continues navigation the same
 * way whether the ad was dismissed or failed to show.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final ads.AdManager host;
    public final Intent intent;
    public final boolean finishAfter;

    public AdDismissCallback(ads.AdManager host, Intent intent, boolean finishAfter) {
        this.host = host;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    // Drops the used ad, opens the next screen if any and optionally closes the current one.
    private void moveOn() {
        host.loadedAd = null;
        if (intent != null) {
            host.activity.startActivity(intent);
        }
        // Skips finish when the activity is already finishing, so finish is not requested twice.
        if (finishAfter && host.activity != null && !host.activity.isFinishing()) {
            host.activity.finish();
        }
        // The next interstitial is loaded at once, as the chat screens show one every fifth send.
        host.load(host.activity.getApplicationContext());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        moveOn();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError ignored) {
        moveOn();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad appears, so the host no longer holds an ad that has been
        // shown.
        host.loadedAd = null;
    }
}
