/*
 * Maps clicks on WritingActivity to actions by the index fixed at construction: 0 finishes the
 * screen, 1 to 3 call startChat with an article, academic-writing or summarizing prompt, and any
 * other index uses the plagiarism-checking prompt. startChat receives the full role prompt as
 * written, and each prompt confines answers to its task.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.WritingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WritingClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final WritingActivity activity;

    /**
     * One listener is needed per button; both fields are final, so the chosen action is fixed.
     */
    public WritingClickListener(WritingActivity writingActivity, int i) {
        this.index = i;
        this.activity = writingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WritingActivity writingActivity = this.activity;
        switch (this.index) {
            case 0: {
                int startPosition = WritingActivity.START_POSITION;
                // Throws NullPointerException if the activity is null, before finishing it.
                Intrinsics.checkNotNullParameter(writingActivity, "this$0");
                writingActivity.finish();
                return;
            }
            case 1: {
                int startPosition = WritingActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(writingActivity, "this$0");
                writingActivity.startChat("You are helpful assistant. Help me to write on article. Only give answer related to the article.");
                return;
            }
            case 2: {
                int startPosition = WritingActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(writingActivity, "this$0");
                writingActivity.startChat("You are helpful assistant. Help me as academic writer. Only give answer related to the academic writer.");
                return;
            }
            case 3: {
                int startPosition = WritingActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(writingActivity, "this$0");
                // The prompt text goes to startChat exactly as written here, so changing it
                // changes what the assistant is told.
                writingActivity.startChat("You are helpful assistant. Help me to summarize. Only give answer related to the summarize.");
                return;
            }
            // Index 4, any larger index and any negative one all land here.
            default: {
                int startPosition = WritingActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(writingActivity, "this$0");
                writingActivity.startChat("You are a helpful assistant. Help me as plagiarism checker. only give answer related to the as plagiarism checker.");
                return;
            }
        }
    }
}
