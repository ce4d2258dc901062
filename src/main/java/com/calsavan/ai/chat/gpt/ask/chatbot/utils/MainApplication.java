/*
 * Process-wide Application that sets up the ads SDK, app-open ads, Firebase analytics,
 * text-to-speech and, when enabled, Google Play Billing. Activities reach it through the static
 * fields and logEvent. Billing runs from startConnection to onBillingSetupFinished to
 * queryPurchases. New purchases arrive in onPurchasesUpdated and pass through handlePurchase and
 * handleProducts to setSubscribed. setSubscribed stores the flag in the "ads" preferences that the
 * activities read before showing ads.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.utils;

import app.ads.IAPUiUpdater;

import checks.Preconditions;

import app.ads2.AppOpenAdManager;
import app.ads2.MultiTask;
import app.ads2.PurchaseRestorer;
import app.ads2.TtsInitListener;

import config.AdConfig;


import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;


import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.d8;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adsclient.ClientFlags;
import adsclient.InitializationTask;
import adsclient.MobileAdsSettings;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import adutil.AdExecutors;
import adutil.AdLog;

import startup.InitCompleteListener;

import com.google.firebase.FirebaseApp;

import com.android.billingclient.api.QueryPurchasesParams;

import com.android.billingclient.api.AcknowledgePurchaseParams;

public class MainApplication extends Application implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Assigned near the end of onCreate, after ads, Firebase and TTS setup, so it is still null
     * while those run.
     */
    public static MainApplication instance;
    /**
     * Shared text-to-speech engine, stopped and shut down in onTerminate.
     */
    public static TextToSpeech tts;
    public static FirebaseAnalytics firebaseAnalytics;
    public BillingClient billingClient;
    /**
     * When non-null, setSubscribed posts a UI update to this activity. Nothing in this class
     * assigns it.
     */
    public IAPActivity iapActivity;

    /**
     * The event name also fills the item id and item name. For example, "SocialActivityScreen" is
     * logged with both params set to "SocialActivityScreen". firebaseAnalytics must already be set
     * by onCreate.
     */
    public static void logEvent(String event) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event);
        firebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        InitCompleteListener initListener = new InitCompleteListener();
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        Object lock = settings.lock;
        // The labelled block lets the first two cases leave ads setup early while the rest of
        // onCreate still runs.
        adsInit: {
            synchronized (lock) {
                // If another initialization is under way, the listener only joins the queue.
                if (settings.initializing) {
                    settings.initListeners.add(initListener);
                    break adsInit;
                }
                // If already initialized, only the adapter statuses are read. checkState throws
                // when settingManager is null, and a RemoteException is just logged.
                if (settings.initialized) {
                    synchronized (settings.managerLock) {
                        Preconditions.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                                settings.settingManager != null);
                        try {
                            MobileAdsSettings.toStatus(settings.settingManager.getAdapterStatuses());
                        } catch (RemoteException e) {
                            AdLog.logError("Unable to get Initialization status.");
                        }
                    }
                    break adsInit;
                }
                // Setting initializing while still holding the lock sends any concurrent caller
                // into the queueing branch instead of a second initialization.
                settings.initializing = true;
                settings.initListeners.add(initListener);
            }
            synchronized (settings.managerLock) {
                try {
                    // A RemoteException from connecting or configuring is logged, and the dispatch
                    // below still runs.
                    settings.connect(this);
                    settings.settingManager.setInitListener(new Yl(settings, 1));
                    settings.settingManager.setAdapterCreator(new Ma());
                    // Null checks on the request configuration.
                    settings.requestConfiguration.getClass();
                    settings.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    AdLog.logException("MobileAdsSettingManager initialization failed", e);
                }
                F7.a(this);
                dispatch: {
                    // Where initialization runs: d8.a.p() and F7.ya both true send it to
                    // AdExecutors.background as mode 0. Otherwise d8.b.p() and F7.ya send it to
                    // AdExecutors.worker as mode 1, and every other case calls initializeNow here.
                    // For example, d8.a true with F7.ya false falls through, and since the second
                    // test reads the same F7.ya it runs on the calling thread.
                    if ((Boolean) d8.a.p()) {
                        B7 flag = F7.ya;
                        if ((Boolean) ClientFlags.instance.flags.get(flag)) {
                            AdLog.logInfo("Initializing on bg thread");
                            AdExecutors.background.execute(new InitializationTask(settings, this, 0));
                            break dispatch;
                        }
                    }
                    if ((Boolean) d8.b.p()) {
                        B7 flag = F7.ya;
                        if ((Boolean) ClientFlags.instance.flags.get(flag)) {
                            AdExecutors.worker.execute(new InitializationTask(settings, this, 1));
                        } else {
                            AdLog.logInfo("Initializing on calling thread");
                            settings.initializeNow(this);
                        }
                    } else {
                        AdLog.logInfo("Initializing on calling thread");
                        settings.initializeNow(this);
                    }
                }
            }
        }

        new AppOpenAdManager(this);

        // The default Firebase app is initialized before FirebaseAnalytics.getInstance, which
        // depends on it.
        FirebaseApp.initializeApp(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        tts = new TextToSpeech(this, new TtsInitListener(0));

        instance = this;

        // When this resource is false, billingClient stays null. queryPurchases then returns at
        // once and onTerminate skips endConnection.
        if (getResources().getBoolean(R.bool.useGoogleBilling)) {

            BillingClient client;
            // This application receives purchase updates as the listener. startConnection(this)
            // later reports to onBillingSetupFinished or onBillingServiceDisconnected.
            client = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
            billingClient = client;
            client.startConnection(this);
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Once billing is connected, the subscription flag is set again from the purchases billing
     * reports, so it follows a purchase that was cancelled or made on another device.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK. Any other setup result leaves the stored
        // flag unchanged.
        if (billingResult.responseCode == 0) {
            queryPurchases(false);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Each purchase in an OK result is handled in list order. Code 1 is the user cancelling,
        // and every other code is logged with the billing debug message.
        if (billingResult.responseCode == 0 && purchases != null) {
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                handlePurchase(it.next());
            }
        } else if (billingResult.responseCode == 1) {
            Log.d("IAPActivity", "Purchase canceled by user.");
        } else {
            Log.e("IAPActivity", "Purchase failed:" + billingResult.debugMessage);
        }
    }

    /**
     * Only subscription purchases are queried, and the result goes to PurchaseRestorer along with
     * the restored flag.
     */
    public final void queryPurchases(boolean restored) {
        BillingClient client = this.billingClient;
        if(client == null) return;
        PurchaseRestorer restorer = new PurchaseRestorer(this, restored);
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), restorer);
    }

    public final void handlePurchase(Purchase purchase) {
        // A purchase whose purchaseState is 4 is ignored. A missing state reads as 1, so that
        // purchase is processed.
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            JSONObject json = purchase.c;
            // A missing "acknowledged" key counts as acknowledged, so the purchase goes straight
            // to handleProducts. Otherwise it is acknowledged first and MultiTask receives the
            // result.
            if(!json.optBoolean("acknowledged", true)) {
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // absent.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        new MultiTask(this, 0, purchase));
            }
            else {
                handleProducts(purchase);
            }
        }
    }

    /**
     * Collects product ids from the "productIds" array when that key exists, else from a single
     * "productId". For example, ["com.prof.aic.monthly", "x"] sets the flag to true once and
     * ignores "x". This method never sets the flag to false.
     */
    public final void handleProducts(Purchase purchase) {
        List<String> products = new ArrayList<>();
        JSONObject json = purchase.c;
        if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    products.add(array.optString(i));
                }
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        for (String productId : products) {
            switch (productId) {
                case "com.prof.aic.weekly":
                case "com.prof.aic.yearly":
                case "com.prof.aic.monthly":
                    setSubscribed(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * apply writes to disk asynchronously but updates the in-memory preferences at once. So the
     * getBoolean below already returns the value just stored, and AdConfig.isSubscribed matches
     * it.
     */
    public final void setSubscribed(boolean value) {
        SharedPreferences sharedAds = getSharedPreferences("ads", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedAds.edit();
        editor.putBoolean("is_subscribed", value);
        editor.apply();
        AdConfig.isSubscribed = sharedAds.getBoolean("is_subscribed", false);

        if (iapActivity != null) {
            // Posting to the main looper runs the IAP UI update on the main thread, whichever
            // thread called setSubscribed.
            new Handler(Looper.getMainLooper())
                    .post(new IAPUiUpdater(value, iapActivity));
        }
    }
}
