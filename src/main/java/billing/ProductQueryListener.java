/*
 * Handles the billing library's product-details answer for IAPActivity. On success it moves to the
 * UI thread, stores a copy of the list in activity.products, and writes each product's post-trial
 * price into the text view whose string resource matches the product id. A failed answer is only
 * logged, and products and the price texts keep their earlier values. kind is stored but never
 * read here.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the answer to IAPActivity's product query (kind 1, the only kind built). It keeps the
 * products for the plan taps and shows each plan's price; it selects no plan.
 */
public final class ProductQueryListener implements ProductDetailsResponseListener {
    public final IAPActivity activity;
    public final int kind;

    public ProductQueryListener(IAPActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> details) {
        // Response code 0 is the library's OK. A null list is treated as a failure as well.
        if (billingResult.responseCode != 0 || details == null) {
            Log.e("IAPActivity", "Product query failed: " + billingResult.debugMessage);
            return;
        }
        IAPActivity activity = this.activity;
        // Views and products are touched only inside runOnUiThread, because views may be changed
        // only on the UI thread.
        activity.runOnUiThread(() -> {
            // A copy, so later changes to the library's list do not reach products. It replaces
            // any earlier list as a whole.
            activity.products = new ArrayList<>(details);
            for (ProductDetails product : details) {
                String price = finalPrice(product);
                String productId = product.getProductId();
                // Ids are compared with string resources. A product that matches none of them is
                // still kept in products but is shown nowhere.
                if (productId.equals(activity.getString(2131755009))) {
                    activity.weekPriceText.setText(price);
                } else if (productId.equals(activity.getString(2131755008))) {
                    // The monthly plan carries the trial switch.
                    activity.monthPriceText.setText(price);
                    activity.trialPriceText.setText(price);
                } else if (productId.equals(activity.getString(2131755010))) {
                    activity.yearPriceText.setText(price);
                }
            }
        });
    }

    /**
     * The formatted price of the last pricing phase of the first offer, i.e. the price after any
     * trial; null (an empty text) when the product has no offer or no phase.
     */
    public static String finalPrice(ProductDetails product) {
        // Null for a product that is not a subscription, which gives the null result here.
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        if (phases.isEmpty()) {
            return null;
        }
        // With phases [free for 3 days, then 4.99 weekly], the last phase is returned, so the
        // result is the 4.99 price. With a single phase, that phase is returned.
        return phases.get(phases.size() - 1).getFormattedPrice();
    }
}
