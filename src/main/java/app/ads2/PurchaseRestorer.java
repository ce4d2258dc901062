/*
 * Handles the result of a purchase query. Each purchase found goes to the application; when there
 * are none, the user is marked unsubscribed and the purchase screen is refreshed on the main
 * thread.
 */
package app.ads2;

import app.ads.IAPUiUpdater;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.List;

public final class PurchaseRestorer implements PurchasesResponseListener {

    public final MainApplication app;
    public final boolean navigateAfterRestore;

    public PurchaseRestorer(MainApplication app, boolean navigateAfterRestore) {
        this.app = app;
        this.navigateAfterRestore = navigateAfterRestore;
    }

    @Override
    public void onQueryPurchasesResponse(
            BillingResult billingResult, List<Purchase> purchases) {
        FirebaseAnalytics mFirebaseAnalytics = MainApplication.firebaseAnalytics;
        MainApplication mainApp = app;
        if (billingResult.responseCode == 0) {

            // setSubscribed is not called on this path; each purchase is handed to handlePurchase.
            if (!purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    mainApp.handlePurchase(purchase);
                }
            } else {
                Log.d("IAPActivity", "No active purchases to restore");
                // The updater is queued on the main looper, so it runs on the main thread whatever
                // thread delivered this response.
                new Handler(Looper.getMainLooper())
                        .post(new IAPUiUpdater(mainApp, navigateAfterRestore));
                mainApp.setSubscribed(false);
            }
        } else {
            // When the query fails, the subscription state is left unchanged.
            Log.e("IAPActivity", "Failed to query purchases: " + billingResult.debugMessage);
        }
    }
}
