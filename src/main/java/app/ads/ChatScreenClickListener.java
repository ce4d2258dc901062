/*
 * Routes the chat screen's button clicks by action number: going back, picking an image, removing
 * the attached image, and sending a message. A send hides the keyboard and applies the free-use
 * limit and the periodic interstitial ad. It then adds the user's bubble and a "Typing..."
 * placeholder to the activity's list. Finally it either POSTs the text with the stored history
 * arrays through Volley, answered by ChatResponseListener, or hands an attached image to
 * ChatImageLoader in a coroutine. The input box and send button are disabled at the send and stay
 * so until a reply handler re-enables them.
 */
package app.ads;

import com.android.volley.toolbox.Volley;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdManager;
import core.AppContainer;
import app.model.ChatMessage;
import helpers.EmojiUtils;

import com.android.volley.RequestQueue;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScreenClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity activity;

    public ChatScreenClickListener(ChatActivity chatActivity, int action) {
        this.action = action;
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clicks less than 1000 ms after the last accepted one are ignored, e.g. a double
                // tap 300 ms apart launches the picker once. lastTime only moves when a click gets
                // through.
                if (SystemClock.elapsedRealtime() - activity.lastTime < 1000) {
                    return;
                }
                activity.lastTime = SystemClock.elapsedRealtime();
                // The system photo picker is limited to images, so videos cannot be chosen.
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                androidx.activity.result.ActivityResultLauncher imagePicker = activity.imagePicker;
                androidx.activity.result.PickVisualMediaRequest pickRequest = new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                imagePicker.launch(pickRequest);
                return;
            }
            case 2: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View imageLayout = activity.rlImg;
                if (imageLayout != null) {
                    // 8 is View.GONE. Clearing imageUri means the next send takes the text-only
                    // path.
                    imageLayout.setVisibility(8);
                    activity.imageUri = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                throw null;
            }
            default: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When no view has focus, a new unattached View stands in so there is still a view
                // to read a window token from.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null) {
                    currentFocus = new View(activity);
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                // The counter goes up before the text is checked, so even a click on an empty box
                // counts toward both limits below.
                AppContainer.chatCount++;
                // Because of the increment above, the 25th click takes the count to 25. For a user
                // without the is_subscribed flag it then shows the limit toast and opens the
                // purchase screen instead of sending. Later clicks stop here too while the count
                // stays at 25 or more.
                if (AppContainer.chatCount >= 25 && !activity.getSharedAds().getBoolean("is_subscribed", false)) {
                    Toast.makeText(activity, "Daily Free limit over", 0).show();
                    activity.startActivity(new Intent(activity, IAPActivity.class));
                    return;
                }
                // Non-subscribers see an interstitial at counts 5, 10, 15 and 20, and only when
                // the ad manager already holds a loaded ad. The send carries on either way.
                if (AppContainer.chatCount % 5 == 0 && !activity.getSharedAds().getBoolean("is_subscribed", false)) {
                    AdManager adManager = LabelActivity.adManager;
                    if (adManager != null && adManager.loadedAd != null) {
                        adManager.showInterstitial(activity, null, false);
                    }
                }
                // Surrounding whitespace is trimmed, so a box holding only spaces sends nothing
                // and leaves the screen unchanged.
                String message = kotlin.text.StringsKt.trim(activity.getEdtQues().getText().toString()).toString();
                if (message.length() > 0) {
                    View placeholder = activity.llEmpty;
                    if (placeholder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llPH");
                        throw null;
                    }
                    placeholder.setVisibility(8);
                    // Both controls stay disabled while the request is in flight, so a second
                    // message cannot be sent before this one is answered.
                    activity.getEdtQues().setEnabled(false);
                    activity.getIvSend().setEnabled(false);
                    View imageLayout = activity.rlImg;
                    if (imageLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                        throw null;
                    }
                    imageLayout.setVisibility(8);
                    activity.getEdtQues().setText("");
                    Uri uri = activity.imageUri;
                    ArrayList messages = activity.messages;
                    if (uri == null) {
                        // The user's bubble goes through ChatUpdateRunnable action 0, which also
                        // refreshes the adapter and scrolls. The placeholder below is added
                        // straight to the list without a refresh of its own.
                        activity.runOnUiThread(new ChatUpdateRunnable(activity, message, "me", "", 0));
                        messages.add(new ChatMessage("Typing...", "bot", ""));
                        // The body carries the new message plus the history arrays the previous
                        // reply stored, so the server receives the conversation so far.
                        JSONObject requestBody = new JSONObject();
                        try {
                            requestBody.put("message", message);
                            requestBody.put("chat_history", activity.chatHistory);
                            requestBody.put("chat_view", activity.chatView);
                        } catch (JSONException jsonException) {
                            // JSONObject.put declares JSONException, which is rethrown unchecked
                            // here so onClick needs no throws clause.
                            throw sneakyThrow(jsonException);
                        }
                        // The endpoint base is assembled from values supplied by native calls, and
                        // the chatting path is appended to it.
                        String url = EmojiUtils.decode(CaseHelper.mAIFromJNI(), EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI()).concat("chatting");
                        RequestQueue queue = Volley.newRequestQueue(activity);
                        // Method 1 is a POST. Success goes to ChatResponseListener with action 1,
                        // errors to ChatClickListener with action 2.
                        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(1, url, requestBody, new ChatResponseListener(activity, message, 1), new ChatClickListener(activity, 2));
                        // Each attempt may take up to 60 seconds, with Volley's default retry
                        // count and backoff multiplier. Caching is off, so a repeated body is not
                        // answered from cache.
                        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        request.setShouldCache(false);
                        queue.add(request);
                        return;
                    }
                    // The uri's string form is stored as the bubble's image path next to the text.
                    String imagePath = String.valueOf(uri);
                    activity.runOnUiThread(new ChatUpdateRunnable(activity, message, "me", imagePath, 0));
                    // The uri is copied to a local before activity.imageUri is cleared below, so
                    // the coroutine keeps the picked image after the field is reset.
                    Uri imageUri = activity.imageUri;
                    Intrinsics.checkNotNull(imageUri);
                    messages.add(new ChatMessage("Typing...", "bot", ""));
                    // The loader runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ChatImageLoader(activity, imageUri, message).load(cont));
                    // Clearing the field makes the next send text-only unless another image is
                    // picked.
                    activity.imageUri = null;
                    return;
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
