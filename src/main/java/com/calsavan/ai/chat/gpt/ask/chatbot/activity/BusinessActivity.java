/*
 * Offers a menu of business roles, each of which can open a chat. onCreate binds the back button,
 * four option rows and a native ad template, and reads the "ads" preferences. It shows a native ad
 * only when ads are on, the user is not subscribed and LabelActivity.adManager exists, then gives
 * each view a BusinessClickListener with its own case number. startChatWithRole builds the
 * ChatActivity intent carrying the role text and either routes it through an interstitial or
 * starts it directly. Both methods read sharedAds, so startChatWithRole relies on onCreate having
 * set it first.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import app.ads.BusinessClickListener;

import ads.AdManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ads.nativetemplates.TemplateView;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;


public final class BusinessActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public ImageView ivBack;
    public LinearLayout llEmail;
    public LinearLayout llInterview;
    public LinearLayout llJob;
    public LinearLayout llAdvertise;
    /**
     * Holds the "ads" preferences file, loaded in onCreate; the code reads its "ads" switch
     * (default true) and its "is_subscribed" flag (default false).
     */
    public SharedPreferences sharedAds;
    public TemplateView myTemplate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_business);
        try {
            View findViewById = findViewById(R.id.iv_back);
            Intrinsics.checkNotNullParameter(findViewById, "<set-?>");
            this.ivBack = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.llEmail);
            Intrinsics.checkNotNullParameter(findViewById2, "<set-?>");
            this.llEmail = (LinearLayout) findViewById2;
            View findViewById3 = findViewById(R.id.llInterview);
            Intrinsics.checkNotNullParameter(findViewById3, "<set-?>");
            this.llInterview = (LinearLayout) findViewById3;
            View findViewById4 = findViewById(R.id.llJob);
            Intrinsics.checkNotNullParameter(findViewById4, "<set-?>");
            this.llJob = (LinearLayout) findViewById4;
            View findViewById5 = findViewById(R.id.llAdvertise);
            Intrinsics.checkNotNullParameter(findViewById5, "<set-?>");
            this.llAdvertise = (LinearLayout) findViewById5;
            View findViewById6 = findViewById(R.id.my_template);
            Intrinsics.checkNotNullParameter(findViewById6, "<set-?>");
            this.myTemplate = (TemplateView) findViewById6;
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
            this.sharedAds = sharedPreferences;
            SharedPreferences sharedPreferences2 = this.sharedAds;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
                throw null;
            }
            // The native ad needs all three conditions: the "ads" flag is true (also when it was
            // never stored), "is_subscribed" is false, and the shared AdManager is not null. For
            // example, a subscribed user with ads on gets no showNativeAd call, and the template
            // is left as the layout defines it.
            if (sharedPreferences2.getBoolean("ads", true)) {
                SharedPreferences sharedPreferences3 = this.sharedAds;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
                    throw null;
                }
                boolean isSubscribed = sharedPreferences3.getBoolean("is_subscribed", false);
                if (!isSubscribed && LabelActivity.adManager != null) {
                    TemplateView templateView = this.myTemplate;
                    if (templateView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myTemplate");
                        throw null;
                    }
                    AdManager.showNativeAd(this, templateView);
                }
            }
            ImageView imageView = this.ivBack;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                throw null;
            }
            // The second argument is different for each view, from 0 for back to 4 for the
            // advertise row, so BusinessClickListener can tell which view it was attached to.
            imageView.setOnClickListener(new BusinessClickListener(this, 0));
            LinearLayout linearLayout = this.llEmail;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llEmail");
                throw null;
            }
            linearLayout.setOnClickListener(new BusinessClickListener(this, 1));
            LinearLayout linearLayout2 = this.llInterview;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llInterview");
                throw null;
            }
            linearLayout2.setOnClickListener(new BusinessClickListener(this, 2));
            LinearLayout linearLayout3 = this.llJob;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llJob");
                throw null;
            }
            linearLayout3.setOnClickListener(new BusinessClickListener(this, 3));
            LinearLayout linearLayout4 = this.llAdvertise;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llAdvertise");
                throw null;
            }
            linearLayout4.setOnClickListener(new BusinessClickListener(this, 4));
            MainApplication.logEvent("BusinessActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ChatActivity with str under the "roleContent" extra, which ChatActivity puts into its
     * system message. An interstitial comes first only when the shared AdManager exists, has a
     * loaded ad and the user is not subscribed; in every other case the chat starts at once. This
     * reaches sharedAds only in the ad branch, so it throws there if onCreate never set it.
     */
    public final void startChatWithRole(String str) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("roleContent", str);
        AdManager adManager = LabelActivity.adManager;
        if (adManager != null) {
            if (adManager.loadedAd != null) {
                SharedPreferences sharedAds = this.sharedAds;
                if (sharedAds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
                    throw null;
                }
                if (!sharedAds.getBoolean("is_subscribed", false)) {
                    // The interstitial starts the chat once it is dismissed.
                    AdManager adManager2 = LabelActivity.adManager;
                    Intrinsics.checkNotNull(adManager2);
                    adManager2.showInterstitial(this, intent, false);
                    // Returning here keeps the intent from also being started below, so the chat
                    // opens only once.
                    return;
                }
            }
        }
        startActivity(intent);
    }
}
