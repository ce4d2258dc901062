/*
 * Screen with a back button, four writing-option rows and a native-ad slot. onCreate binds the
 * views, shows a native ad unless ads are turned off or the user is subscribed, and attaches a
 * WritingClickListener with a distinct index to each tappable view. startChat launches
 * ChatActivity carrying the chosen text in the roleContent extra, with an interstitial step only
 * in one case.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.WritingClickListener;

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

public final class WritingActivity extends AppCompatActivity {

    public ImageView ivBack;

    public LinearLayout llArticle;

    public LinearLayout llAcademic;

    public LinearLayout llSummarize;

    public LinearLayout llPlagiarism;

    public com.google.android.ads.nativetemplates.TemplateView myTemplate;

    /**
     * Holds the "ads" preferences opened in onCreate. startChat reads is_subscribed from it, so
     * onCreate must have run first.
     */
    public SharedPreferences sharedAds;
    /**
     * Listener indices start here: 0 for ivBack, then 1 to 4 for llArticle, llAcademic,
     * llSummarize and llPlagiarism.
     */
    public static final int START_POSITION = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_writing);
        // If any binding or setup step throws, the stack trace is printed and the rest of the
        // block is skipped.
        try {
            View findViewById = findViewById(R.id.ivBack);
            this.ivBack = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.llArticle);
            this.llArticle = (LinearLayout) findViewById2;
            View findViewById3 = findViewById(R.id.llAcademic);
            this.llAcademic = (LinearLayout) findViewById3;
            View findViewById4 = findViewById(R.id.llSummarize);
            this.llSummarize = (LinearLayout) findViewById4;
            View findViewById5 = findViewById(R.id.llPlagiarism);
            this.llPlagiarism = (LinearLayout) findViewById5;
            View findViewById6 = findViewById(R.id.my_template);
            this.myTemplate = (com.google.android.ads.nativetemplates.TemplateView) findViewById6;

            // 0 is Context.MODE_PRIVATE, and "ads" is the same preferences file the application
            // updates on purchase.
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;

            // The "ads" key defaults to true and is_subscribed defaults to false. So a user with
            // no stored values sees the native ad whenever LabelActivity.adManager is non-null.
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

            // Each listener gets this activity plus an index, so a single listener class can tell
            // the five views apart.
            ivBack.setOnClickListener(new WritingClickListener(this, START_POSITION));
            llArticle.setOnClickListener(new WritingClickListener(this, START_POSITION+1));
            llAcademic.setOnClickListener(new WritingClickListener(this, START_POSITION+2));
            llSummarize.setOnClickListener(new WritingClickListener(this, START_POSITION+3));
            llPlagiarism.setOnClickListener(new WritingClickListener(this, START_POSITION+4));
            // The screen name becomes both the event name and its item id and name in the
            // analytics bundle.
            MainApplication.logEvent("WritingActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three outcomes: no manager or no loaded ad starts the chat; a loaded ad with a subscription
     * starts the chat; a loaded ad without a subscription calls showInterstitial with the intent.
     */
    public final void startChat(String str) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", str);
        // Users without a subscription go through the ad manager before the chat opens.
        if (LabelActivity.adManager != null && LabelActivity.adManager.loadedAd != null) {
            if (!sharedAds.getBoolean("is_subscribed", false)) {
                AdManager adManager = LabelActivity.adManager;
                // The intent goes to the ad manager, and startActivity is not called in this
                // branch.
                adManager.showInterstitial(this, intent, false);
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }
}
