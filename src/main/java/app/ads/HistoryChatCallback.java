/*
 * Handles three kinds of result for the history chat screen: a JSON reply from a Volley chat
 * request, a Volley error, and a Uri from the photo picker. Each path writes into fields of the
 * held HistoryChatActivity. The reply path and the error path both end by showing a bot message
 * and re-enabling the question input and send button, which the send click in
 * HistoryChatClickListener disables before the request goes out. The mode field picks a switch
 * branch, but the branches within each method do the same work, so the outcome never depends on
 * mode.
 */
package app.ads;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object can serve as the photo-picker callback, the Volley success listener and the Volley
 * error listener. The send click builds it with modes 3 and 4, and both of those fall to the
 * default branches.
 */
public final class HistoryChatCallback implements androidx.activity.result.ActivityResultCallback, com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {
    public final int mode;

    public HistoryChatCallback(HistoryChatActivity historyChatActivity, int i) {
        this.mode = i;
        this.activity = historyChatActivity;
    }

    public final HistoryChatActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        HistoryChatActivity activity = this.activity;
        switch (this.mode) {
            case 1: {
                int position = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    // Both arrays from the server replace the stored ones, and the next send puts
                    // them back into its request body, so the conversation state carried between
                    // requests is whatever the last reply returned.
                    activity.chatHistory = response.getJSONArray("chat_history");
                    activity.chatViewHistory = response.getJSONArray("chat_view");
                    String botReply1 = response.getString("response");
                    Intrinsics.checkNotNullExpressionValue(botReply1, "getString(...)");
                    // Every backslash is stripped before display, so a reply holding it\'s is
                    // shown as it's.
                    activity.showBotReply(kotlin.text.StringsKt.replace(botReply1, "\\", "", false));
                    activity.getQuestionInput().setEnabled(true);
                    activity.getSendButton().setEnabled(true);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    activity.showBotReply("Failed to load response due to " + ex.getMessage());
                    activity.getQuestionInput().setEnabled(true);
                    activity.getSendButton().setEnabled(true);
                    return;
                }
            }
            default: {
                int position = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    activity.chatHistory = response.getJSONArray("chat_history");
                    activity.chatViewHistory = response.getJSONArray("chat_view");
                    String botReply2 = response.getString("response");
                    Intrinsics.checkNotNullExpressionValue(botReply2, "getString(...)");
                    activity.showBotReply(kotlin.text.StringsKt.replace(botReply2, "\\", "", false));
                    activity.getQuestionInput().setEnabled(true);
                    activity.getSendButton().setEnabled(true);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    activity.showBotReply("Failed to load response due to " + ex.getMessage());
                    activity.getQuestionInput().setEnabled(true);
                    activity.getSendButton().setEnabled(true);
                    return;
                }
            }
        }
    }


    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        HistoryChatActivity activity = this.activity;
        switch (this.mode) {
            case 2: {
                int position = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "error");
                // The error is logged and shown in the chat, and the inputs are re-enabled just as
                // in the success path, so a failed request never leaves the screen locked.
                Log.d("err", "msg:" + error);
                activity.showBotReply("Failed to load response due to " + error);
                activity.getQuestionInput().setEnabled(true);
                activity.getSendButton().setEnabled(true);
                return;
            }
            default: {
                int position = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "error");
                Log.d("err", "msg:" + error);
                activity.showBotReply("Failed to load response due to " + error);
                activity.getQuestionInput().setEnabled(true);
                activity.getSendButton().setEnabled(true);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The picker delivers a Uri, or null when the user leaves without choosing, and only a
        // non-null Uri changes any state.
        Uri uri = (Uri) obj;
        int position = HistoryChatActivity.defaultPosition;
        HistoryChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (uri != null) {
            // Storing imageUri sends the next tap on send down the image path in
            // HistoryChatClickListener instead of the JSON request path.
            activity.imageUri = uri;
            View view = activity.rlImg;
            if (view != null) {
                view.setVisibility(0);
                ImageView imageView = activity.ivImg;
                if (imageView != null) {
                    imageView.setImageURI(activity.imageUri);
                    return;
                }
                // rlImg and ivImg must be set up by the activity before a pick result arrives; if
                // either is still null, this throws instead of showing the preview.
                Intrinsics.throwUninitializedPropertyAccessException("ivImg");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rlImg");
            throw null;
        }
        Log.d("PhotoPicker", "No media selected");
    }
}
