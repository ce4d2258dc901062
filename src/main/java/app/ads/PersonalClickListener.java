/*
 * Turns button clicks on PersonalActivity into actions through a fixed index: 0 closes the screen,
 * 1 to 3 open a chat primed with the birthday-wish, apology or invitation prompt, and every other
 * value opens one with the speech prompt. Each prompt tells the assistant to answer only about
 * that topic, and openChat receives the prompt string as written here.
 */
package app.ads;

import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PersonalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalClickListener implements View.OnClickListener {
    // Selects which of the activity's buttons this listener handles
    public final int index;
    public final PersonalActivity activity;

    /**
     * Both fields are set once here, so a listener's action cannot change after construction.
     */
    public PersonalClickListener(PersonalActivity personalActivity, int i) {
        this.index = i;
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonalActivity personalActivity = this.activity;
        switch (this.index) {
            case 0: {
                int startIndex = PersonalActivity.START_INDEX;
                // Throws NullPointerException before finishing if the activity reference is null.
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.finish();
                return;
            }
            case 1: {
                int startIndex = PersonalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.openChat("You are helpful assistant. Help me to write on birthday wishes. Only give answer related to the birthday wishes.");
                return;
            }
            case 2: {
                int startIndex = PersonalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.openChat("You are helpful assistant. Help me to write on apology. Only give answer related to the apology.");
                return;
            }
            case 3: {
                int startIndex = PersonalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.openChat("You are helpful assistant. Help me to write on invitation. Only give answer related to the invitation.");
                return;
            }
            // Catches 4, any larger index and any negative one, all of which open the speech chat.
            default: {
                int startIndex = PersonalActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(personalActivity, "this$0");
                personalActivity.openChat("You are helpful assistant. Help me to write on speech. Only give answer related to the speech.");
                return;
            }
        }
    }
}
