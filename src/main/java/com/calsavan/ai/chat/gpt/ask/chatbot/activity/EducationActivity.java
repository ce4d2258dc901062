/*
 * Lists maths, history and science topics and opens the chat screen with the role text given to
 * openChat. onCreate binds the back button and three rows and shows a native ad when preferences
 * and LabelActivity.adManager allow. It attaches EducationClickListener objects tagged 0 to 3 and
 * logs a screen event. openChat depends on adPreferences having been assigned during that setup,
 * and it decides between the interstitial path and a direct start.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.EducationClickListener;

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

public final class EducationActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout mathsLayout;
    public LinearLayout historyLayout;
    public LinearLayout scienceLayout;
    public TemplateView adTemplate;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first is required, because every findViewById call below searches
        // this inflated view tree.
        setContentView(2131492897);

        try {
            // Initialize UI components
            backButton = findViewById(R.id.ivBack);
            mathsLayout = findViewById(R.id.llMaths);
            historyLayout = findViewById(R.id.llHistory);
            scienceLayout = findViewById(R.id.llScience);

            // Set up ad template and preferences
            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);

            // Load native ad if applicable
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            // Set click listeners
            backButton.setOnClickListener(new EducationClickListener(this, 0));
            // The integer passed alongside this activity is the only value that differs between
            // these listeners, so it is what tells the four views apart; codes 0 to 3 are each
            // used once.
            mathsLayout.setOnClickListener(new EducationClickListener(this, 1));
            historyLayout.setOnClickListener(new EducationClickListener(this, 2));
            scienceLayout.setOnClickListener(new EducationClickListener(this, 3));

            // Log analytics event
            MainApplication.logEvent("EducationActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Function to handle opening chat screen with selected role
    public void openChat(String roleContent) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", roleContent);

        // Show interstitial ad if available and user is not subscribed
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null && !adPreferences.getBoolean("is_subscribed", false)) {
            // When a manager and a loaded ad exist for a non-subscriber, the intent goes to
            // showInterstitial with false and is not started in this method.
            LabelActivity.adManager.showInterstitial(this, intent, false);
        } else {
            startActivity(intent);
        }
    }
}
