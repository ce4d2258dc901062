/*
 * Runs one chat conversation with a remote server and stores it as history when the screen is
 * destroyed. onCreate binds the views, creates the shared Room database if needed, shows or hides
 * a banner based on the ads preferences, and restores today's chat count. It also seeds
 * chatHistory and chatView with a system message and attaches a MessageAdapter over messages that
 * shares the app-wide TextToSpeech. sendMessage posts the text, the image and both histories to
 * the server. showBotReply removes the last list item and queues the bot's text for the UI thread.
 * onPause stops speech and saves the date and count, and onDestroy writes the conversation to the
 * database once firstMessage is non-empty.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import androidx.room.RoomDatabase;
import androidx.activity.result.ActivityResultLauncher;

import app.ads.ChatClickListener;
import app.ads.ChatResponseListener;
import app.ads.ChatScreenClickListener;
import app.ads.ChatUpdateRunnable;

import app.chat.ui.MessageAdapter;

import ads.AdManager;

import history.HistoryItem;
import history.HistoryInsertAdapter;
import history.HistoryRepository;

import helpers.EmojiUtils;

import com.android.volley.DefaultRetryPolicy;

import androidx.room.Room;

import core.AppContainer;

import com.android.volley.toolbox.Volley;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase;
import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase_Impl;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

import app.ads2.TtsInitListener;

import com.google.gson.Gson;

public final class ChatActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public RecyclerView rvChat;
    public ImageView ivBack;
    public ImageView ivAttach;
    public ImageView ivCancel;
    public ImageView ivSend;
    public ImageView ivImg;
    public EditText edtQues;
    public RelativeLayout rlImg;
    public FrameLayout adViewContainer;
    public LinearLayout llEmpty;

    public SharedPreferences sharedAds;
    public TextToSpeech tts;
    public MessageAdapter adapter;
    public Uri imageUri;
    /**
     * The photo picker is registered in the constructor, because the Activity Result API requires
     * registration before the activity starts; the picked item is handled by ChatClickListener
     * case 0.
     */
    public final ActivityResultLauncher imagePicker;

    /**
     * This is the list handed to MessageAdapter in onCreate; showBotReply removes its last item.
     */
    public final ArrayList messages;
    /**
     * Sent as chat_history with every request and saved as JSON in onDestroy; it starts with one
     * system message.
     */
    public JSONArray chatHistory;
    /**
     * Sent as chat_view next to chatHistory and saved separately. Both arrays begin with the same
     * JSONObject instance, so changing that object through one array also changes the other.
     */
    public JSONArray chatView;
    /**
     * Becomes the saved entry's title; while it stays empty, onDestroy saves nothing.
     */
    public String firstMessage;
    public String firstImage;
    public long lastTime;

    /**
     * These initialisers run before onCreate, so the lists, the strings and the picker exist even
     * if later setup fails.
     */
    public ChatActivity() {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ChatClickListener(this, 0));
        this.imagePicker = launcher;
        this.messages = new ArrayList();
        this.chatHistory = new JSONArray();
        this.chatView = new JSONArray();
        this.firstMessage = "";
        this.firstImage = "";
    }

    /**
     * Posts one turn to the server: str is sent as "message" and str2 as "image", both exactly as
     * given. The full chatHistory and chatView go with every request, so the body grows with the
     * conversation. The address is built from native CaseHelper values through EmojiUtils.decode,
     * with "image64" appended.
     */
    public static final void sendMessage(ChatActivity chatActivity, String str, String str2) throws JSONException {
        // Calling getClass() on the parameter acts as a null check: a null activity throws here
        // before any work is done.
        chatActivity.getClass();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("message", str);
        jSONObject.put("image", str2);

        jSONObject.put("chat_history", chatActivity.chatHistory);
        jSONObject.put("chat_view", chatActivity.chatView);
        String baseUrl = EmojiUtils.decode(CaseHelper.mAIFromJNI(), EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI());
        String concat = baseUrl.concat("image64");
        RequestQueue queue = Volley.newRequestQueue(chatActivity);
        // Method 1 is POST. The success listener also receives str, and errors go to
        // ChatClickListener case 1.
        JsonObjectRequest request = new JsonObjectRequest(1, concat, jSONObject, new ChatResponseListener(chatActivity, str, 0), new ChatClickListener(chatActivity, 1));
        // The initial timeout is 60000 ms instead of Volley's 2500 ms default, while max retries
        // (1) and the backoff multiplier (1) keep their defaults. The one retry therefore waits
        // 60000 + 60000 × 1 = 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        // A new RequestQueue is created on each call.
        queue.add(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chat);
        try {
            View findViewById = findViewById(R.id.iv_back);
            Intrinsics.checkNotNullParameter(findViewById, "<set-?>");
            this.ivBack = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.rv_chat);
            Intrinsics.checkNotNullParameter(findViewById2, "<set-?>");
            this.rvChat = (RecyclerView) findViewById2;
            View findViewById3 = findViewById(R.id.ll_empty);
            Intrinsics.checkNotNullParameter(findViewById3, "<set-?>");
            this.llEmpty = (LinearLayout) findViewById3;
            View findViewById4 = findViewById(R.id.edt_ques);
            Intrinsics.checkNotNullParameter(findViewById4, "<set-?>");
            this.edtQues = (EditText) findViewById4;
            View findViewById5 = findViewById(R.id.iv_send);
            Intrinsics.checkNotNullParameter(findViewById5, "<set-?>");
            this.ivSend = (ImageView) findViewById5;
            View findViewById6 = findViewById(R.id.iv_attach);
            Intrinsics.checkNotNullParameter(findViewById6, "<set-?>");
            this.ivAttach = (ImageView) findViewById6;
            View findViewById7 = findViewById(R.id.rl_input);
            Intrinsics.checkNotNullParameter(findViewById7, "<set-?>");
            this.rlImg = (RelativeLayout) findViewById7;
            View findViewById8 = findViewById(R.id.iv_mic);
            Intrinsics.checkNotNullParameter(findViewById8, "<set-?>");
            this.ivImg = (ImageView) findViewById8;
            View findViewById9 = findViewById(R.id.iv_cancel);
            Intrinsics.checkNotNullParameter(findViewById9, "<set-?>");
            this.ivCancel = (ImageView) findViewById9;
            View findViewById10 = findViewById(R.id.adViewContainer);
            Intrinsics.checkNotNullParameter(findViewById10, "<set-?>");
            this.adViewContainer = (FrameLayout) findViewById10;
            // The database is built once and kept in AppContainer for the rest of the process.
            // Main-thread queries are allowed because onDestroy inserts on the UI thread, which
            // Room otherwise rejects.
            if (AppContainer.database == null) {
                RoomDatabase.Builder builder = Room.databaseBuilder(this, HyDatabase.class, "PistaChatBotDB");
                builder.allowMainThreadQueries();
                AppContainer.database = (HyDatabase) builder.build();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
            this.sharedAds = sharedPreferences;
            // The banner is hidden when ads are switched off or the user is subscribed. Otherwise
            // it is filled only if the shared AdManager exists; if it does not, the container's
            // visibility is left as the layout sets it.
            if (!getSharedAds().getBoolean("ads", true) || getSharedAds().getBoolean("is_subscribed", false)) {
                FrameLayout frameLayout = this.adViewContainer;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                    throw null;
                }
                frameLayout.setVisibility(View.GONE);
            } else {
                AdManager adManager = LabelActivity.adManager;
                if (adManager != null) {
                    FrameLayout frameLayout2 = this.adViewContainer;
                    if (frameLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                        throw null;
                    }
                    adManager.showBanner(this, frameLayout2);
                }
            }
            // The daily chat counter starts over when the stored date is not today.
            SharedPreferences sharedAds = getSharedAds();
            // This pattern must match the one onPause writes, because the two dates are compared
            // as plain strings; both use the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // When the stored date differs from today's, or none is stored, the count goes back to
            // 0 in memory only. The reset reaches the preferences when onPause writes it.
            if (!Intrinsics.areEqual(sharedAds.getString("date", ""), simpleDateFormat.format(new Date()))) {
                AppContainer.chatCount = 0;
            } else {
                AppContainer.chatCount = getSharedAds().getInt("chatCount", 0);
            }
            // A quick question only prefills the input box; nothing is sent here.
            if (getIntent().hasExtra("QuickQues")) {
                getEdtQues().setText(getIntent().getStringExtra("QuickQues"));
            }

            // The system message is the caller's role text when one is given, for example from
            // BusinessActivity.startChatWithRole. Otherwise it is a generic assistant prompt.
            if (getIntent().hasExtra("roleContent")) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("role", "system");
                jSONObject.put("content", getIntent().getStringExtra("roleContent"));
                this.chatHistory.put(jSONObject);
                this.chatView.put(jSONObject);
            } else {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("role", "system");
                jSONObject2.put("content", "You are a helpful assistant.");
                this.chatHistory.put(jSONObject2);
                this.chatView.put(jSONObject2);
            }
            // Orientation 1 is vertical and the list is not reversed. stackFromEnd pins content to
            // the bottom, so a short chat sits just above the input.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
            linearLayoutManager.setStackFromEnd(true);
            RecyclerView recyclerView = this.rvChat;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                throw null;
            }
            recyclerView.setLayoutManager(linearLayoutManager);
            // One TextToSpeech is shared app-wide and created on first use, on the application
            // context so that it keeps no screen alive; this screen only stops it and never shuts
            // it down.
            if (MainApplication.tts == null) {
                MainApplication.tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(1));
            }
            TextToSpeech textToSpeech = MainApplication.tts;
            Intrinsics.checkNotNullParameter(textToSpeech, "<set-?>");
            this.tts = textToSpeech;
            this.adapter = new MessageAdapter(this.messages, textToSpeech);
            RecyclerView recyclerView2 = this.rvChat;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                throw null;
            }
            recyclerView2.setAdapter(this.adapter);
            ImageView imageView = this.ivBack;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                throw null;
            }
            // Each view gets its own ChatScreenClickListener case number, 0 for back through 3 for
            // send, so the listener can tell them apart.
            imageView.setOnClickListener(new ChatScreenClickListener(this, 0));
            ImageView imageView2 = this.ivAttach;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAttach");
                throw null;
            }
            imageView2.setOnClickListener(new ChatScreenClickListener(this, 1));
            ImageView imageView3 = this.ivCancel;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCancel");
                throw null;
            }
            imageView3.setOnClickListener(new ChatScreenClickListener(this, 2));
            getIvSend().setOnClickListener(new ChatScreenClickListener(this, 3));
            MainApplication.logEvent("ChatActivityScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Saves the conversation only once something was asked.
        if (this.firstMessage.length() > 0) {
            HistoryItem entry = new HistoryItem();
            entry.title = this.firstMessage;
            entry.subtitle = this.firstImage;
            // The arrays are serialised with Gson rather than with JSONArray.toString(), so any
            // code that reads historyJson and viewJson back must expect Gson's output.
            entry.historyJson = new Gson().toJson(this.chatHistory);
            entry.viewJson = new Gson().toJson(this.chatView);
            HistoryRepository dao = AppContainer.database.getDao();
            // The insert is done by hand inside a Room transaction. assertNotSuspendingTransaction
            // rejects a call made while a coroutine transaction is running, and endTransaction in
            // the finally block rolls back unless setTransactionSuccessful was reached.
            RoomDatabase registry = (HyDatabase_Impl) dao.database;
            registry.assertNotSuspendingTransaction();
            registry.beginTransaction();
            try {
                ((HistoryInsertAdapter) dao.insertAdapter).insert(entry);
                registry.setTransactionSuccessful();
            } finally {
                registry.endTransaction();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Requires tts to have been set in onCreate; if it was not, this throws before the date
        // and count below are saved.
        TextToSpeech textToSpeech = this.tts;
        String str = "tts";
        if (textToSpeech == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        if (textToSpeech != null) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String format = simpleDateFormat.format(new Date());
        // Today's date is stored together with the current count, so the next onCreate on the same
        // day resumes from that count. apply writes to disk asynchronously.
        SharedPreferences.Editor editor = getSharedAds().edit();
        editor.putString("date", format);
        editor.putInt("chatCount", AppContainer.chatCount);
        editor.apply();
    }

    /**
     * Replaces the last entry of messages with the bot's reply. The removal happens at once on the
     * calling thread, and the new "bot" item is added later by a ChatUpdateRunnable on the UI
     * thread. An empty list makes remove throw IndexOutOfBoundsException.
     */
    public final void showBotReply(String str) {
        ArrayList arrayList = this.messages;
        arrayList.remove(arrayList.size() - 1);
        runOnUiThread(new ChatUpdateRunnable(this, str, "bot", "", 0));
    }

    /**
     * Decodes an image scaled down by a power of two. The stream is opened twice because the
     * bounds-only pass consumes the first one. For example, 4000×3000 gives halves 2000 and 1500:
     * at sample 1 neither half is below 1000, so the sample becomes 2; then 1500/2 = 750 stops the
     * loop and the result is 2000×1500. Opening the uri can throw FileNotFoundException, and a
     * null second stream or a failed decode throws IllegalArgumentException.
     */
    public final Bitmap decodeSampledBitmap(Uri uri) throws FileNotFoundException {
        // First pass reads only the bounds to pick a sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream openInputStream = getContentResolver().openInputStream(uri);
        if (openInputStream != null) {
            try {
                BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable error) {
                // Closes the stream while keeping the decode error as the one thrown; any failure
                // during close is attached to it as suppressed.
                kotlin.io.CloseableKt.closeFinally(openInputStream, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(openInputStream, null);
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images with no side over 1000 keep sample 1. The loop doubles the sample while both
        // halves, divided by it, still reach 1000, so 1200×800 stops at once because half of 800
        // is already below 1000.
        if (height > 1000 || width > 1000) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                if (halfHeight / inSampleSize < 1000 || halfWidth / inSampleSize < 1000) {
                    break;
                } else {
                    inSampleSize *= 2;
                }
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        InputStream openInputStream2 = getContentResolver().openInputStream(uri);
        if (openInputStream2 != null) {
            Bitmap decodeStream;
            try {
                decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
            } catch (Throwable error2) {
                kotlin.io.CloseableKt.closeFinally(openInputStream2, error2);
                throw error2;
            }
            kotlin.io.CloseableKt.closeFinally(openInputStream2, null);
            if (decodeStream != null) {
                return decodeStream;
            }
        }
        throw new IllegalArgumentException("Unable to decode bitmap from URI: " + uri);
    }

    /**
     * These getters throw UninitializedPropertyAccessException instead of returning null when
     * onCreate has not yet assigned the field.
     */
    public final EditText getEdtQues() {
        EditText editText = this.edtQues;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("edtQues");
        throw null;
    }

    public final ImageView getIvSend() {
        ImageView imageView = this.ivSend;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivSend");
        throw null;
    }

    /**
     * onCreate and onPause go through this getter, so both fail loudly if the preferences were
     * never loaded.
     */
    public final SharedPreferences getSharedAds() {
        SharedPreferences sharedPreferences = this.sharedAds;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
        throw null;
    }
}
