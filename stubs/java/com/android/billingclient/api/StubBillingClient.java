/*
 * Stand-in for the Play Billing library (not rebuilt here; the registry does not serve it), under
 * its public names. It takes no network and answers unpaid: see StubBillingClient.
 */
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The client build() returns. Callbacks run synchronously on the calling thread. It knows no
 * purchase of its own: queryPurchasesAsync reports only what a test passed to
 * setPurchasesForTest, and launchBillingFlow always ends as canceled by the user.
 */
public final class StubBillingClient extends BillingClient {
    public static final String PRICE = "$0.00";

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    StubBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Test hook: the purchases later queries report. No argument clears them. */
    public static void setPurchasesForTest(Purchase... purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchases.addAll(Arrays.asList(purchases));
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<ProductDetails>());
            return;
        }
        // Every requested id gets details with one subscription offer, whatever its type, unlike
        // Play Billing, which returns only the products it knows and gives in-app products no
        // subscription offers.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String id = product.getProductId();
            details.add(new ProductDetails(id, product.getProductType(), "stub-offer-" + id, PRICE));
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = ready
                ? result(BillingResponseCode.USER_CANCELED, "The billing stand-in has no purchase flow.")
                : disconnected();
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
        return result;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList());
            return;
        }
        List<Purchase> purchases;
        // params is ignored, so every test purchase is reported whatever its type, unlike Play
        // Billing, which filters by product type.
        synchronized (testPurchases) {
            purchases = new ArrayList<>(testPurchases);
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Any token is accepted, unlike Play Billing, which rejects tokens it does not know.
        listener.onAcknowledgePurchaseResponse(ready ? result(BillingResponseCode.OK, "") : disconnected());
    }
}
