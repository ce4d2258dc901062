package app.ads;

import W3.u0_2;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.Q_2;

import app.advertising.AdManager;
import app.common.AppContainer;
import app.model.ChatMessage;
import app.network.UrlBuilder;

import com.google.android.gms.internal.ads.M3_2;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the chat screen. The action value picks the behaviour: 0, 1, 2, or any other
 * value for sending the typed question.
 */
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
                activity.i().c();
                return;
            }
            case 1: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps within 1000 ms of the last accepted one are dropped, so a double tap opens
                // the picker only once. elapsedRealtime is monotonic, so wall-clock changes do not
                // affect this check.
                if (SystemClock.elapsedRealtime() - activity.lastTime < 1000) {
                    return;
                }
                activity.lastTime = SystemClock.elapsedRealtime();
                f.b_2 mediaType = f.b_2.a;
                e.g_2 imagePicker = activity.imagePicker;
                e.j pickRequest = new e.j();
                pickRequest.a = mediaType;
                imagePicker.t(pickRequest);
                return;
            }
            case 2: {
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View imageLayout = activity.rlImg;
                if (imageLayout != null) {
                    // 8 is View.GONE. Hiding the preview and clearing imageUri together makes the
                    // next send text-only.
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
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus == null) {
                    // getCurrentFocus returns null when nothing has focus. A fresh View still
                    // gives the hide call something to take a token from.
                    currentFocus = new View(activity);
                }
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                // The counter rises on every tap, including taps where the field is empty.
                AppContainer.dailyCount++;
                // From the 25th tap on, non-subscribers get a toast and the purchase screen
                // instead of a send. The typed text stays in the field.
                if (AppContainer.dailyCount >= 25 && !activity.getSharedAds().getBoolean("is_subscribed", false)) {
                    Toast.makeText(activity, "Daily Free limit over", 0).show();
                    activity.startActivity(new Intent(activity, IAPActivity.class));
                    return;
                }
                // Every fifth tap (5, 10, 15, 20) shows a loaded interstitial to non-subscribers,
                // and the send still goes ahead. Tap 25 never reaches this check because the limit
                // branch returns first.
                if (AppContainer.dailyCount % 5 == 0 && !activity.getSharedAds().getBoolean("is_subscribed", false)) {
                    AdManager adManager = LabelActivity.adManager;
                    if (adManager != null && adManager.interstitialAd != null) {
                        adManager.showInterstitial(activity, null, false);
                    }
                }
                String message = i5.k_2.R(activity.getEdtQues().getText().toString()).toString();
                // Only a non-empty message is sent. Otherwise the tap changes nothing beyond the
                // counter.
                if (message.length() > 0) {
                    View placeholder = activity.llPH;
                    if (placeholder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("llPH");
                        throw null;
                    }
                    placeholder.setVisibility(8);
                    // Input and send stay disabled until a reply arrives, which blocks a second
                    // send while one is pending.
                    activity.getEdtQues().setEnabled(false);
                    activity.getIvSend().setEnabled(false);
                    View imageLayout = activity.rlImg;
                    if (imageLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rlImg");
                        throw null;
                    }
                    imageLayout.setVisibility(8);
                    // The field is cleared only after its text was read into message.
                    activity.getEdtQues().setText("");
                    Uri uri = activity.imageUri;
                    ArrayList messages = activity.messages;
                    if (uri == null) {
                        // onClick runs on the UI thread, so runOnUiThread runs this at once. The
                        // user's bubble is therefore added before the "Typing..." placeholder.
                        activity.runOnUiThread(new ChatUpdateRunnable(activity, message, "me", "", 0));
                        messages.add(new ChatMessage("Typing...", "bot", ""));
                        JSONObject requestBody = new JSONObject();
                        try {
                            requestBody.put("message", message);
                            // chatHistory and chatView are the arrays from the previous reply.
                            // Sending them back keeps the conversation context.
                            requestBody.put("chat_history", activity.chatHistory);
                            requestBody.put("chat_view", activity.chatView);
                        } catch (JSONException jsonException) {
                            // The checked JSONException is rethrown unchecked so onClick need not
                            // declare it.
                            throw sneakyThrow(jsonException);
                        }
                        String url = UrlBuilder.buildUrl(CaseHelper.mAIFromJNI(), UrlBuilder.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI()).concat("chatting");
                        M3_2 queue = u0_2.n(activity);
                        t1.c_2 request = new t1.c_2(1, url, requestBody, new ChatResponseListener(activity, message, 1), new ChatClickListener(activity, 2));
                        request.F = new Q.p_2(60000);
                        request.D = false;
                        queue.a(request);
                        return;
                    }
                    // For an image send, the URI string becomes the bubble's image field.
                    String imagePath = String.valueOf(uri);
                    activity.runOnUiThread(new ChatUpdateRunnable(activity, message, "me", imagePath, 0));
                    Uri imageUri = activity.imageUri;
                    Intrinsics.checkNotNull(imageUri);
                    messages.add(new ChatMessage("Typing...", "bot", ""));
                    k5.v_2.j(Q_2.f(activity), null, new ChatImageLoader(activity, imageUri, message, null), 3);
                    // The URI was already copied into a local, so clearing it here does not affect
                    // the loader.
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
