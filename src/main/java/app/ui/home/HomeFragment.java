/*
 * Builds the home screen and routes its taps. onCreateView inflates the layout and binds every
 * category, shortcut and chat entry. It reads the "ads" preferences to show or hide the banner and
 * attaches one CategoryClickListener per entry, with an index that picks its action. The listeners
 * call back into the three navigation helpers here, which share one gate: when a loaded ad exists
 * and the user is not subscribed, the intent goes to AdManager.showInterstitial; otherwise it is
 * started directly. Those helpers read rootView and sharedAds, so onCreateView must assign both
 * first.
 */
package app.ui.home;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.fragment.app.Fragment;

public final class HomeFragment extends Fragment {
    public FrameLayout adViewContainer;
    public LinearLayout llWriting;
    public LinearLayout llAstrologer;
    public LinearLayout llGreeting;
    public LinearLayout llEducation;
    public LinearLayout llBusiness;
    public LinearLayout llHealth;
    public LinearLayout llSocial;
    /**
     * Assigned in onCreateView before any listener is attached, so every click reads the loaded
     * preferences.
     */
    public SharedPreferences sharedAds;
    public LinearLayout llFun;
    public LinearLayout llPersonal;
    public LinearLayout llDeveloper;
    public LinearLayout llCreative;
    public LinearLayout llOther;
    public LinearLayout llTranslator;
    /**
     * The seven shortcut tiles rlP1 to rlP7; each opens chat with a preset question taken from
     * string resources.
     */
    public RelativeLayout rlP1;
    public RelativeLayout rlP2;
    public RelativeLayout rlP3;
    public RelativeLayout rlP4;
    public RelativeLayout rlP5;
    public RelativeLayout rlP6;
    public RelativeLayout rlP7;
    public LinearLayout llChat;
    public View rootView;

    public final View getRootView() {
        return rootView;
    }

    public final SharedPreferences getSharedAds() {
        return sharedAds;
    }

    // Shows an interstitial before opening the screen unless no ad is loaded or the user is subscribed.
    public final void startActivityWithAd(Intent intent) {
        AdManager adManager = LabelActivity.adManager;
        // A null shared AdManager also takes the direct path. On the interstitial path, the cast
        // below needs the root view's context to be an Activity.
        if (adManager == null || adManager.loadedAd == null || getSharedAds().getBoolean("is_subscribed", false)) {
            startActivity(intent);
            return;
        }
        AdManager adManager2 = LabelActivity.adManager;
        Context context = getRootView().getContext();
        adManager2.showInterstitial((Activity) context, intent, false);
    }

    /**
     * Opens chat with str as the QuickQues extra, behind the same ad gate as startActivityWithAd;
     * CategoryClickListener passes resolved string resources here.
     */
    public final void openChatWithQuestion(String str) {
        Intent intent = new Intent(getRootView().getContext(), ChatActivity.class);
        intent.putExtra("QuickQues", str);
        AdManager adManager = LabelActivity.adManager;
        if (adManager == null || adManager.loadedAd == null || getSharedAds().getBoolean("is_subscribed", false)) {
            startActivity(intent);
            return;
        }
        AdManager adManager2 = LabelActivity.adManager;
        Context context = getRootView().getContext();
        adManager2.showInterstitial((Activity) context, intent, false);
    }

    /**
     * Works like openChatWithQuestion but puts str under roleContent; callers pass fixed
     * instruction texts such as the translator, astrology and greeting roles.
     */
    public final void openChatWithRole(String str) {
        Intent intent = new Intent(getRootView().getContext(), ChatActivity.class);
        intent.putExtra("roleContent", str);
        AdManager adManager = LabelActivity.adManager;
        if (adManager == null || adManager.loadedAd == null || getSharedAds().getBoolean("is_subscribed", false)) {
            startActivity(intent);
            return;
        }
        AdManager adManager2 = LabelActivity.adManager;
        Context context = getRootView().getContext();
        adManager2.showInterstitial((Activity) context, intent, false);
    }

    /**
     * Setup is wrapped so any exception is printed and the view still returned. Because each
     * binding and listener line runs in order, a failure stops the wiring at that point and later
     * entries stay unclickable.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle bundle) {
        View inflate = layoutInflater.inflate(2131492933, viewGroup, false);
        this.rootView = inflate;
        try {
            this.adViewContainer = (FrameLayout) getRootView().findViewById(R.id.adView_container);
            this.llWriting = (LinearLayout) getRootView().findViewById(R.id.ll_writing);
            this.llEducation = (LinearLayout) getRootView().findViewById(R.id.ll_education);
            this.llBusiness = (LinearLayout) getRootView().findViewById(R.id.ll_business);
            this.llHealth = (LinearLayout) getRootView().findViewById(R.id.ll_health);
            this.llSocial = (LinearLayout) getRootView().findViewById(R.id.ll_social);
            this.llFun = (LinearLayout) getRootView().findViewById(R.id.ll_fun);
            this.llPersonal = (LinearLayout) getRootView().findViewById(R.id.ll_personal);
            this.llDeveloper = (LinearLayout) getRootView().findViewById(R.id.ll_developer);
            this.llCreative = (LinearLayout) getRootView().findViewById(R.id.ll_creative);
            this.llOther = (LinearLayout) getRootView().findViewById(R.id.ll_other);
            this.llTranslator = (LinearLayout) getRootView().findViewById(R.id.ll_translator);
            this.llAstrologer = (LinearLayout) getRootView().findViewById(R.id.ll_astrologer);
            this.llGreeting = (LinearLayout) getRootView().findViewById(R.id.ll_greeting);
            this.rlP1 = (RelativeLayout) getRootView().findViewById(R.id.rl_p1);
            this.rlP2 = (RelativeLayout) getRootView().findViewById(R.id.rl_p2);
            this.rlP3 = (RelativeLayout) getRootView().findViewById(R.id.rl_p3);
            this.rlP4 = (RelativeLayout) getRootView().findViewById(R.id.rl_p4);
            this.rlP5 = (RelativeLayout) getRootView().findViewById(R.id.rl_p5);
            this.rlP6 = (RelativeLayout) getRootView().findViewById(R.id.rl_p6);
            this.rlP7 = (RelativeLayout) getRootView().findViewById(R.id.rl_p7);
            this.llChat = (LinearLayout) getRootView().findViewById(R.id.ll_chat);
            SharedPreferences sharedPreferences = getRootView().getContext().getSharedPreferences("ads", 0);
            this.sharedAds = sharedPreferences;
            // The banner shows only when "ads" is true (default true) and "is_subscribed" is false
            // (default false); otherwise the container is hidden with View.GONE (8).
            if (!getSharedAds().getBoolean("ads", true) || getSharedAds().getBoolean("is_subscribed", false)) {
                FrameLayout frameLayout = this.adViewContainer;
                frameLayout.setVisibility(8);
            } else {
                AdManager adManager = LabelActivity.adManager;
                if (adManager != null) {
                    Context context = getRootView().getContext();
                    Activity activity = (Activity) context;
                    FrameLayout frameLayout2 = this.adViewContainer;
                    adManager.showBanner(activity, frameLayout2);
                }
            }
            // Indices map to CategoryClickListener cases, not to screen order. For example,
            // llTranslator uses 11 while llOther uses 12, rlP6 uses 20, which falls to the default
            // case, and rlP7 uses 1.
            this.llWriting.setOnClickListener(new CategoryClickListener(this, 0));
            this.llEducation.setOnClickListener(new CategoryClickListener(this, 2));
            this.llBusiness.setOnClickListener(new CategoryClickListener(this, 4));
            this.llHealth.setOnClickListener(new CategoryClickListener(this, 5));
            this.llSocial.setOnClickListener(new CategoryClickListener(this, 6));
            this.llFun.setOnClickListener(new CategoryClickListener(this, 7));
            this.llPersonal.setOnClickListener(new CategoryClickListener(this, 8));
            this.llDeveloper.setOnClickListener(new CategoryClickListener(this, 9));
            this.llCreative.setOnClickListener(new CategoryClickListener(this, 10));
            this.llOther.setOnClickListener(new CategoryClickListener(this, 12));
            this.llTranslator.setOnClickListener(new CategoryClickListener(this, 11));
            this.llAstrologer.setOnClickListener(new CategoryClickListener(this, 13));
            this.llGreeting.setOnClickListener(new CategoryClickListener(this, 14));
            this.rlP1.setOnClickListener(new CategoryClickListener(this, 15));
            this.rlP2.setOnClickListener(new CategoryClickListener(this, 16));
            this.rlP3.setOnClickListener(new CategoryClickListener(this, 17));
            this.rlP4.setOnClickListener(new CategoryClickListener(this, 18));
            this.rlP5.setOnClickListener(new CategoryClickListener(this, 19));
            this.rlP6.setOnClickListener(new CategoryClickListener(this, 20));
            this.rlP7.setOnClickListener(new CategoryClickListener(this, 1));
            // Index 3 opens chat with no extra, through the same ad gate.
            this.llChat.setOnClickListener(new CategoryClickListener(this, 3));
            // Logged only after every listener is attached, so an exception earlier skips the
            // event.
            MainApplication.logEvent("ChatFragmentScreen");
            return getRootView();
        } catch (Exception e) {
            e.printStackTrace();
            return getRootView();
        }
    }
}
