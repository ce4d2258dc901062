/*
 * Handles taps on the developer screen by action number. Action 0 closes it, action 1 opens a chat
 * whose fixed prompt asks for app and website code, and any other number opens one asking for
 * explanations of code.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.DeveloperActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperClickListener implements View.OnClickListener {
    public final int action;
    public final DeveloperActivity activity;

    public DeveloperClickListener(DeveloperActivity developerActivity, int action) {
        this.action = action;
        this.activity = developerActivity;
    }

    @Override
    public final void onClick(View view) {
        DeveloperActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = DeveloperActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish closes this screen and returns to whichever screen started it.
                activity.finish();
                return;
            }
            case 1: {
                int defaultFlag = DeveloperActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each prompt ends by limiting answers to its topic; editing this text changes
                // what openChat starts the chat with.
                activity.openChat("You are helpful assistant. Help me to write code for app and website. Only give answer related to the code.");
                return;
            }
            default: {
                // 2 and any other unmatched number end up here with the code-explanation prompt.
                int defaultFlag = DeveloperActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to explain complicated programming code. Only give answer related to the explain of code.");
                return;
            }
        }
    }
}
