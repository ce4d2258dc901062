/*
 * Reopens a stored chat so the user can continue it. onCreate loads the HistoryItem whose id
 * arrives as the "pos" extra and rebuilds three parallel structures: chatHistory (objects sent to
 * the server), chatViewHistory (the view copy, same index per turn) and messages (what
 * MessageAdapter shows, with system turns left out). sendChatRequest posts the new message, an
 * optional image and both arrays, and HistoryChatCallback receives the reply or error.
 * showBotReply drops the last list entry and hands the answer to a ChatUpdateRunnable on the UI
 * thread. onPause saves the daily chat counter, and onDestroy writes both arrays back to the same
 * row when shouldSave is true.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import com.android.volley.DefaultRetryPolicy;

import androidx.room.Room;

import com.android.volley.toolbox.Volley;

import app.chat.ui.MessageAdapter;

import ads.AdManager;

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

import core.AppContainer;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import helpers.EmojiUtils;

import kotlin.text.StringsKt;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.ChatUpdateRunnable;
import app.ads.HistoryChatCallback;
import app.ads.HistoryChatClickListener;

import app.model.ChatMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import history.HistoryRepository;
import history.HistoryItem;
import records.HistoryUpdateAdapter;

import app.ads2.TtsInitListener;

import com.android.volley.toolbox.JsonObjectRequest;

import com.google.gson.Gson;

public final class HistoryChatActivity extends AppCompatActivity {
    public static final int defaultPosition;
    public EditText questionInput;
    public ImageView sendButton;
    public ImageView attachButton;
    public RelativeLayout rlImg;
    public ImageView ivImg;
    public ImageView cancelButton;
    public FrameLayout adContainer;
    public SharedPreferences adsPreferences;
    public RecyclerView chatList;
    public MessageAdapter chatAdapter;
    public TextToSpeech tts;
    public Uri imageUri;
    public ImageView backButton;
    /**
     * onDestroy writes to the database only when this is true; it starts false and nothing in this
     * class sets it.
     */
    public boolean shouldSave;
    /**
     * Database id taken from the "pos" extra; onDestroy looks the same row up again with it before
     * saving.
     */
    public int chatPosition;
    public long timestamp;
    /**
     * The same list instance is handed to MessageAdapter, and showBotReply removes its last entry.
     */
    public final ArrayList messages = new ArrayList();
    /**
     * Kept index-aligned with chatViewHistory: every load step and the new-chat branch put one
     * entry into each array.
     */
    public JSONArray chatHistory = new JSONArray();
    public JSONArray chatViewHistory = new JSONArray();
    /**
     * Registered in a field initialiser so the launcher exists before the activity starts, as the
     * Activity Result API requires; the picked media goes to HistoryChatCallback mode 0.
     */
    public final androidx.activity.result.ActivityResultLauncher imagePicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new HistoryChatCallback(this, 0));

    static {
        defaultPosition = 0;
    }

    public static final void sendChatRequest(HistoryChatActivity activity, String prompt, String image) throws JSONException {
        // Throws NullPointerException at once if activity is null, before any request is built.
        activity.getClass();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message", prompt);
        // With Android's org.json, putting a null value removes the key, so a request without an
        // image carries no "image" field.
        jsonObject.put("image", image);
        // Both whole arrays are sent on every call, so the server gets the full conversation each
        // time, including any system turn.
        jsonObject.put("chat_history", activity.chatHistory);
        jsonObject.put("chat_view", activity.chatViewHistory);

        // The endpoint base comes from values returned by the native CaseHelper methods, combined
        // by EmojiUtils; "image64" is appended as the path.
        String baseUrl = EmojiUtils.decode(CaseHelper.mAIFromJNI(), EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()), CaseHelper.algLGFromJNI()).concat("image64");
        // A new Volley queue is created for each call rather than reused.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        // Method 1 is Volley's POST; a JSON response goes to HistoryChatCallback mode 1 and an
        // error to mode 2.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, baseUrl, jsonObject,
                new HistoryChatCallback(activity, 1),
                new HistoryChatCallback(activity, 2)
        );

        // Each attempt may wait up to 60 seconds, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so a repeated identical prompt still reaches the server.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492901);
        // Any exception during setup is printed and the rest of onCreate is skipped, leaving later
        // fields unset; the getters below then throw on first use.
        try {
            View viewFindViewById = findViewById(R.id.iv_back);
            // Throws if findViewById returned null, so a missing view ends setup through the
            // catch.
            Intrinsics.checkNotNullParameter(viewFindViewById, "<set-?>");
            backButton = (ImageView) viewFindViewById;
            View viewFindViewById2 = findViewById(R.id.rv_chat);
            Intrinsics.checkNotNullParameter(viewFindViewById2, "<set-?>");
            chatList = (RecyclerView) viewFindViewById2;
            View viewFindViewById3 = findViewById(R.id.edt_ques);
            Intrinsics.checkNotNullParameter(viewFindViewById3, "<set-?>");
            questionInput = (EditText) viewFindViewById3;
            View viewFindViewById4 = findViewById(R.id.iv_send);
            Intrinsics.checkNotNullParameter(viewFindViewById4, "<set-?>");
            sendButton = (ImageView) viewFindViewById4;
            View viewFindViewById5 = findViewById(R.id.iv_attach);
            Intrinsics.checkNotNullParameter(viewFindViewById5, "<set-?>");
            attachButton = (ImageView) viewFindViewById5;
            View viewFindViewById6 = findViewById(R.id.rl_input_bar);
            Intrinsics.checkNotNullParameter(viewFindViewById6, "<set-?>");
            rlImg = (RelativeLayout) viewFindViewById6;
            View viewFindViewById7 = findViewById(R.id.iv_more);
            Intrinsics.checkNotNullParameter(viewFindViewById7, "<set-?>");
            ivImg = (ImageView) viewFindViewById7;
            View viewFindViewById8 = findViewById(R.id.iv_cancel);
            Intrinsics.checkNotNullParameter(viewFindViewById8, "<set-?>");
            cancelButton = (ImageView) viewFindViewById8;
            View viewFindViewById9 = findViewById(R.id.ad_container);
            Intrinsics.checkNotNullParameter(viewFindViewById9, "<set-?>");
            adContainer = (FrameLayout) viewFindViewById9;
            // The Room database is built once and kept in AppContainer for later screens;
            // main-thread queries are allowed because findById here and the update in onDestroy
            // both run on the UI thread.
            if (AppContainer.database == null) {
                androidx.room.RoomDatabase.Builder builder = Room.databaseBuilder(this, HyDatabase.class, "PistaChatBotDB");
                builder.allowMainThreadQueries();
                AppContainer.database = (HyDatabase) builder.build();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
            adsPreferences = sharedPreferences;
            // A banner is shown only when the "ads" flag is on (true by default) and the user is
            // not subscribed. If LabelActivity.adManager is null, no banner is shown but the
            // container stays visible.
            if (getAdsPreferences().getBoolean("ads", true) && !getAdsPreferences().getBoolean("is_subscribed", false)) {
                AdManager adManager = LabelActivity.adManager;
                if (adManager != null) {
                    FrameLayout container = this.adContainer;
                    if (container != null) {
                        adManager.showBanner(this, container);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                        throw null;
                    }
                }
            } else {
                FrameLayout frameLayout = this.adContainer;
                if (frameLayout != null) {
                    // 8 is View.GONE, so the empty ad area takes no layout space.
                    frameLayout.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                    throw null;
                }
            }
            // The daily chat counter starts over when the stored date is not today
            CharSequence charSequenceString = getAdsPreferences().getString("date", "");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = new Date();
            // Today is formatted the same "dd-MM-yyyy" way as onPause stores it, so plain string
            // equality decides whether the saved counter belongs to today.
            if (!Intrinsics.areEqual(charSequenceString, simpleDateFormat.format(date))) {
                AppContainer.chatCount = 0;
            } else {
                AppContainer.chatCount = getAdsPreferences().getInt("chatCount", 0);
            }
            // Without the extra the id defaults to 0. If no row matches, history is null and a
            // fresh conversation is started below.
            int intExtra = getIntent().getIntExtra("pos", 0);
            this.chatPosition = intExtra;
            HistoryItem history = AppContainer.database.getDao().findById(intExtra);
            try {
                if (history != null) {
                    String str = history.historyJson;
                    // Each stored text must be an object with a "values" array whose items wrap
                    // their fields in "nameValuePairs"; the loop unwraps that shape, and onDestroy
                    // writes the arrays back with Gson.toJson.
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("values");
                    JSONArray jSONArray2 = new JSONObject(history.viewJson).getJSONArray("values");
                    // The count comes from the history array while the view array is read at the
                    // same index. A shorter view array makes getJSONObject throw, which ends setup
                    // in the inner catch before the adapter is attached.
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        // Only these unwrapped inner objects are re-added to the arrays, so
                        // in-memory entries hold plain role/content keys like the new-chat system
                        // entry.
                        JSONObject jSONObject3 = jSONObject.getJSONObject("nameValuePairs");
                        JSONObject jSONObject4 = jSONObject2.getJSONObject("nameValuePairs");
                        String strString = jSONObject4.getString("content");
                        String strString2 = jSONObject4.getString("role");
                        // image_url is optional per turn; absent keys become an empty string for
                        // ChatMessage.
                        String strString3 = jSONObject4.has("image_url") ? jSONObject4.getString("image_url") : "";
                        // System prompts are kept in the history but not shown
                        if (!StringsKt.equals(strString2, "system", true)) {
                            Intrinsics.checkNotNull(strString);
                            // This is a literal replace, not a regex: it removes every backslash
                            // from the displayed text only, so a\"b shows as a"b while
                            // chatViewHistory keeps the original.
                            String strO = StringsKt.replace(strString, "\\", "", false);
                            // "user" in any letter case becomes "me"; every other role, such as an
                            // assistant turn, is shown as "bot".
                            if (StringsKt.equals(strString2, "user", true)) {
                                strString2 = "me";
                            } else {
                                strString2 = "bot";
                            }
                            this.messages.add(new ChatMessage(strO, strString2, strString3));
                        }
                        // System turns skip the display list but still go into both arrays, so
                        // later requests keep sending them.
                        this.chatHistory.put(jSONObject3);
                        this.chatViewHistory.put(jSONObject4);
                    }
                } else {
                    // One JSONObject instance is put into both arrays, so a change made through
                    // either array would appear in both.
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("role", "system");
                    jSONObject5.put("content", "You are a helpful assistant.");
                    this.chatHistory.put(jSONObject5);
                    this.chatViewHistory.put(jSONObject5);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // The list fills from the bottom, so the newest message is visible when the screen
                // opens.
                linearLayoutManager.setStackFromEnd(true);
                RecyclerView recyclerView = this.chatList;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                    throw null;
                }
                recyclerView.setLayoutManager(linearLayoutManager);
                // One TextToSpeech is shared across the app and created only the first time, on
                // the application context so that it keeps no screen alive. onPause stops it but
                // never shuts it down.
                if (MainApplication.tts == null) {
                    TtsInitListener initListener = new TtsInitListener(1);
                    MainApplication.tts = new TextToSpeech(getApplicationContext(), initListener);
                }
                TextToSpeech textToSpeech = MainApplication.tts;
                Intrinsics.checkNotNullParameter(textToSpeech, "<set-?>");
                this.tts = textToSpeech;
                // The adapter shares the app-wide TextToSpeech instance.
                MessageAdapter messageAdapter = new MessageAdapter(this.messages, textToSpeech);
                this.chatAdapter = messageAdapter;
                RecyclerView recyclerView2 = this.chatList;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(messageAdapter);
                    View imageView = this.backButton;
                    if (imageView != null) {
                        // Modes 0–3 of HistoryChatClickListener serve back, attach, cancel and
                        // send respectively.
                        imageView.setOnClickListener(new HistoryChatClickListener(this, 0));
                        View imageView2 = this.attachButton;
                        if (imageView2 != null) {
                            imageView2.setOnClickListener(new HistoryChatClickListener(this, 1));
                            View imageView3 = this.cancelButton;
                            if (imageView3 != null) {
                                imageView3.setOnClickListener(new HistoryChatClickListener(this, 2));
                                getSendButton().setOnClickListener(new HistoryChatClickListener(this, 3));
                                MainApplication.logEvent("HistoryChatActivityScreen");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ivCancel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivAttach");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                    throw null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AppContainer.database is used without a null check, so this relies on onCreate having
        // built it.
        if (this.shouldSave) {
            // The row is fetched again by id; if it no longer exists, nothing is written.
            HistoryItem history = AppContainer.database.getDao().findById(this.chatPosition);
            if (history != null) {
                history.historyJson = new Gson().toJson(this.chatHistory);
                history.viewJson = new Gson().toJson(this.chatViewHistory);
                HistoryRepository dao = AppContainer.database.getDao();
                // This performs a Room update by hand: the statement is bound and run inside a
                // transaction on the calling thread.
                androidx.room.RoomDatabase roomDatabase = (HyDatabase_Impl) dao.database;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    HistoryUpdateAdapter updateAdapter = (HistoryUpdateAdapter) dao.updateAdapter;
                    androidx.sqlite.db.SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, history);
                        statement.executeUpdateDelete();
                    } finally {
                        // Releasing in finally returns the statement to the adapter even when the
                        // update throws.
                        updateAdapter.release(statement);
                    }
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached;
                    // otherwise the update is rolled back.
                    roomDatabase.endTransaction();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If onCreate failed before the TextToSpeech was assigned, this path throws on every
        // pause.
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            // Any speech still playing stops when the screen leaves the foreground.
            textToSpeech.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tts");
            throw null;
        }
        // Today's date and the current counter are saved together, so onCreate on the same day
        // restores the count and on a later day resets it. apply() writes the file in the
        // background.
        String strFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        SharedPreferences.Editor editorEdit = getAdsPreferences().edit();
        editorEdit.putString("date", strFormat);
        editorEdit.putInt("chatCount", AppContainer.chatCount);
        editorEdit.apply();
    }

    /**
     * The list must be non-empty: with no messages, size() - 1 is -1 and remove throws
     * IndexOutOfBoundsException. The removal happens on the calling thread, while the update with
     * role "bot" and no image is posted to the UI thread.
     */
    public final void showBotReply(String prompt) {
        this.messages.remove(this.messages.size() - 1);
        runOnUiThread(new ChatUpdateRunnable(this, prompt, "bot", "", 1));
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a
     * power-of-two inSampleSize. Each stream is closed by closeFinally whether or not decoding
     * throws. A missing file makes openInputStream throw FileNotFoundException; a null second
     * stream or an undecodable image ends in IllegalArgumentException.
     */
    public final Bitmap decodeSampledBitmap(Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream openInputStream = getContentResolver().openInputStream(uri);
        if (openInputStream != null) {
            try {
                BitmapFactory.decodeStream(openInputStream, null, options);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openInputStream, null);
        }
        // If the first stream was null, no bounds were read and both sizes stay 0, so the sample
        // size stays 1.
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // Halve the sample size until both sides fit within 1000 pixels
        if (height > 1000 || width > 1000) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Both halves must still be at least 1000 for the factor to double. For example,
            // 3000x4000 gives halves 1500x2000; at factor 1 both pass, so it becomes 2; at 2,
            // 1500/2 = 750 fails, so the result decodes at about 1500x2000. A 5000x800 image keeps
            // factor 1 because its half width of 400 fails at once.
            while (halfHeight / sampleSize >= 1000 && halfWidth / sampleSize >= 1000) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        InputStream openInputStream2 = getContentResolver().openInputStream(uri);
        if (openInputStream2 != null) {
            Bitmap bitmapDecodeStream;
            try {
                bitmapDecodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(openInputStream2, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openInputStream2, null);
            if (bitmapDecodeStream != null) {
                return bitmapDecodeStream;
            }
        }
        throw new IllegalArgumentException("Unable to decode bitmap from URI: " + uri);
    }

    /**
     * This getter and the two below throw UninitializedPropertyAccessException if onCreate never
     * assigned the field, for example after setup failed early.
     */
    public final EditText getQuestionInput() {
        EditText editText = this.questionInput;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("edtQues");
        throw null;
    }

    public final ImageView getSendButton() {
        ImageView imageView = this.sendButton;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivSend");
        throw null;
    }

    /**
     * onPause calls this, so a failure before the preferences were assigned makes every later
     * pause throw as well.
     */
    public final SharedPreferences getAdsPreferences() {
        SharedPreferences sharedPreferences = this.adsPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
        throw null;
    }
}
