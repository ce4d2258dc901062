/*
 * Maps taps on the creative-writing screen by action number. Action 0 closes the screen. Each
 * other action opens a chat seeded with a fixed instruction prompt for song lyrics, stories, poems
 * or movie scripts.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.CreativeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action number is fixed when the listener is made, so one class serves several buttons given
 * different numbers.
 */
public final class CreativeClickListener implements View.OnClickListener {
    public final int action;
    public final CreativeActivity activity;

    public CreativeClickListener(CreativeActivity creativeActivity, int action) {
        this.action = action;
        this.activity = creativeActivity;
    }

    @Override
    public final void onClick(View view) {
        CreativeActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultFlag = CreativeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The screen closes with finish directly, not through the back dispatcher that the
                // chat and history screens use.
                activity.finish();
                return;
            }
            case 1: {
                int defaultFlag = CreativeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The string goes to openChat as the conversation's instruction; its last sentence
                // restricts answers to song lyrics.
                activity.openChat("You are a helpful assistant. Help me to generate songs lyrics. Only give answer related to the songs lyrics.");
                return;
            }
            case 2: {
                int defaultFlag = CreativeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to generate story. Only give answer related to the storyteller.");
                return;
            }
            case 3: {
                int defaultFlag = CreativeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to generate poems. Only give answer related to the poems.");
                return;
            }
            default: {
                // The default branch takes 4 and any number not matched above, so an unexpected
                // action opens the movie-script prompt.
                int defaultFlag = CreativeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openChat("You are helpful assistant. Help me to generate movie script. Only give answer related to the movie script.");
                return;
            }
        }
    }
}
