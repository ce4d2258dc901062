/*
 * Routes clicks on SocialActivity by a fixed index: 0 finishes the screen, and every other value
 * calls startChat with a prompt for writing a post for one social network. Indices 1 to 3 each
 * select their own network, and any remaining index takes the fourth. The prompt string is passed
 * to startChat as written and limits answers to that kind of post.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.SocialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SocialClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final SocialActivity activity;

    /**
     * Each listener is built for one button; its index and activity cannot be changed later.
     */
    public SocialClickListener(SocialActivity socialActivity, int i) {
        this.index = i;
        this.activity = socialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SocialActivity socialActivity = this.activity;
        switch (this.index) {
            case 0: {
                int startPosition = SocialActivity.START_POSITION;
                // Throws NullPointerException when the activity is null, before finish is called.
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                socialActivity.finish();
                return;
            }
            case 1: {
                int startPosition = SocialActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                socialActivity.startChat("You are helpful assistant. Help me to write on linkedin post. Only give answer related to the linkedin post.");
                return;
            }
            case 2: {
                int startPosition = SocialActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                socialActivity.startChat("You are helpful assistant. Help me to write on instagram post. Only give answer related to the instagram post.");
                return;
            }
            case 3: {
                int startPosition = SocialActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                socialActivity.startChat("You are helpful assistant. Help me to write on twitter post. Only give answer related to the twitter post.");
                return;
            }
            // Reached by index 4, any larger index and any negative one.
            default: {
                int startPosition = SocialActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                socialActivity.startChat("You are helpful assistant. Help me to write on facebook post. Only give answer related to the facebook post.");
                return;
            }
        }
    }
}
