/*
 * Presents joke and story prompts and sends the selected role text to ChatActivity. onCreate binds
 * the back icon and two rows and loads the shared "ads" preferences. It requests a native ad only
 * for non-subscribers while LabelActivity.adManager exists, then attaches FunClickListener
 * instances coded 0 to 2. openChat reuses the preferences from onCreate to choose between the
 * interstitial manager and starting the chat itself.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.FunClickListener;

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

public final class FunActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout jokeLayout;
    public LinearLayout storyLayout;
    public TemplateView adTemplate;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the view lookups, or each findViewById would return
        // null.
        setContentView(2131492898);

        try {
            // Initialize layout views
            backButton = findViewById(R.id.ivBack);
            jokeLayout = findViewById(R.id.llJoke);
            storyLayout = findViewById(R.id.llStory);

            // Initialize ad components
            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);

            // Show native ad if active
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            // Set click listeners
            backButton.setOnClickListener(new FunClickListener(this, 0));
            jokeLayout.setOnClickListener(new FunClickListener(this, 1));
            storyLayout.setOnClickListener(new FunClickListener(this, 2));

            // Log analytics event
            MainApplication.logEvent("FunActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Function to handle opening chat screen with selected role
    public void openChat(String roleContent) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", roleContent);

        // Show interstitial ad if conditions are met
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null && !adPreferences.getBoolean("is_subscribed", false)) {
            LabelActivity.adManager.showInterstitial(this, intent, false);
        } else {
            // Reached whenever any interstitial condition fails; for example, a subscribed user
            // with a loaded ad still goes straight to the chat screen.
            startActivity(intent);
        }
    }
}
