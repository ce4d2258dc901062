/*
 * The activity and kind are only stored. Neither is read, because the class adds no callbacks to
 * WebViewClient's default behaviour.
 */
package listeners;

import android.webkit.WebViewClient;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PrivacyActivity;

/**
 * The privacy screen's WebView client. Overriding nothing, it keeps every link of the policy page
 * inside the WebView instead of handing it to a browser.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyActivity activity;
    public final int kind;

    public PrivacyWebViewClient(PrivacyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
