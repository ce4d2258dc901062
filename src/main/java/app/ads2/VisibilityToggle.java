package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Hides the ad container when loading fails. Only mode 0 also makes it visible again after a
 * successful load.
 */
public final class VisibilityToggle extends AdEventListener {
    public final FrameLayout container;
    public final int mode;

    public VisibilityToggle(FrameLayout container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
        switch (mode) {
            case 0:
                container.setVisibility(View.GONE);
                break;
            default:
                ((TemplateView) container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaded() {
        switch (mode) {
            case 0:
                container.setVisibility(View.VISIBLE);
                break;
            default:
                // Other modes leave visibility unchanged on load.
                break;
        }
    }
}
