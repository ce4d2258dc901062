/*
 * Routes clicks from a business-writing screen: each listener is bound to one BusinessActivity and
 * a fixed index, and onClick switches on that index to either close the screen or start a chat
 * primed with a role prompt. Index 0 finishes the activity, 1 to 3 pick the email, interview and
 * job-post prompts, and every other value falls through to the advertisement prompt.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.BusinessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final BusinessActivity activity;

    /**
     * Both values are final, so a listener never changes which action it runs; one instance is
     * needed per button.
     */
    public BusinessClickListener(BusinessActivity businessActivity, int i) {
        this.index = i;
        this.activity = businessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusinessActivity businessActivity = this.activity;
        switch (this.index) {
            case 0: {
                int defaultIndex = BusinessActivity.defaultIndex;
                // Throws NullPointerException if the listener was built with a null activity,
                // before any call is made on it.
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                businessActivity.finish();
                return;
            }
            case 1: {
                int defaultIndex = BusinessActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                businessActivity.startChatWithRole("You are helpful assistant. Help me to write email. Only give answer related to the email.");
                return;
            }
            case 2: {
                int defaultIndex = BusinessActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                businessActivity.startChatWithRole("You are helpful assistant. Help me to answer interview questions. Only give answer related to the interview.");
                return;
            }
            case 3: {
                int defaultIndex = BusinessActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                businessActivity.startChatWithRole("You are helpful assistant. Help me to write on job post. Only give answer related to the job post.");
                return;
            }
            // Catches every index not matched above, so 4, 7 or -1 all start the advertisement
            // chat.
            default: {
                int defaultIndex = BusinessActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                businessActivity.startChatWithRole("You are helpful assistant. Help me to write on advertisement post. Only give answer related to the advertisement post.");
                return;
            }
        }
    }
}
