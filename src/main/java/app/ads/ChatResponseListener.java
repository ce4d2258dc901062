/*
 * Handles a successful chat reply from the Volley request. On the first exchange it records the
 * user's message and today's date on the activity. It then stores the server's updated history
 * arrays, shows the reply text and re-enables the input box and send button. The send handler
 * reads chatHistory and chatView back into the next request body, so each reply carries the
 * conversation forward. Action 0 and action 1 run the same steps.
 */
package app.ads;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChatResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final int action;
    public final ChatActivity activity;
    public final String message;

    /**
     * action picks the branch in onResponse; message is the user's text that produced this
     * request.
     */
    public ChatResponseListener(ChatActivity chatActivity, String message, int action) {
        this.action = action;
        this.activity = chatActivity;
        this.message = message;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
        String message = this.message;
        ChatActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    // Only an empty firstMessage counts as a new conversation, so later replies
                    // never overwrite the text and date captured from the first question.
                    if (activity.firstMessage.length() == 0) {
                        activity.firstMessage = message;
                        // The date is day/month/year with two-digit day and month, formatted in
                        // the device's default locale.
                        activity.firstImage = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    }
                    // getJSONArray throws JSONException when a key is missing or not an array. If
                    // chat_history reads fine but chat_view fails, chatHistory has already been
                    // replaced before the catch runs.
                    activity.chatHistory = response.getJSONArray("chat_history");
                    activity.chatView = response.getJSONArray("chat_view");
                    String reply = response.getString("response");
                    Intrinsics.checkNotNullExpressionValue(reply, "getString(...)");
                    // Every backslash is removed before display, e.g. a reply holding a\"b is
                    // shown as a"b.
                    activity.showBotReply(kotlin.text.StringsKt.replace(reply, "\\", "", false));
                    activity.getEdtQues().setEnabled(true);
                    activity.getIvSend().setEnabled(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showBotReply("Failed to load response due to " + e.getMessage());
                    activity.getEdtQues().setEnabled(true);
                    activity.getIvSend().setEnabled(true);
                    return;
                }
            }
            default: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    if (activity.firstMessage.length() == 0) {
                        activity.firstMessage = message;
                        activity.firstImage = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    }
                    activity.chatHistory = response.getJSONArray("chat_history");
                    activity.chatView = response.getJSONArray("chat_view");
                    String reply = response.getString("response");
                    Intrinsics.checkNotNullExpressionValue(reply, "getString(...)");
                    activity.showBotReply(kotlin.text.StringsKt.replace(reply, "\\", "", false));
                    activity.getEdtQues().setEnabled(true);
                    activity.getIvSend().setEnabled(true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showBotReply("Failed to load response due to " + e.getMessage());
                    activity.getEdtQues().setEnabled(true);
                    activity.getIvSend().setEnabled(true);
                    return;
                }
            }
        }
    }
}
