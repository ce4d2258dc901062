/*
 * Routes clicks on the history chat screen by mode: going back, opening the image-only photo
 * picker, removing the attached image, and sending a question. A send increments the shared
 * counter AppContainer.chatCount, and may stop at the daily limit or show an interstitial ad. It
 * then adds the user's message and a Typing... placeholder, and either posts a JSON request whose
 * outcome goes to HistoryChatCallback, or launches HistoryImageLoader in a coroutine when an image
 * is attached. The imageUri field, set by the picker result and cleared here, decides which of
 * those two send paths runs.
 */
package app.ads;

import ads.AdManager;

import com.android.volley.RequestQueue;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity;

import helpers.EmojiUtils;

import app.model.ChatMessage;

import org.json.JSONException;

import core.AppContainer;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryChatClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final HistoryChatActivity activity;

    public HistoryChatClickListener(HistoryChatActivity historyChatActivity, int i) {
        this.mode = i;
        this.activity = historyChatActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        HistoryChatActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int position = com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int position = com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps within 1000 ms of the last accepted tap are ignored. For example, with
                // timestamp 5000 a tap at 5600 gives 600 < 1000 and returns, so a double tap opens
                // only one picker.
                if (android.os.SystemClock.elapsedRealtime() - activity.timestamp < 1000) {
                    return;
                }
                activity.timestamp = android.os.SystemClock.elapsedRealtime();
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                // The chosen Uri comes back through the callback registered for imagePicker, not
                // through this listener.
                activity.imagePicker.launch(request);
                return;
            }
            case 2: {
                int position = com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                android.view.View view2 = activity.rlImg;
                if (view2 != null) {
                    // Hiding the preview and clearing imageUri makes the next send take the
                    // text-only path.
                    view2.setVisibility(8);
                    activity.imageUri = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                throw null;
            }
            default: {
                int position = com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity.defaultPosition;
                HistoryChatActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Object systemService = activity2.getSystemService("input_method");
                android.view.inputmethod.InputMethodManager inputMethodManager = (android.view.inputmethod.InputMethodManager) systemService;
                android.view.View currentFocus = activity2.getCurrentFocus();
                if (currentFocus == null) {
                    // When nothing has focus, a new View is created so that getWindowToken is
                    // still called on an object.
                    currentFocus = new android.view.View(activity2);
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                // The counter rises on every send tap before any check, including taps with blank
                // text and taps refused by the limit. For example, the 25th tap gives 25 >= 25,
                // and a user without is_subscribed is sent to the purchase screen without sending.
                AppContainer.chatCount++;

                if (AppContainer.chatCount >= 25 && !activity2.getAdsPreferences().getBoolean("is_subscribed", false)) {
                    android.widget.Toast.makeText(activity2, "Daily limit over", 0).show();
                    activity2.startActivity(new android.content.Intent(activity2, com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity.class));
                } else {
                    // Below the limit, every fifth counted tap (5, 10, 15, 20) shows an
                    // interstitial to users without is_subscribed. It does so only if
                    // LabelActivity's shared AdManager already holds a loaded ad; otherwise
                    // sending simply continues.
                    if (AppContainer.chatCount % 5 == 0 && !activity2.getAdsPreferences().getBoolean("is_subscribed", false)) {
                        AdManager adManager = com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity.adManager;
                        if (adManager != null && adManager.loadedAd != null) {
                            adManager.showInterstitial(activity2, null, false);
                        }
                    }
                    String obj = kotlin.text.StringsKt.trim(activity2.getQuestionInput().getText().toString()).toString();
                    // Only text that is non-blank after trimming is sent. An image with no text is
                    // not sent, and it stays attached.
                    if (obj.length() > 0) {
                        activity2.getQuestionInput().setEnabled(false);
                        activity2.getSendButton().setEnabled(false);
                        android.view.View view3 = activity2.rlImg;
                        if (view3 != null) {
                            view3.setVisibility(8);
                            activity2.getQuestionInput().setText("");
                            // A null imageUri sends a JSON request; a non-null one hands the image
                            // and the text to HistoryImageLoader.
                            android.net.Uri tempUri = activity2.imageUri;
                            java.util.ArrayList messages = activity2.messages;
                            if (tempUri == null) {
                                // The user's text goes to ChatUpdateRunnable on the UI thread with
                                // an empty image string. A Typing... bot entry is then appended
                                // directly to messages.
                                activity2.runOnUiThread(new ChatUpdateRunnable(activity2, obj, "me", "", 1));
                                messages.add(new ChatMessage("Typing...", "bot", ""));
                                org.json.JSONObject jsonBody = new org.json.JSONObject();
                                try {
                                    jsonBody.put("message", obj);
                                    // The history arrays saved from the last reply are sent back
                                    // along with the new message.
                                    jsonBody.put("chat_history", activity2.chatHistory);
                                    jsonBody.put("chat_view", activity2.chatViewHistory);
                                } catch (JSONException ex) {
                                    throw rethrow(ex);
                                }
                                // The endpoint is built from values returned by native CaseHelper
                                // calls and decoded by EmojiUtils, with chatting appended at the
                                // end.
                                String concat = EmojiUtils.decode(com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper.mAIFromJNI(), EmojiUtils.combine(com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper.crashFromJNI(), com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper.algSTFromJNI()), com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper.algLGFromJNI()).concat("chatting");
                                // A new RequestQueue is created for every send.
                                RequestQueue work = com.android.volley.toolbox.Volley.newRequestQueue(activity2);
                                // Method 1 is POST in Volley. Two HistoryChatCallback objects
                                // serve as the success listener and the error listener, and each
                                // reaches the default branch.
                                com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(1, concat, jsonBody, new HistoryChatCallback(activity2, 3), new HistoryChatCallback(activity2, 4));
                                // Each attempt may wait up to 60000 ms, with Volley's default
                                // retry count and backoff. Caching is off, so every send goes to
                                // the network.
                                request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                request.setShouldCache(false);
                                work.add(request);
                            } else {
                                String work2 = String.valueOf(tempUri);
                                activity2.runOnUiThread(new ChatUpdateRunnable(activity2, obj, "me", work2, 1));
                                android.net.Uri imageUri = activity2.imageUri;
                                Intrinsics.checkNotNull(imageUri);
                                messages.add(new ChatMessage("Typing...", "bot", ""));
                                // The coroutine runs in the activity's lifecycle scope, so it is
                                // cancelled if the activity is destroyed.
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new HistoryImageLoader(activity2, imageUri, obj).load(cont));
                            }
                            // Clearing imageUri after either path means an attachment goes out
                            // with only one message.
                            activity2.imageUri = null;
                            activity2.shouldSave = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
