/*
 * Switches the subscription screen to the monthly plan when a compound button turns on, and does
 * nothing when it turns off. Mode 0 is the only mode handled; any other mode leaves the switch
 * without doing anything.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IAPPlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Held as a KeyEvent.Callback, which any Activity implements, and cast to IAPActivity in mode
     * 0. A target of another type throws ClassCastException there.
     */
    public final KeyEvent.Callback target;


    public IAPPlanCheckedListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                int state = IAPActivity.initialState;
                IAPActivity activity = (IAPActivity) callback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only switching on changes anything. It shows llMonthS alone and, as a tap on the
                // monthly plan does, selects the monthly product, so Continue buys the plan shown.
                if (isChecked) {
                    View view = activity.llWeekS;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llWeekS");
                        throw null;
                    }
                    view.setVisibility(8);
                    View view2 = activity.llMonthS;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llMonthS");
                        throw null;
                    }
                    view2.setVisibility(0);
                    View view3 = activity.llYearS;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llYearS");
                        throw null;
                    }
                    view3.setVisibility(8);
                    // IAPClickListener mode 2 sets the same visibilities again, checks the trial
                    // switch, and stores the monthly ProductDetails in billingHelper.
                    new IAPClickListener(activity, 2).onClick(compoundButton);
                    return;
                }
                return;
        }
    }
}
