/*
 * Turns a click on a home screen entry into one of three navigations on the owning HomeFragment,
 * chosen by the integer the fragment passed when it wired the view. Most indices open a category
 * screen through startActivityWithAd. Others open the chat screen through openChatWithQuestion,
 * with a preset question read from string resources, or through openChatWithRole, with a fixed
 * role text. One index opens the plain chat screen. The fragment supplies the root view context,
 * the shared preferences and the ad gate, so a listener works only after HomeFragment.onCreateView
 * has set them, which is where all listeners are created.
 */
package app.ui.home;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.BusinessActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.CreativeActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.DeveloperActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.EducationActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.FunActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HealthActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.OtherActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PersonalActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.SocialActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.WritingActivity;

// One listener class for all home screen entries; the action index selects what a click does.
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. HomeFragment uses indices 0 to 20, and their order does not follow
     * the screen layout: for example, rlP7 uses 1 and llChat uses 3.
     */
    public final int action;
    /**
     * Fragment whose navigation helpers and root view each branch uses; it is held for as long as
     * the view keeps this listener.
     */
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No case exists for 20, so the rlP6 entry, registered with 20, lands in default, as would
        // any other unlisted index.
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                // The intent's context comes from the fragment's root view, so the view must
                // already be inflated.
                homeFragment.startActivityWithAd(new Intent(homeFragment.getRootView().getContext(), WritingActivity.class));
                return;
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                // getString looks up the resource for this id, and openChatWithQuestion sends the
                // resulting text as the QuickQues extra.
                String s = homeFragment2.getString(2131755298);
                homeFragment2.openChatWithQuestion(s);
                return;
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                homeFragment3.startActivityWithAd(new Intent(homeFragment3.getRootView().getContext(), EducationActivity.class));
                return;
            case 3:
                HomeFragment homeFragment4 = this.fragment;
                // Opens the plain chat screen with no extra, using the same gate as
                // startActivityWithAd written out inline.
                Intent intent = new Intent(homeFragment4.getRootView().getContext(), ChatActivity.class);
                AdManager adManager = LabelActivity.adManager;
                // The interstitial path is taken only when an AdManager exists, it holds a loaded
                // ad and is_subscribed is false. If any one of those fails, the chat starts
                // directly; the flag counts as false when absent.
                if (adManager == null || adManager.loadedAd == null || homeFragment4.getSharedAds().getBoolean("is_subscribed", false)) {
                    homeFragment4.startActivity(intent);
                    return;
                }
                AdManager adManager2 = LabelActivity.adManager;
                Context context = homeFragment4.getRootView().getContext();
                // The cast requires the root view's context to be an Activity, and starting the
                // intent is left to showInterstitial.
                adManager2.showInterstitial((Activity) context, intent, false);
                return;
            case 4:
                HomeFragment homeFragment5 = this.fragment;
                homeFragment5.startActivityWithAd(new Intent(homeFragment5.getRootView().getContext(), BusinessActivity.class));
                return;
            case 5:
                HomeFragment homeFragment6 = this.fragment;
                homeFragment6.startActivityWithAd(new Intent(homeFragment6.getRootView().getContext(), HealthActivity.class));
                return;
            case 6:
                HomeFragment homeFragment7 = this.fragment;
                homeFragment7.startActivityWithAd(new Intent(homeFragment7.getRootView().getContext(), SocialActivity.class));
                return;
            case 7:
                HomeFragment homeFragment8 = this.fragment;
                homeFragment8.startActivityWithAd(new Intent(homeFragment8.getRootView().getContext(), FunActivity.class));
                return;
            case 8:
                HomeFragment homeFragment9 = this.fragment;
                homeFragment9.startActivityWithAd(new Intent(homeFragment9.getRootView().getContext(), PersonalActivity.class));
                return;
            case 9:
                HomeFragment homeFragment10 = this.fragment;
                homeFragment10.startActivityWithAd(new Intent(homeFragment10.getRootView().getContext(), DeveloperActivity.class));
                return;
            case 10:
                HomeFragment homeFragment11 = this.fragment;
                homeFragment11.startActivityWithAd(new Intent(homeFragment11.getRootView().getContext(), CreativeActivity.class));
                return;
            case 11:
                HomeFragment homeFragment12 = this.fragment;
                // Role texts go out as the roleContent extra, unlike the resource-backed
                // questions, which go out as QuickQues.
                homeFragment12.openChatWithRole("You are helpful assistant. Help me to translate the text. Only give answer related to the translation.");
                return;
            case 12:
                HomeFragment homeFragment13 = this.fragment;
                homeFragment13.startActivityWithAd(new Intent(homeFragment13.getRootView().getContext(), OtherActivity.class));
                return;
            case 13:
                HomeFragment homeFragment14 = this.fragment;
                homeFragment14.openChatWithRole("You are helpful assistant. Help me to know the horoscope. Only give answer related to the astrology.");
                return;
            case 14:
                HomeFragment homeFragment15 = this.fragment;
                homeFragment15.openChatWithRole("You are helpful assistant. Help me to write on greeting. Only give answer related to the greeting.");
                return;
            case 15:
                HomeFragment homeFragment16 = this.fragment;
                String s2 = homeFragment16.getString(2131755292);
                homeFragment16.openChatWithQuestion(s2);
                return;
            case 16:
                HomeFragment homeFragment17 = this.fragment;
                String s3 = homeFragment17.getString(2131755293);
                homeFragment17.openChatWithQuestion(s3);
                return;
            case 17:
                HomeFragment homeFragment18 = this.fragment;
                String s4 = homeFragment18.getString(2131755294);
                homeFragment18.openChatWithQuestion(s4);
                return;
            case 18:
                HomeFragment homeFragment19 = this.fragment;
                String s5 = homeFragment19.getString(2131755295);
                homeFragment19.openChatWithQuestion(s5);
                return;
            case 19:
                HomeFragment homeFragment20 = this.fragment;
                String s6 = homeFragment20.getString(2131755296);
                homeFragment20.openChatWithQuestion(s6);
                return;
            // Reached by index 20 (rlP6) and by any index not listed above.
            default:
                HomeFragment homeFragment21 = this.fragment;
                String s7 = homeFragment21.getString(2131755297);
                homeFragment21.openChatWithQuestion(s7);
                return;
        }
    }
}
