/*
 * A category screen with a back arrow and two topic entries that lead into ChatActivity. onCreate
 * may fill a native ad template. openChat passes the chosen text as the "roleContent" extra and
 * shows the shared interstitial first when one is loaded and the user is not subscribed.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.OtherClickListener;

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


public final class OtherActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public ImageView ivBack;
    public LinearLayout llFood;
    public LinearLayout llDiet;
    public SharedPreferences sharedAds;
    public TemplateView myTemplate;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492906);
        try {
            View view = this.findViewById(2131296519);
            this.ivBack = (ImageView)view;
            View view1 = this.findViewById(2131296560);
            this.llFood = (LinearLayout)view1;
            View view2 = this.findViewById(2131296555);
            this.llDiet = (LinearLayout)view2;
            View view3 = this.findViewById(2131296669);
            this.myTemplate = (TemplateView)view3;
            SharedPreferences sharedPreferences = this.getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;
            // The native ad needs "ads" to be on (default true), no subscription and a non-null
            // adManager. showNativeAd is static, so the manager instance is only checked for
            // existence. If any condition fails, the template is left as laid out.
            if(sharedPreferences.getBoolean("ads", true)) {
                if(!this.sharedAds.getBoolean("is_subscribed", false)) {
                    if(LabelActivity.adManager != null) {
                        AdManager.showNativeAd(this, this.myTemplate);
                    }
                }
            }
            this.ivBack.setOnClickListener(new OtherClickListener(this, 0));
            this.llFood.setOnClickListener(new OtherClickListener(this, 1));
            this.llDiet.setOnClickListener(new OtherClickListener(this, 2));
            MainApplication.logEvent("OtherActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void openChat(String s) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", s);
        AdManager manager = LabelActivity.adManager;
        // Only loadedAd and "is_subscribed" are checked here, not "ads". With no loaded ad, or for
        // a subscriber, the chat opens directly. The false passed here differs from the true that
        // IntroActivity passes.
        if(manager != null && manager.loadedAd != null) {
            if(!this.sharedAds.getBoolean("is_subscribed", false)) {
                AdManager currentManager = LabelActivity.adManager;
                currentManager.showInterstitial(this, intent, false);
                return;
            }
        }
        this.startActivity(intent);
    }
}
