/*
 * Shows stored chat messages and lets the user open a confirmation dialog for clearing them.
 * onCreate binds the views and may show a native ad. It builds the Room database into the static
 * AppContainer.database if it is still null, then reads all stored messages through the DAO. It
 * either fills the RecyclerView with a MessageAdapter or shows the empty-state layout.
 * HistoryClickListener instances tagged 0 to 3 go on the back and delete icons and on the dialog's
 * No and Yes buttons.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import androidx.room.Room;

import app.ads.HistoryClickListener;

import app.chat.ui.MessageAdapter;

import ads.AdManager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.ArrayList;

import core.AppContainer;

public final class HistoryActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public ImageView backButton;
    public ImageView deleteButton;
    public RecyclerView historyList;
    public LinearLayout emptyLayout;
    public TemplateView adTemplate;
    public Dialog clearDialog;
    public SharedPreferences adPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);

        try {
            // Initialize UI elements
            backButton = findViewById(R.id.ivBack);
            deleteButton = findViewById(R.id.ivDelete);
            historyList = findViewById(R.id.rvHistory);
            emptyLayout = findViewById(R.id.llNoHistory);

            // Setup ad-related components
            adTemplate = findViewById(R.id.my_template);
            adPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
            if (adPreferences.getBoolean("ads", true) && !adPreferences.getBoolean("is_subscribed", false) && LabelActivity.adManager != null) {
                AdManager.showNativeAd(this, adTemplate);
            }

            // Initialize database
            if (AppContainer.database == null) {
                // The database is kept in a static field, so this instance is shared;
                // allowMainThreadQueries is needed because getAll below runs synchronously on the
                // UI thread.
                AppContainer.database =
                        Room.databaseBuilder(this, HyDatabase.class, "PistaChatBotDB")
                                .allowMainThreadQueries()
                                .build();
            }

            // Setup clear-history dialog and list layout
            createClearDialog();
            historyList.setLayoutManager(new LinearLayoutManager(this));

            ArrayList messages = AppContainer.database.getDao().getAll();
            // An empty result leaves the list without an adapter and shows only the empty-state
            // layout.
            if (!messages.isEmpty()) {
                emptyLayout.setVisibility(View.GONE);
                MessageAdapter messageAdapter = new MessageAdapter(0);
                messageAdapter.tts = this;
                messageAdapter.messages = messages;
                historyList.setAdapter(messageAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            // Setup click listeners
            backButton.setOnClickListener(new HistoryClickListener(this, 0));
            deleteButton.setOnClickListener(new HistoryClickListener(this, 1));

            // Log analytics event
            MainApplication.logEvent("HistoryActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the clear-history dialog
    public Dialog getClearDialog() {
        // Null until createClearDialog has run.
        return clearDialog;
    }

    public void createClearDialog() {
        clearDialog = new Dialog(this, 2131820841);
        getClearDialog().setContentView(2131492931);
        // Passing -1 for width and height equals ViewGroup.LayoutParams.MATCH_PARENT, so the
        // dialog window fills the screen.
        getClearDialog().getWindow().setLayout(-1, -1);

        TextView noButton = getClearDialog().findViewById(R.id.tvNo);
        TextView yesButton = getClearDialog().findViewById(R.id.tvYes);

        noButton.setOnClickListener(new HistoryClickListener(this, 2));
        yesButton.setOnClickListener(new HistoryClickListener(this, 3));
    }
}
