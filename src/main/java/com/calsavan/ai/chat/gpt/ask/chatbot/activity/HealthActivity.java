/*
 * Offers physical and mental health prompts and opens ChatActivity with the role text passed to
 * openChat. onCreate inflates the layout, binds the back icon and two rows, and requests a native
 * ad if the stored preferences and LabelActivity.adManager permit. It wires HealthClickListener
 * instances tagged 0 to 2 and logs a screen event. openChat reads adPreferences, so it depends on
 * onCreate having assigned that field.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.HealthClickListener;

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

public final class HealthActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout physicalLayout;
    public LinearLayout mentalLayout;
    public TemplateView adTemplate;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, which only see views in the inflated content.
        setContentView(2131492899);

        try {
            // Initialize UI elements
            backButton = findViewById(R.id.ivBack);
            physicalLayout = findViewById(R.id.llPhysical);
            mentalLayout = findViewById(R.id.llMental);

            // Setup ad template
            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);

            // Show native ad if conditions are met
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            // Set click listeners
            backButton.setOnClickListener(new HealthClickListener(this, 0));
            physicalLayout.setOnClickListener(new HealthClickListener(this, 1));
            mentalLayout.setOnClickListener(new HealthClickListener(this, 2));

            // Log analytics event
            MainApplication.logEvent("HealthActivityScreen");
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failed lookup leaves later listeners
            // unattached without closing the screen.
            e.printStackTrace();
        }
    }

    // Function to handle opening chat screen with selected role
    public void openChat(String roleContent) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", roleContent);

        // Show interstitial ad if available and user is not subscribed
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null && !adPreferences.getBoolean("is_subscribed", false)) {
            // The prepared intent is handed off here together with false; only the else branch
            // starts the chat in this method.
            LabelActivity.adManager.showInterstitial(this, intent, false);
        } else {
            startActivity(intent);
        }
    }
}
