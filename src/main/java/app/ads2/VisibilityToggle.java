/*
 * Sets an ad container's visibility from ad load results: the container is hidden on failure in
 * every mode and shown on load only in mode 0.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.ads.nativetemplates.TemplateView;

public final class VisibilityToggle extends AdListener {
    public final FrameLayout container;
    public final int mode;

    public VisibilityToggle(FrameLayout container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                container.setVisibility(View.GONE);
                break;
            // Other modes require the container to be a TemplateView, or the cast throws
            // ClassCastException; a successful load leaves its visibility as it was.
            default:
                ((TemplateView) container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                container.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
