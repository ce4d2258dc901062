package app.ads2;

import android.content.Intent;

import adsdk.AdFailure;
import adsdk.FullScreenCallback;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

/**
 * Full-screen ad callback that clears the host's loaded ad and then continues navigation the same
 * way whether the ad was dismissed or failed to show.
 */
public final class AdDismissCallback extends FullScreenCallback {
    public final admanager.AdManager host;
    public final Intent intent;
    public final boolean finishAfter;

    public AdDismissCallback(admanager.AdManager host, Intent intent, boolean finishAfter) {
        this.host = host;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    // Drops the used ad, opens the next screen if any and optionally closes the current one.
    private void moveOn() {
        host.loadedAd = null;
        if (intent != null) {
            ((LabelActivity) host.activity).startActivity(intent);
        }
        // Skips finish when the activity is already finishing, so finish is not requested twice.
        if (finishAfter && host.activity != null && !((LabelActivity) host.activity).isFinishing()) {
            ((LabelActivity) host.activity).finish();
        }
    }

    @Override
    public void onDismissed() {
        moveOn();
    }

    @Override
    public void onFailedToShow(AdFailure ignored) {
        moveOn();
    }

    @Override
    public void onShown() {
        // Cleared as soon as the ad appears, so the host no longer holds an ad that has been
        // shown.
        host.loadedAd = null;
    }
}
