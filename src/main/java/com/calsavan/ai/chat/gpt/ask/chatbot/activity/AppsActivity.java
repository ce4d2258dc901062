/*
 * Shows a three-column grid of apps fetched over the network. onCreate binds the back button, the
 * list and the bottom layout, sets up the grid and then calls fetchApps. fetchApps sends one GET
 * request whose success and error callbacks are both AppsResponseListener objects built on this
 * activity, so filling the list is up to that listener. Any exception during setup is printed, and
 * setup stops at that point.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import listeners.ActivityClickListener;

import helpers.EmojiUtils;

import com.android.volley.toolbox.Volley;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import handlers.AppsResponseListener;

import com.android.volley.toolbox.JsonObjectRequest;

public final class AppsActivity extends AppCompatActivity {
    public RecyclerView rvMoreApps;
    public ImageView ivBack;
    public LinearLayout bottomLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apps);
        try {
            View findViewById = findViewById(R.id.iv_back);
            // Each looked-up view is null-checked before it is stored, so a missing id throws here
            // and jumps to the catch below, skipping the rest of setup.
            Intrinsics.checkNotNullParameter(findViewById, "<set-?>");
            this.ivBack = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.rv_more_apps);
            Intrinsics.checkNotNullParameter(findViewById2, "<set-?>");
            this.rvMoreApps = (RecyclerView) findViewById2;
            View findViewById3 = findViewById(R.id.bottomLayout);
            Intrinsics.checkNotNullParameter(findViewById3, "<set-?>");
            this.bottomLayout = (LinearLayout) findViewById3;
            RecyclerView recyclerView = this.rvMoreApps;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvMoreApps");
                throw null;
            }
            // The grid has three columns, and setHasFixedSize below tells RecyclerView that the
            // list's own size does not change with its content.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            RecyclerView recyclerView2 = this.rvMoreApps;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvMoreApps");
                throw null;
            }
            recyclerView2.setHasFixedSize(true);
            // The request starts before the back button gets its listener, so an exception thrown
            // from fetchApps leaves the back button without one.
            fetchApps();
            ImageView imageView = this.ivBack;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                throw null;
            }
            imageView.setOnClickListener(new ActivityClickListener(this, 3));
            MainApplication.logEvent("AppsActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchApps() {
        // The base address is built at run time from values returned by native CaseHelper methods
        // and passed through EmojiUtils.decode. The suffix begins with &, so it relies on the
        // decoded address already ending in a query string.
        String baseUrl = EmojiUtils.decode(CaseHelper.vAIFromJNI(), EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI());
        String concat = baseUrl.concat("&apId=26&rf=2");
        // Method 0 is Volley's GET, and no body is sent. A new request queue is created on every
        // call.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(0, concat, null, new AppsResponseListener(this), new AppsResponseListener(this)));
    }
}
