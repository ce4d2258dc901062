/*
 * Shows a menu of creative-writing topics and opens the chat screen with role text passed to
 * openChat. onCreate binds the back control and four topic rows, and may fill a native ad slot. It
 * gives each view a CreativeClickListener carrying this activity and its own code from 0 to 4.
 * openChat then packs the role text into an intent for ChatActivity. The SharedPreferences handle
 * opened in onCreate is reused by openChat, so onCreate must run first.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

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

import app.ads.CreativeClickListener;

public final class CreativeActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout songLayout;
    public LinearLayout storyLayout;
    public LinearLayout poemLayout;
    public LinearLayout movieLayout;
    public TemplateView adTemplate;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById lookups below, because they
        // search only the inflated hierarchy and would otherwise return null.
        setContentView(2131492895);

        try {
            // Initialize layout views
            backButton = findViewById(R.id.ivBack);
            songLayout = findViewById(R.id.llSong);
            storyLayout = findViewById(R.id.llStory);
            poemLayout = findViewById(R.id.llPoem);
            movieLayout = findViewById(R.id.llMovie);

            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);

            // With no stored values, "ads" defaults to true and "is_subscribed" to false, so a
            // fresh install requests the native ad whenever LabelActivity.adManager is non-null.
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            backButton.setOnClickListener(new CreativeClickListener(this, 0));
            songLayout.setOnClickListener(new CreativeClickListener(this, 1));
            storyLayout.setOnClickListener(new CreativeClickListener(this, 2));
            poemLayout.setOnClickListener(new CreativeClickListener(this, 3));
            movieLayout.setOnClickListener(new CreativeClickListener(this, 4));

            // Log analytics event
            MainApplication.logEvent("CreativeActivityScreen");
        } catch (Exception e) {
            // Any setup failure is only printed, and the activity stays open with whatever views
            // and listeners were assigned before the exception.
            e.printStackTrace();
        }
    }

    // Function to handle opening chat screen with selected role
    public void openChat(String roleContent) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", roleContent);

        // Show interstitial ad if available and user is not subscribed
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null && !adPreferences.getBoolean("is_subscribed", false)) {
            LabelActivity.adManager.showInterstitial(this, intent, false);
        } else {
            startActivity(intent);
        }
    }
}
