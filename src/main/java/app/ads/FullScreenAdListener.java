/*
 * Reacts to full-screen ad lifecycle events for owners chosen by kind at construction. Kind 0
 * clears the LabelActivity's held ad once it is shown, and calls loadAdsAndNavigate after
 * dismissal or a failed show. Kind 1 toggles AppOpenAdManager's static isShowingAd flag and loads
 * the next app-open ad after dismissal. Any other kind, which the adapter constructor sets to 2,
 * checks the main thread and calls c or p on the listener's w field cast to Ta, logging and
 * swallowing a RemoteException.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import adutil.AdLog;
import app.ads2.AppOpenAdManager;
import app.checks.ThreadChecks;
import app.mediation.MediationListener;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.gr;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

public final class FullScreenAdListener
extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public FullScreenAdListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * The adapter argument is not kept; only the listener is stored, and it becomes the target
     * that the default branches cast to gr.
     */
    public FullScreenAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationListener listener) {
        this.kind = 2;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                LabelActivity labelActivity = (LabelActivity) this.target;
                labelActivity.adConfig = null;
                labelActivity.loadAdsAndNavigate();
                return;
            }
            case 1: {
                AppOpenAdManager manager = (AppOpenAdManager) this.target;
                // Of these callbacks, only dismissal sets isShowingAd back to false after
                // onAdShowedFullScreenContent set it true; a failed show leaves it unchanged.
                manager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                manager.loadAd();
                return;
            }
            default: {
                gr listener = (gr) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    ((Ta) listener.w).c();
                } catch (RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
        }
    }

    private final void onAdError(AdError failure) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                ((LabelActivity) this.target).adConfig = null;
                return;
            case 1:
                AppOpenAdManager.isShowingAd = true;
                return;
            default: {
                gr listener = (gr) this.target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((Ta) listener.w).p();
                } catch (RemoteException remoteException) {
                    AdLog.warn("#007 Could not call remote method.", remoteException);
                }
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        switch (this.kind) {
            case 0: {
                LabelActivity labelActivity = (LabelActivity) this.target;
                labelActivity.adConfig = null;
                labelActivity.loadAdsAndNavigate();
                return;
            }
            // Kinds 1 and 2 do nothing on a failed show, so kind 2's listener receives no event
            // for it.
            default:
                return;
        }
    }
}
