/*
 * Follows the same flow as OtherActivity but with four topic entries. The back arrow uses tag 0
 * and the entries use tags 1 to 4, all with PersonalClickListener. openChat starts ChatActivity
 * with the given text in "roleContent". The native template and the interstitial rely on the
 * static LabelActivity.adManager and the same preference keys, so both screens must change
 * together if those keys change.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.PersonalClickListener;

import ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;


public final class PersonalActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public ImageView ivBack;
    public LinearLayout llBirthday;
    public LinearLayout llApology;
    public LinearLayout llInvitation;
    public LinearLayout llSpeech;
    /**
     * Read in onCreate and again in openChat. openChat depends on onCreate having reached this
     * assignment, because otherwise getBoolean would be called on a null field.
     */
    public SharedPreferences sharedAds;
    public TemplateView myTemplate;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492907);
        try {
            View view = this.findViewById(2131296519);
            this.ivBack = (ImageView)view;
            View view1 = this.findViewById(2131296549);
            this.llBirthday = (LinearLayout)view1;
            View view2 = this.findViewById(2131296546);
            this.llApology = (LinearLayout)view2;
            View view3 = this.findViewById(2131296568);
            this.llInvitation = (LinearLayout)view3;
            View view4 = this.findViewById(2131296592);
            this.llSpeech = (LinearLayout)view4;
            View view5 = this.findViewById(2131296669);
            this.myTemplate = (TemplateView)view5;
            SharedPreferences sharedPreferences = this.getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;
            if(sharedPreferences.getBoolean("ads", true)) {
                if(!this.sharedAds.getBoolean("is_subscribed", false)) {
                    // Only the manager's presence is tested here. The native ad is requested
                    // through the static showNativeAd with this activity and the template.
                    if(LabelActivity.adManager != null) {
                        AdManager.showNativeAd(this, this.myTemplate);
                    }
                }
            }
            this.ivBack.setOnClickListener(new PersonalClickListener(this, 0));
            this.llBirthday.setOnClickListener(new PersonalClickListener(this, 1));
            this.llApology.setOnClickListener(new PersonalClickListener(this, 2));
            this.llInvitation.setOnClickListener(new PersonalClickListener(this, 3));
            this.llSpeech.setOnClickListener(new PersonalClickListener(this, 4));
            MainApplication.logEvent("PersonalActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void openChat(String s) {
        Intent intent = new Intent(this, ChatActivity.class);
        // The text is attached before the ad decision, so the same intent reaches ChatActivity
        // whether it is started here or handed to showInterstitial.
        intent.putExtra("roleContent", s);
        AdManager manager = LabelActivity.adManager;
        if(manager != null && manager.loadedAd != null) {
            if(!this.sharedAds.getBoolean("is_subscribed", false)) {
                AdManager currentManager = LabelActivity.adManager;
                currentManager.showInterstitial(this, intent, false);
                return;
            }
        }
        // Reached when there is no manager, no loaded ad, or the user is subscribed.
        this.startActivity(intent);
    }
}
