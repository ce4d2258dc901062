/*
 * Offers two developer prompts, writing and explaining, and routes the chosen role text to
 * ChatActivity. onCreate binds the views, shows a native ad when conditions allow, attaches
 * DeveloperClickListener instances carrying codes 0 to 2, and logs a screen event. openChat builds
 * the chat intent and either passes it to the shared interstitial manager or starts it directly.
 * The ad preferences loaded in onCreate are reused by openChat.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.DeveloperClickListener;

import ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

public final class DeveloperActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout writeLayout;
    public LinearLayout explainLayout;
    public TemplateView adTemplate;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);

        try {
            backButton = findViewById(R.id.ivBack);
            writeLayout = findViewById(R.id.llWrite);
            explainLayout = findViewById(R.id.llExplain);

            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);

            // The native ad is requested only when the stored "ads" flag is on (default true), the
            // user is not subscribed (default false), and the shared LabelActivity.adManager
            // exists.
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            backButton.setOnClickListener(new DeveloperClickListener(this, 0));
            writeLayout.setOnClickListener(new DeveloperClickListener(this, 1));
            explainLayout.setOnClickListener(new DeveloperClickListener(this, 2));

            MainApplication.logEvent("DeveloperActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openChat(String roleContent) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", roleContent);
        // In this branch the intent is handed to showInterstitial rather than started here, so
        // this method itself starts the chat only when the manager is null, no ad is loaded, or
        // the user is subscribed.
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null && !adPreferences.getBoolean("is_subscribed", false)) {
            LabelActivity.adManager.showInterstitial(this, intent, false);
        } else {
            startActivity(intent);
        }
    }
}
