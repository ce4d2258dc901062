package app.ads;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;

/**
 * target holds an IAPActivity for mode 0 and a Chip for any other mode. A mismatch between mode
 * and target causes a ClassCastException on the cast.
 */
public final class IAPPlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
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
                b5.h_2.f(activity, "this$0");
                // Only switching on changes the layout, and it shows llMonthS alone. billingHelper
                // is not touched, so the selected product stays whatever the last plan tap chose.
                if (isChecked) {
                    View view = activity.llWeekS;
                    if (view == null) {
                        b5.h_2.k("llWeekS");
                        throw null;
                    }
                    view.setVisibility(8);
                    View view2 = activity.llMonthS;
                    if (view2 == null) {
                        b5.h_2.k("llMonthS");
                        throw null;
                    }
                    view2.setVisibility(0);
                    View view3 = activity.llYearS;
                    if (view3 == null) {
                        b5.h_2.k("llYearS");
                        throw null;
                    }
                    view3.setVisibility(8);
                    return;
                }
                return;
            default:
                // Passes the change on to the Chip's D listener when one is set. Otherwise the
                // change is ignored.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) callback).D;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
