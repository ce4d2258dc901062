/*
 * Builds the history screen. It inflates its layout and shows or hides a banner based on the "ads"
 * preferences. If no screen has opened the shared Room database in AppContainer yet, it opens it.
 * It then loads every stored entry into a MessageAdapter or shows the empty placeholder, all
 * synchronously inside onCreateView.
 */
package app.ui.home;

import androidx.room.RoomDatabase;

import app.chat.ui.MessageAdapter;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import androidx.room.Room;

import core.AppContainer;

public final class HistoryFragment extends Fragment {
    public View rootView;
    public RecyclerView rvHistory;
    public LinearLayout llNoHistory;
    public FrameLayout adViewContainer;
    /**
     * Preferences file "ads", read for both the ads switch and the subscription flag.
     */
    public SharedPreferences sharedAds;

    public final View getRootView() {
        return rootView;
    }

    /**
     * Any exception during setup is printed and swallowed, and the inflated view is still
     * returned, so a failure part way through leaves whatever was set up by then on screen.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle bundle) {
        View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        this.rootView = inflate;

        try {
            rvHistory = (RecyclerView) getRootView().findViewById(R.id.rv_history);
            llNoHistory = (LinearLayout) getRootView().findViewById(R.id.ll_no_history);
            adViewContainer = (FrameLayout) getRootView().findViewById(R.id.adView_container);
            SharedPreferences sharedPreferences = getRootView().getContext().getSharedPreferences("ads", 0);
            sharedAds = sharedPreferences;

            // The banner shows only when "ads" is true (its default) and "is_subscribed" is false
            // (its default); 8 is View.GONE. If the shared AdManager is null, the container stays
            // visible with no banner in it.
            if (!sharedPreferences.getBoolean("ads", true) || sharedAds.getBoolean("is_subscribed", false)) {
                FrameLayout frameLayout = adViewContainer;
                frameLayout.setVisibility(8);
            } else {
                AdManager adManager = LabelActivity.adManager;
                if (adManager != null) {
                    Context context = getRootView().getContext();
                    Activity activity = (Activity) context;
                    FrameLayout frameLayout2 = adViewContainer;
                    adManager.showBanner(activity, frameLayout2);
                }
            }

            // Open the chat history database once and share it.
            if (AppContainer.database == null) {
                Context context = getRootView().getContext();
                RoomDatabase.Builder builder = Room.databaseBuilder(context, HyDatabase.class, "PistaChatBotDB");
                // getAll below runs on the main thread during onCreateView, and Room throws on
                // main-thread queries unless this is allowed.
                builder.allowMainThreadQueries();
                AppContainer.database = (HyDatabase) builder.build();
            }

            RecyclerView recyclerView = rvHistory;
            getRootView().getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(getRootView().getContext()));

            ArrayList dataList = AppContainer.database.getDao().getAll();

            // An empty list leaves the recycler without an adapter and makes the placeholder
            // visible (0 is View.VISIBLE).
            if (!dataList.isEmpty()) {
                LinearLayout linearLayout = llNoHistory;
                linearLayout.setVisibility(8);
                RecyclerView recyclerView2 = rvHistory;
                MessageAdapter messageAdapter = new MessageAdapter(1);
                // The adapter is given this fragment and the loaded list by direct field
                // assignment before it is attached.
                messageAdapter.tts = this;
                messageAdapter.messages = dataList;
                recyclerView2.setAdapter(messageAdapter);
            } else {
                LinearLayout linearLayout2 = llNoHistory;
                linearLayout2.setVisibility(0);
            }
            MainApplication.logEvent("HistoryFragmentScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getRootView();
    }
}
