/*
 * Shows an onboarding pager with three dot indicators, an optional banner ad and Skip and Next
 * buttons. onCreate binds the views, opens the private "ads" preferences into sharedAds, decides
 * on the banner, and then wires the adapter, indicators and listeners. goToNextScreen reads the
 * same sharedAds, so it must not run before onCreate has set it. Both the banner and the
 * interstitial use the static LabelActivity.adManager, which may be null.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.IntroClickListener;

import app.ads.IntroIndicatorListener;

import app.chat.ui.IntroPagerAdapter;

import ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;


public final class IntroActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public IntroPagerAdapter introPagerAdapter;
    public ViewPager vpScreen;
    public LinearLayout llIndicator;
    public TextView tvSkip;
    public TextView tvNext;
    public FrameLayout adViewContainer;
    /**
     * Holds the "ads", "is_subscribed" and "isFirst" flags that are read here; goToNextScreen
     * writes "isFirst".
     */
    public SharedPreferences sharedAds;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492903);
        try {
            View view = this.findViewById(2131296906);
            this.vpScreen = (ViewPager)view;
            View view1 = this.findViewById(2131296565);
            this.llIndicator = (LinearLayout)view1;
            View view2 = this.findViewById(2131296883);
            this.tvSkip = (TextView)view2;
            View view3 = this.findViewById(2131296880);
            this.tvNext = (TextView)view3;
            View view4 = this.findViewById(2131296326);
            this.adViewContainer = (FrameLayout)view4;
            SharedPreferences sharedPreferences = this.getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;
            // The banner needs "ads" to be true (the default when unset) and "is_subscribed" to be
            // false. With a null adManager the container stays visible but empty. Turning ads off
            // or subscribing hides the container with GONE.
            if(this.getSharedAds().getBoolean("ads", true) && !this.getSharedAds().getBoolean("is_subscribed", false)) {
                AdManager manager = LabelActivity.adManager;
                if(manager != null) {
                    manager.showBanner(this, this.adViewContainer);
                }
            }
            else {
                this.adViewContainer.setVisibility(8);
            }
            IntroPagerAdapter adapter = new IntroPagerAdapter(this);
            this.introPagerAdapter = adapter;
            this.vpScreen.setAdapter(adapter);
            // Uses the llIndicator bound above. Dots are added to it rather than replacing what is
            // there, so a second call would show six dots.
            this.addIndicators();
            IntroIndicatorListener indicatorListener = new IntroIndicatorListener(this);
            // the pager's page-change listener list is created on first use
            this.vpScreen.addOnPageChangeListener(indicatorListener);
            this.tvSkip.setOnClickListener(new IntroClickListener(this, 0));
            this.tvNext.setOnClickListener(new IntroClickListener(this, 1));
            MainApplication.logEvent("IntroActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void goToNextScreen() {
        SharedPreferences.Editor editor = this.getSharedAds().edit();
        editor.putBoolean("isFirst", false);
        // commit writes synchronously, so "isFirst" is already false before the next screen starts
        // and the intro is skipped on the next launch.
        editor.commit();
        // Uses the same routing as LabelActivity. If the boolean resource is false or the user is
        // subscribed, the target is MainActivity; otherwise it is IAPActivity. For example,
        // resource true and not subscribed leads to IAPActivity.
        if(!this.getResources().getBoolean(2130968576) || this.getSharedAds().getBoolean("is_subscribed", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            AdManager manager = LabelActivity.adManager;
            // An interstitial is shown first only when a manager exists, it has a loadedAd, and
            // the user is not subscribed. In every other case the target starts directly.
            if(manager == null || manager.loadedAd == null || this.getSharedAds().getBoolean("is_subscribed", false)) {
                this.startActivity(intent);
                return;
            }
            manager.showInterstitial(this, intent, true);
        }
        else {
            Intent intent = new Intent(this, IAPActivity.class);
            AdManager manager = LabelActivity.adManager;
            if(manager == null || manager.loadedAd == null || this.getSharedAds().getBoolean("is_subscribed", false)) {
                this.startActivity(intent);
                return;
            }
            manager.showInterstitial(this, intent, true);
        }
    }

    public final SharedPreferences getSharedAds() {
        return this.sharedAds;
    }

    public final void addIndicators() {
        ImageView[] indicators = new ImageView[3];
        // Width and height start as WRAP_CONTENT and are then both set to one pixel dimension,
        // which makes square dots. The margins are 8 raw pixels on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        int size = this.getResources().getDimensionPixelSize(2131099794);
        params.height = size;
        params.width = size;
        params.setMargins(8, 0, 8, 0);
        // The count of 3 is fixed here and is not read from introPagerAdapter. Every dot starts
        // with the same drawable.
        for(int i = 0; i < 3; ++i) {
            indicators[i] = new ImageView(this);
            indicators[i].setImageResource(2131165396);
            this.llIndicator.addView(indicators[i], params);
        }
        ImageView first = indicators[0];
        // Page 0 is shown first, so the first dot gets a different drawable.
        if(first != null) {
            first.setImageResource(2131165453);
        }
    }
}
