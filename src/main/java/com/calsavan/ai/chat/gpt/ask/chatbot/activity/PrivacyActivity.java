/*
 * Shows a web page in a WebView with a back arrow. The address comes from EmojiUtils.decode, which
 * combines values returned by CaseHelper's native methods. Page handling is done by
 * PrivacyWebViewClient.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import listeners.ActivityClickListener;

import listeners.PrivacyWebViewClient;

import helpers.EmojiUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

public final class PrivacyActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public ImageView ivBack;
    public WebView webView;
    public LinearLayout mainContent;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492908);
        try {
            View view = this.findViewById(2131296519);
            this.ivBack = (ImageView)view;
            View view1 = this.findViewById(2131296907);
            this.webView = (WebView)view1;
            View view2 = this.findViewById(2131296572);
            this.mainContent = (LinearLayout)view2;
            this.ivBack.setOnClickListener(new ActivityClickListener(this, 4));
            // the page address is assembled from parts provided by native code
            String s = EmojiUtils.decode(CaseHelper.poAIFromJNI(), EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI());
            this.webView.loadUrl(s);
            // Enables pinch zoom through the WebView's built-in zoom controls.
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.setWebViewClient(new PrivacyWebViewClient(this, 0));
            MainApplication.logEvent("PrivacyActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
