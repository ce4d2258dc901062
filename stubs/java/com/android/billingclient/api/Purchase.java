/*
 * Stand-in for the Play Billing library (not rebuilt here; the registry does not serve it), under
 * its public names. It takes no network and answers unpaid: see StubBillingClient.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play's JSON describes it. Besides Play's getOriginalJson, the parsed JSON is the
 * public field c, because the app's code reads it directly.
 */
public final class Purchase {
    private final String originalJson;
    public final JSONObject c;

    /**
     * The signature is dropped; Play Billing's Purchase keeps it for getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
