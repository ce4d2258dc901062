/*
 * Stand-in for the Play Billing library (not rebuilt here; the registry does not serve it), under
 * its public names. It takes no network and answers unpaid: see StubBillingClient.
 */
package com.android.billingclient.api;

/**
 * Besides Play's getters, responseCode and debugMessage are public fields, because the app's
 * code reads them directly.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
