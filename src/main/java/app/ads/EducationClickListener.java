/*
 * Handles taps on the education screen by action number. Action 0 closes it, and actions 1, 2 and
 * any other value open a chat seeded with a homework prompt for maths, history or science.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.EducationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several buttons; the action number passed to the constructor decides which
 * branch a tap runs.
 */
public final class EducationClickListener implements View.OnClickListener {
    public final int action;
    public final EducationActivity activity;

    public EducationClickListener(EducationActivity educationActivity, int action) {
        this.action = action;
        this.activity = educationActivity;
    }

    @Override
    public final void onClick(View view) {
        EducationActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = EducationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish closes the screen directly and opens no chat.
                activity.finish();
                return;
            }
            case 1: {
                int defaultFlag = EducationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The string goes to openChat as the instruction, and its last sentence keeps
                // answers to maths questions.
                activity.openChat("You are a helpful assistant. Help me with my math homework. Only give answer of maths questions.");
                return;
            }
            case 2: {
                int defaultFlag = EducationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are a helpful assistant. Help me with my history homework. Only give answer of history questions.");
                return;
            }
            default: {
                // 3 and any unmatched number fall through to the science prompt.
                int defaultFlag = EducationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are a helpful assistant. Help me with my science homework. Only give answer of science questions.");
                return;
            }
        }
    }
}
