/*
 * Maps clicks on the OtherActivity screen to actions: index 0 finishes the activity, 1 opens a
 * chat primed with the recipe prompt, and any other index opens one with the diet-plan prompt.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.OtherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtherClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final OtherActivity activity;

    /**
     * The index is final, so one listener is needed per button; all of them can share the same
     * activity.
     */
    public OtherClickListener(OtherActivity otherActivity, int i) {
        this.index = i;
        this.activity = otherActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtherActivity otherActivity = this.activity;
        switch (this.index) {
            case 0: {
                int startIndex = OtherActivity.START_INDEX;
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(otherActivity, "this$0");
                otherActivity.finish();
                return;
            }
            case 1: {
                int startIndex = OtherActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(otherActivity, "this$0");
                otherActivity.openChat("You are helpful assistant. Help me to get food recipe. Only give answer related to the food recipe.");
                return;
            }
            // Any index other than 0 or 1, such as 2 or -5, reaches this diet-plan branch.
            default: {
                int startIndex = OtherActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(otherActivity, "this$0");
                otherActivity.openChat("You are helpful assistant. Help me to get diet plan. Only give answer related to the diet plan.");
                return;
            }
        }
    }
}
