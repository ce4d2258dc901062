/*
 * kind is stored but never read. onClick finishes the given activity whatever kind it was built
 * with, so giving one kind different behaviour would need a branch on it.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the more-apps screen (kind 3) and of the privacy screen (kind 4). Both kinds close
 * the screen; neither screen registers its own back callback, so this is the same as system Back.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
