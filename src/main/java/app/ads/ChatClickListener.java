/*
 * Handles two asynchronous results for ChatActivity: a Volley request failure and the outcome of a
 * photo picker. On failure the error text is shown as a bot reply and the question field and send
 * icon are enabled again. When an image is picked, its Uri is stored on the activity and shown in
 * the activity's preview layout. Both paths write to the activity instance passed at construction.
 */
package app.ads;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements androidx.activity.result.ActivityResultCallback, com.android.volley.Response.ErrorListener {
    public final int index;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity chatActivity, int i) {
        this.index = i;
        this.activity = chatActivity;
    }

    // Reports a failed response request and re-enables the input controls
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ChatActivity chatActivity = this.activity;
        // Case 1 and the default do the same work, so the index does not change how an error is
        // reported.
        switch (this.index) {
            case 1: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Intrinsics.checkNotNullParameter(error, "error");
                Log.d("err", "msg:" + error);
                chatActivity.showBotReply("Failed to load response due to " + error);
                // Enabling the input controls after the reply lets the user send another question
                // once the request has failed.
                chatActivity.getEdtQues().setEnabled(true);
                chatActivity.getIvSend().setEnabled(true);
                return;
            }
            default: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                Intrinsics.checkNotNullParameter(error, "error");
                Log.d("err", "msg:" + error);
                chatActivity.showBotReply("Failed to load response due to " + error);
                chatActivity.getEdtQues().setEnabled(true);
                chatActivity.getIvSend().setEnabled(true);
                return;
            }
        }
    }

    // Shows the image picked by the photo picker, if any
    @Override
    public void onActivityResult(Object result) {
        // Because the callback type is raw, any non-Uri result throws ClassCastException here; a
        // null result means nothing was picked.
        Uri uri = (Uri) result;
        int defaultIndex = ChatActivity.defaultIndex;
        ChatActivity chatActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        if (uri != null) {
            // imageUri is set first because the ImageView below reads it back from the activity
            // rather than from the local uri.
            chatActivity.imageUri = uri;
            View imageLayout = chatActivity.rlImg;
            // If rlImg is unassigned, an UninitializedPropertyAccessException naming it is thrown
            // before the layout or image changes.
            if (imageLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                throw null;
            } else {
                imageLayout.setVisibility(0);
                ImageView imageView = chatActivity.ivImg;
                if (imageView != null) {
                    imageView.setImageURI(chatActivity.imageUri);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivImg");
                    throw null;
                }
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }
}
