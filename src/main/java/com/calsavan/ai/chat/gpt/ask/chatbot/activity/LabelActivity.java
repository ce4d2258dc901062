/*
 * A splash screen that posts a task to run one second after creation. Control then either requests
 * a splash interstitial or goes straight to loadAdsAndNavigate. That method creates the static
 * adManager read by the other screens and picks the next screen from preferences. Every path calls
 * finish(), so the splash screen does not stay on the back stack.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.tasks.TaskRunner;

import app.ads.AdLoadCallback;

import androidx.core.splashscreen.SplashScreen;

import ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdConfig;

public final class LabelActivity extends AppCompatActivity {
    /**
     * Assigned in loadAdsAndNavigate only when ads are on and the user is not subscribed, so
     * readers must null-check it.
     */
    public static AdManager adManager;
    public SharedPreferences sharedAds;
    public InterstitialAd adConfig;

    public final SharedPreferences getSharedPrefs() {
        return this.sharedAds;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SplashScreen.installSplashScreen(this);
        this.setContentView(2131492904);
        try {
            // full screen
            this.getWindow().setFlags(1024, 1024);
            SharedPreferences sharedPreferences = this.getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;
            // TaskRunner with tag 5 runs on the main thread after 1000 ms and holds this activity
            // until then.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 5), 1000L);
            MainApplication.logEvent("LabelActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAdsAndNavigate() {
        if(this.getSharedPrefs().getBoolean("ads", true) && !this.getSharedPrefs().getBoolean("is_subscribed", false)) {
            AdManager manager = new AdManager();
            manager.activity = this;
            manager.load(this);
            LabelActivity.adManager = manager;
        }
        // "isFirst" defaults to true, so a fresh install goes to IntroActivity, whose
        // goToNextScreen later stores false.
        if(this.getSharedPrefs().getBoolean("isFirst", true)) {
            this.startActivity(new Intent(this, IntroActivity.class));
            this.finish();
            return;
        }
        if(!this.getResources().getBoolean(2130968576) || this.getSharedPrefs().getBoolean("is_subscribed", false)) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.finish();
            return;
        }
        this.startActivity(new Intent(this, IAPActivity.class));
        this.finish();
    }

    public final void loadInterstitialAd() {
        String s = AdConfig.splashAdId;
        if(s != null) {
            // A null or empty splashAdId skips the ad request and navigates at once. Otherwise the
            // load result goes to AdLoadCallback with tag 0.
            if(s.length() > 0) {
                InterstitialAd.load(this, AdConfig.splashAdId, new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
                return;
            }
        }
        this.loadAdsAndNavigate();
    }
}
