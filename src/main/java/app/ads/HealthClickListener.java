/*
 * Handles taps on the health screen by action number. Action 0 closes it, action 1 opens a chat
 * seeded with a physical-health guidance prompt, and any other number opens one for mental health.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HealthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HealthClickListener implements View.OnClickListener {
    public final int action;
    public final HealthActivity activity;

    public HealthClickListener(HealthActivity healthActivity, int action) {
        this.action = action;
        this.activity = healthActivity;
    }

    @Override
    public final void onClick(View view) {
        HealthActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = HealthActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish closes the screen without opening a chat.
                activity.finish();
                return;
            }
            case 1: {
                int defaultFlag = HealthActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The prompt goes to openChat as the instruction and keeps answers to physical
                // health.
                activity.openChat("You are helpful assistant. Help me to give physical health guidance. Only give answer related to the physical health.");
                return;
            }
            default: {
                // 2 and any unmatched number fall through to the mental-health prompt.
                int defaultFlag = HealthActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to give mental health guidance. Only give answer related to the mental health.");
                return;
            }
        }
    }
}
