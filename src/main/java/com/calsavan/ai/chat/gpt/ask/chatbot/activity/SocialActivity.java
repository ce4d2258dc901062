/*
 * Screen with a back button, four option rows and a native-ad slot. onCreate binds the views and
 * requests a native ad when ads are allowed and the user has no subscription. It then gives each
 * tappable view a SocialClickListener that holds this activity and its own index. startChat opens
 * ChatActivity with the given text as the roleContent extra.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.SocialClickListener;

import ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

public final class SocialActivity extends AppCompatActivity {

    public ImageView ivBack;
    public LinearLayout llLinkedIn;
    public LinearLayout llInsta;
    public LinearLayout llTwitter;
    public LinearLayout llFB;
    public com.google.android.ads.nativetemplates.TemplateView myTemplate;
    /**
     * The private "ads" preferences file, which MainApplication.setSubscribed writes. startChat
     * reads it as well, so it relies on onCreate having set it.
     */
    public SharedPreferences sharedAds;
    /**
     * Base index for the listeners: the back button gets 0, and the four rows get 1 to 4 in the
     * order they are bound below.
     */
    public static final int START_POSITION = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social);
        // Any exception here only prints its stack trace, and the steps after the failing one do
        // not run.
        try {
            View findViewById = findViewById(R.id.ivBack);
            this.ivBack = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.llLinkedIn);
            this.llLinkedIn = (LinearLayout) findViewById2;
            View findViewById3 = findViewById(R.id.llInsta);
            this.llInsta = (LinearLayout) findViewById3;
            View findViewById4 = findViewById(R.id.llTwitter);
            this.llTwitter = (LinearLayout) findViewById4;
            View findViewById5 = findViewById(R.id.llFB);
            this.llFB = (LinearLayout) findViewById5;
            View findViewById6 = findViewById(R.id.my_template);
            this.myTemplate = (com.google.android.ads.nativetemplates.TemplateView) findViewById6;

            // Mode 0 is MODE_PRIVATE. The file name "ads" matches the one
            // MainApplication.setSubscribed writes.
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;

            // A missing "ads" key counts as true. On a fresh install with neither key set, z is
            // true and is_subscribed reads false, so a native ad is requested once
            // LabelActivity.adManager exists.
            boolean z = true;
            if (!sharedPreferences.getBoolean("ads", true)) {
                z = false;
            }
            if(z) {
                if (!sharedAds.getBoolean("is_subscribed", false)) {
                    if (LabelActivity.adManager != null) {
                        AdManager.showNativeAd(this, this.myTemplate);
                    }
                }
            }

            ivBack.setOnClickListener(new SocialClickListener(this, START_POSITION));
            llLinkedIn.setOnClickListener(new SocialClickListener(this, START_POSITION+1));
            llInsta.setOnClickListener(new SocialClickListener(this, START_POSITION+2));
            llTwitter.setOnClickListener(new SocialClickListener(this, START_POSITION+3));
            llFB.setOnClickListener(new SocialClickListener(this, START_POSITION+4));
            // logEvent uses MainApplication.firebaseAnalytics, which the application's onCreate
            // sets before any activity is created.
            MainApplication.logEvent("SocialActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chat opens at once unless the shared ad manager exists, holds a loaded ad and
     * is_subscribed is false. For example, a subscribed user with a loaded ad goes straight to
     * startActivity.
     */
    public final void startChat(String str) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", str);
        // Users without a subscription go through the ad manager before the chat opens.
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null) {
            if (!sharedAds.getBoolean("is_subscribed", false)) {
                AdManager adManager = LabelActivity.adManager;
                // Here the intent is passed to showInterstitial and is not started by this method.
                adManager.showInterstitial(this, intent, false);
            } else {
                startActivity(intent);
            }
        } else {
            // With no ad manager or no loaded ad, the chat opens directly even for users without a
            // subscription.
            startActivity(intent);
        }
    }
}
