/*
 * Handles taps on the fun screen by action number. Action 0 closes it, action 1 opens a chat
 * seeded with a joke-writing prompt, and any other number opens one for funny stories.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.FunActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FunClickListener implements View.OnClickListener {
    public final int action;
    public final FunActivity activity;

    public FunClickListener(FunActivity funActivity, int action) {
        this.action = action;
        this.activity = funActivity;
    }

    @Override
    public final void onClick(View view) {
        FunActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = FunActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish closes this screen directly.
                activity.finish();
                return;
            }
            case 1: {
                int defaultFlag = FunActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The fixed prompt goes to openChat and limits answers to jokes.
                activity.openChat("You are helpful assistant. Help me to write funny joke. Only give answer related to the funny joke.");
                return;
            }
            default: {
                // 2 and any other unmatched number reach this branch with the funny-story prompt.
                int defaultFlag = FunActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to write funny story. Only give answer related to the funny story.");
                return;
            }
        }
    }
}
