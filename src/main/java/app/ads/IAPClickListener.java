/*
 * Handles clicks on the subscription screen by mode: closing to MainActivity, choosing one of
 * three plans, or starting the purchase. Each plan choice shows one of llWeekS, llMonthS and
 * llYearS, sets the trial switch, and stores the matching ProductDetails from activity.products in
 * activity.billingHelper. The purchase click reads only that field, so a plan must be chosen first
 * or it shows a toast instead of buying. The purchase itself builds BillingFlowParams from the
 * first subscription offer and hands them to the BillingClient held by the MainApplication
 * singleton.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class IAPClickListener implements View.OnClickListener {
    public final int mode;
    public final IAPActivity activity;

    public IAPClickListener(IAPActivity iAPActivity, int i) {
        this.mode = i;
        this.activity = iAPActivity;
    }

    @Override
    public final void onClick(View view) {
        IAPActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int state = IAPActivity.initialState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch always goes to MainActivity and finishes the subscription screen,
                // and ListenerRegistry kind 0 reuses it for the back button.
                activity.startActivity(new android.content.Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 1: {
                int state = IAPActivity.initialState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view2 = activity.llWeekS;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llWeekS");
                    throw null;
                }
                view2.setVisibility(0);
                View view3 = activity.llMonthS;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llMonthS");
                    throw null;
                }
                view3.setVisibility(8);
                View view4 = activity.llYearS;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llYearS");
                    throw null;
                }
                view4.setVisibility(8);
                SwitchCompat switchCompat = activity.trialSwitch;
                if (switchCompat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scTrial");
                    throw null;
                }
                // Weekly and yearly clear the trial switch, while monthly checks it.
                switchCompat.setChecked(false);
                Iterable iterable = activity.products;
                ProductDetails selected = null;
                if (iterable != null) {
                    for (Object next : iterable) {
                        // Product ids are compared with a string resource looked up by numeric id,
                        // and the first match wins. If nothing matches, or products is still null,
                        // billingHelper becomes null, and the purchase click will then show No
                        // subscription selected.
                        if (Intrinsics.areEqual(((ProductDetails) next).getProductId(), activity.getString(2131755009))) {
                            selected = (ProductDetails) next;
                            break;
                        }
                    }
                }
                activity.billingHelper = selected;
                return;
            }
            case 2: {
                int state = IAPActivity.initialState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view5 = activity.llWeekS;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llWeekS");
                    throw null;
                }
                view5.setVisibility(8);
                View view6 = activity.llMonthS;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llMonthS");
                    throw null;
                }
                view6.setVisibility(0);
                View view7 = activity.llYearS;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llYearS");
                    throw null;
                }
                view7.setVisibility(8);
                SwitchCompat switchCompat2 = activity.trialSwitch;
                if (switchCompat2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scTrial");
                    throw null;
                }
                // IAPPlanCheckedListener calls this same mode 2 branch when its button turns on,
                // so both routes leave the monthly product selected.
                switchCompat2.setChecked(true);
                Iterable iterable2 = activity.products;
                ProductDetails selected = null;
                if (iterable2 != null) {
                    for (Object next2 : iterable2) {
                        if (Intrinsics.areEqual(((ProductDetails) next2).getProductId(), activity.getString(2131755008))) {
                            selected = (ProductDetails) next2;
                            break;
                        }
                    }
                }
                activity.billingHelper = selected;
                return;
            }
            case 3: {
                int state = IAPActivity.initialState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View view8 = activity.llWeekS;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llWeekS");
                    throw null;
                }
                view8.setVisibility(8);
                View view9 = activity.llMonthS;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llMonthS");
                    throw null;
                }
                view9.setVisibility(8);
                View view10 = activity.llYearS;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llYearS");
                    throw null;
                }
                view10.setVisibility(0);
                SwitchCompat switchCompat3 = activity.trialSwitch;
                if (switchCompat3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scTrial");
                    throw null;
                }
                switchCompat3.setChecked(false);
                Iterable iterable3 = activity.products;
                ProductDetails selected = null;
                if (iterable3 != null) {
                    for (Object next3 : iterable3) {
                        if (Intrinsics.areEqual(((ProductDetails) next3).getProductId(), activity.getString(2131755010))) {
                            selected = (ProductDetails) next3;
                            break;
                        }
                    }
                }
                activity.billingHelper = selected;
                return;
            }
            default: {
                int state = IAPActivity.initialState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // billingHelper holds the plan last chosen by modes 1 to 3, or null if no product
                // matched.
                ProductDetails product = activity.billingHelper;
                if (product != null) {
                    List<ProductDetails.SubscriptionOfferDetails> arrayList = product.getSubscriptionOfferDetails();
                    // Only the first subscription offer is used. With no offers, the token is
                    // empty and the check below throws IllegalArgumentException out of onClick.
                    ProductDetails.SubscriptionOfferDetails offer = arrayList != null && !arrayList.isEmpty() ? arrayList.get(0) : null;
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    paramsBuilder.setProductDetails(product);
                    String str2 = offer != null ? offer.getOfferToken() : "";
                    if (TextUtils.isEmpty(str2)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.setOfferToken(str2);
                    // Each billing flow carries exactly one product.
                    List list = Collections.singletonList(paramsBuilder.build());
                    ArrayList arrayList2 = new ArrayList(list);
                    boolean isEmpty = arrayList2.isEmpty();
                    if (!isEmpty) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(arrayList2).build();
                        boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                        if (hasOldPurchase && !TextUtils.isEmpty(null)) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // If the application's BillingClient is null, the click does nothing.
                        // Nothing in this method handles the purchase result.
                        BillingClient billingClient = MainApplication.instance.billingClient;
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(activity, flowParams);
                            return;
                        }
                        return;
                    }
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                // Reached when no plan was chosen or the chosen plan's product id was not found.
                android.widget.Toast.makeText(activity, "No subscription selected", 0).show();
                return;
            }
        }
    }
}
