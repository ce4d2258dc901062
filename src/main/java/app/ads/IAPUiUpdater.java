/*
 * A Runnable that applies a boolean to the UI in one of two ways, chosen by the constructor that
 * built it. Built from an IAPActivity (mode 0), true locks the continue button: it hides the
 * arrow, disables the continue layout and shows one label. False reverses all three and shows
 * another label. Built from MainApplication (mode 1), true shows a No active purchases to restore
 * toast and false does nothing. run touches views and toasts, so it must execute on the main
 * thread.
 */
package app.ads;

import android.content.ContextWrapper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import kotlin.jvm.internal.Intrinsics;

public final class IAPUiUpdater implements Runnable {
    public final int mode;
    public final ContextWrapper context;
    public final boolean flag;

    /**
     * The two constructors differ only in argument order: (MainApplication, flag) gives mode 1,
     * and (flag, IAPActivity) gives mode 0.
     */
    public IAPUiUpdater(MainApplication mainApplication, boolean flag) {
        mode = 1;
        this.context = mainApplication;
        this.flag = flag;
    }


    public IAPUiUpdater(boolean flag, IAPActivity iAPActivity) {
        this.mode = 0;
        this.flag = flag;
        this.context = iAPActivity;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        ContextWrapper context = this.context;
        switch (this.mode) {
            case 0:
                int state = IAPActivity.initialState;
                IAPActivity activity = (IAPActivity) context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // arrowIcon and continueText must be set up before this runs; if either is null,
                // it throws instead of updating.
                if (flag) {
                    ImageView imageView = activity.arrowIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivArrow");
                        throw null;
                    }
                    imageView.setVisibility(8);
                    activity.getContinueLayout().setEnabled(false);
                    activity.getContinueLayout().setClickable(false);
                    TextView textView = activity.continueText;
                    if (textView != null) {
                        // Labels come from string resources by numeric id. The true branch returns
                        // here, so the code below runs only for false.
                        textView.setText(activity.getString(2131755321));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvContinue");
                        throw null;
                    }
                }
                ImageView imageView2 = activity.arrowIcon;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivArrow");
                    throw null;
                }
                imageView2.setVisibility(0);
                activity.getContinueLayout().setEnabled(true);
                activity.getContinueLayout().setClickable(true);
                TextView textView2 = activity.continueText;
                if (textView2 != null) {
                    textView2.setText(activity.getString(2131755323));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContinue");
                    throw null;
                }
            default:
                FirebaseAnalytics analytics = MainApplication.firebaseAnalytics;
                MainApplication mainApplication = (MainApplication) context;
                mainApplication.getClass();
                // Only a true flag produces feedback; a false flag returns silently.
                if (flag) {
                    Toast.makeText(mainApplication, "No active purchases to restore", 0).show();
                    return;
                }
                return;
        }
    }
}
