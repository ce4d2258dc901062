/*
 * Hosts the home screen. It binds the drawer, the top tabs and the drawer entries, builds the
 * shared Room database once, prepares a full-screen exit dialog and shows HomeFragment in the
 * container. Each clickable view gets a MainClickListener with its own integer tag: 0 and 3 to 11
 * go to views on the screen, and 1 and 2 go to the dialog buttons. The back-press callback is a
 * field created at construction and registered after setupExitDialog, so exitDialog exists before
 * any back press can be dispatched.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import androidx.room.RoomDatabase;

import app.ads.MainClickListener;
import app.ads.ListenerRegistry;

import app.ui.home.HomeFragment;

import androidx.room.Room;

import core.AppContainer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class MainActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public DrawerLayout drawerLayout;
    public ImageView ivMenu;
    public LinearLayout llPro;
    public LinearLayout llTChat;
    public LinearLayout llTHistory;
    public FrameLayout mainFragment;
    public LinearLayout drHome;
    public LinearLayout drHistory;
    public LinearLayout drShareApp;
    public LinearLayout drMoreApp;
    public LinearLayout drPrivacy;
    public LinearLayout drFeedback;
    public Dialog exitDialog;
    /**
     * Registered with this activity as its lifecycle owner, so the dispatcher drops it when the
     * activity is destroyed.
     */
    public final ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492905);
        try {
            View view = this.findViewById(2131296446);
            this.drawerLayout = (DrawerLayout)view;
            View view1 = this.findViewById(2131296527);
            this.ivMenu = (ImageView)view1;
            View view2 = this.findViewById(2131296587);
            this.llPro = (LinearLayout)view2;
            View view3 = this.findViewById(2131296595);
            this.llTChat = (LinearLayout)view3;
            View view4 = this.findViewById(2131296596);
            this.llTHistory = (LinearLayout)view4;
            View view5 = this.findViewById(2131296477);
            this.mainFragment = (FrameLayout)view5;
            View view6 = this.findViewById(2131296433);
            this.drHome = (LinearLayout)view6;
            View view7 = this.findViewById(2131296432);
            this.drHistory = (LinearLayout)view7;
            this.findViewById(2131296436);
            View view8 = this.findViewById(2131296437);
            this.drShareApp = (LinearLayout)view8;
            View view9 = this.findViewById(2131296434);
            this.drMoreApp = (LinearLayout)view9;
            View view10 = this.findViewById(2131296435);
            this.drPrivacy = (LinearLayout)view10;
            View view11 = this.findViewById(2131296431);
            this.drFeedback = (LinearLayout)view11;
            this.getSharedPreferences("ads", 0);
            // "PistaChatBotDB" is built once and kept in the static AppContainer.database; a
            // recreated screen reuses it.
            if (AppContainer.database == null) {
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(this, HyDatabase.class, "PistaChatBotDB");
                // Lets DAO calls run on the UI thread without Room throwing, but any such query
                // blocks drawing while it runs.
                databaseBuilder.allowMainThreadQueries();
                AppContainer.database = (HyDatabase)databaseBuilder.build();
            }
            this.setupExitDialog();
            this.getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
            // Marks the chat tab as selected, to match HomeFragment being shown first.
            this.getTChatButton().setSelected(true);
            // Goes through showFragment, so this first fragment is also added to the back stack.
            this.showFragment(new HomeFragment());
            // This is the same boolean resource that sends LabelActivity and IntroActivity to
            // IAPActivity. When it is false, the Pro entry is hidden with GONE but still receives
            // its listener below.
            if(!this.getResources().getBoolean(2130968576)) {
                this.llPro.setVisibility(8);
            }
            this.getTChatButton().setOnClickListener(new MainClickListener(this, 0));
            this.llTHistory.setOnClickListener(new MainClickListener(this, 3));
            this.ivMenu.setOnClickListener(new MainClickListener(this, 4));
            this.llPro.setOnClickListener(new MainClickListener(this, 5));
            this.drHome.setOnClickListener(new MainClickListener(this, 6));
            this.drHistory.setOnClickListener(new MainClickListener(this, 7));
            this.drShareApp.setOnClickListener(new MainClickListener(this, 8));
            this.drMoreApp.setOnClickListener(new MainClickListener(this, 9));
            this.drPrivacy.setOnClickListener(new MainClickListener(this, 10));
            this.drFeedback.setOnClickListener(new MainClickListener(this, 11));
            MainApplication.logEvent("MainActivityScreen");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final DrawerLayout getDrawerLayout() {
        return this.drawerLayout;
    }

    /**
     * Returns null until setupExitDialog has run in onCreate.
     */
    public final Dialog getExitDialog() {
        return this.exitDialog;
    }

    public final LinearLayout getTChatButton() {
        return this.llTChat;
    }

    /**
     * Places the fragment into the container that has the id of mainFragment. The transaction must
     * allow the back stack, or this throws before addToBackStack and commit run.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one. The id is
        // the same container that is bound to mainFragment.
        transaction.replace(2131296477, fragment);
        if(!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(null);
        // commit schedules the change to run asynchronously, and it throws if called after the
        // activity state has been saved.
        transaction.commit();
    }

    public final void setupExitDialog() {
        this.exitDialog = new Dialog(this, 2131820841);
        this.getExitDialog().setContentView(2131492932);
        View view0 = this.getExitDialog().findViewById(2131296890);
        TextView tvOk = (TextView)view0;
        View view1 = this.getExitDialog().findViewById(2131296889);
        TextView tvCancel = (TextView)view1;
        Window window = this.getExitDialog().getWindow();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        window.setLayout(-1, -1);
        // Tags 1 and 2 are reserved for the dialog's OK and Cancel; the remaining tags are used in
        // onCreate.
        tvOk.setOnClickListener(new MainClickListener(this, 1));
        tvCancel.setOnClickListener(new MainClickListener(this, 2));
    }
}
