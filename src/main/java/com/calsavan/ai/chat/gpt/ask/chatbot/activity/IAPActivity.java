/*
 * Shows the subscription purchase screen. onCreate binds the plan views and registers a back-press
 * callback. When the "ads" preferences mark the user as subscribed, it disables the continue
 * control. It also stores this activity on MainApplication.instance.iapActivity and starts an
 * asynchronous query for three subscription products, whose result goes to ProductQueryListener.
 * Clicks on close, the three plan rows and continue go to IAPClickListener modes 0–4, the trial
 * switch goes to IAPPlanCheckedListener and restore goes to IAPStartClickListener. onDestroy
 * clears the application's reference again.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.activity;

import com.android.billingclient.api.BillingClient;

import com.android.billingclient.api.ProductDetails;

import com.android.billingclient.api.QueryProductDetailsParams;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import billing.ProductQueryListener;

import com.calsavan.ai.chat.gpt.ask.chatbot.R;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.ads.IAPClickListener;
import app.ads.IAPPlanCheckedListener;
import app.ads.IAPStartClickListener;
import app.ads.ListenerRegistry;


public final class IAPActivity extends AppCompatActivity {
    public static final int initialState;
    public TextView subtitleText;
    public LinearLayout weekLayout;
    public LinearLayout yearLayout;
    public LinearLayout monthLayout;
    public LinearLayout llWeekS;
    public LinearLayout llYearS;
    public LinearLayout llMonthS;
    public RelativeLayout continueLayout;
    public SwitchCompat trialSwitch;
    public ImageView closeButton;
    public ImageView arrowIcon;
    public TextView restoreButton;
    public TextView continueText;
    public TextView weekPriceText;
    public TextView monthPriceText;
    public TextView yearPriceText;
    public TextView trialPriceText;
    public TextView headerTitle;
    public TextView headerSubtitle;

    public SharedPreferences adsPreferences;
    /**
     * Not assigned anywhere in this class.
     */
    public ProductDetails billingHelper;
    public ArrayList products;
    /**
     * Added to the dispatcher with this activity as lifecycle owner, so it handles back presses
     * only while the screen is started and is removed when it is destroyed.
     */
    public final ListenerRegistry backPressedCallback = new ListenerRegistry(this, 0);

    static {
        initialState = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492902);
        // Any exception during setup is printed and everything after it, including the product
        // query and the click listeners, is skipped.
        try {
            View viewFindViewById = findViewById(R.id.iv_close);
            Intrinsics.checkNotNullParameter(viewFindViewById, "<set-?>");
            closeButton = (ImageView) viewFindViewById;
            View viewFindViewById2 = findViewById(R.id.tv_restore);
            Intrinsics.checkNotNullParameter(viewFindViewById2, "<set-?>");
            restoreButton = (TextView) viewFindViewById2;
            View viewFindViewById3 = findViewById(R.id.tv_sub_title);
            Intrinsics.checkNotNullParameter(viewFindViewById3, "<set-?>");
            subtitleText = (TextView) viewFindViewById3;
            View viewFindViewById4 = findViewById(R.id.sc_trial);
            Intrinsics.checkNotNullParameter(viewFindViewById4, "<set-?>");
            trialSwitch = (SwitchCompat) viewFindViewById4;
            View viewFindViewById5 = findViewById(R.id.ll_weekly_plan);
            Intrinsics.checkNotNullParameter(viewFindViewById5, "<set-?>");
            weekLayout = (LinearLayout) viewFindViewById5;
            View viewFindViewById6 = findViewById(R.id.ll_yearly_plan);
            Intrinsics.checkNotNullParameter(viewFindViewById6, "<set-?>");
            yearLayout = (LinearLayout) viewFindViewById6;
            View viewFindViewById7 = findViewById(R.id.ll_monthly_plan);
            Intrinsics.checkNotNullParameter(viewFindViewById7, "<set-?>");
            monthLayout = (LinearLayout) viewFindViewById7;
            View viewFindViewById8 = findViewById(R.id.ll_starter);
            Intrinsics.checkNotNullParameter(viewFindViewById8, "<set-?>");
            llWeekS = (LinearLayout) viewFindViewById8;
            View viewFindViewById9 = findViewById(R.id.ll_pro);
            Intrinsics.checkNotNullParameter(viewFindViewById9, "<set-?>");
            llYearS = (LinearLayout) viewFindViewById9;
            View viewFindViewById10 = findViewById(R.id.ll_essential);
            Intrinsics.checkNotNullParameter(viewFindViewById10, "<set-?>");
            llMonthS = (LinearLayout) viewFindViewById10;
            View viewFindViewById11 = findViewById(R.id.rl_continue);
            Intrinsics.checkNotNullParameter(viewFindViewById11, "<set-?>");
            continueLayout = (RelativeLayout) viewFindViewById11;
            View viewFindViewById12 = findViewById(R.id.iv_arrow);
            Intrinsics.checkNotNullParameter(viewFindViewById12, "<set-?>");
            arrowIcon = (ImageView) viewFindViewById12;
            View viewFindViewById13 = findViewById(R.id.tv_continue);
            Intrinsics.checkNotNullParameter(viewFindViewById13, "<set-?>");
            continueText = (TextView) viewFindViewById13;
            View viewFindViewById14 = findViewById(R.id.tv_weekly_price);
            Intrinsics.checkNotNullParameter(viewFindViewById14, "<set-?>");
            weekPriceText = (TextView) viewFindViewById14;
            View viewFindViewById15 = findViewById(R.id.tv_monthly_price);
            Intrinsics.checkNotNullParameter(viewFindViewById15, "<set-?>");
            monthPriceText = (TextView) viewFindViewById15;
            View viewFindViewById16 = findViewById(R.id.tv_yearly_price);
            Intrinsics.checkNotNullParameter(viewFindViewById16, "<set-?>");
            yearPriceText = (TextView) viewFindViewById16;
            View viewFindViewById17 = findViewById(R.id.tv_trial_price);
            Intrinsics.checkNotNullParameter(viewFindViewById17, "<set-?>");
            trialPriceText = (TextView) viewFindViewById17;
            View viewFindViewById18 = findViewById(R.id.tv_title);
            Intrinsics.checkNotNullParameter(viewFindViewById18, "<set-?>");
            headerTitle = (TextView) viewFindViewById18;
            View viewFindViewById19 = findViewById(R.id.tv_sub_title_two);
            Intrinsics.checkNotNullParameter(viewFindViewById19, "<set-?>");
            headerSubtitle = (TextView) viewFindViewById19;
            // Mode 0 is private mode; this is the same "ads" file in which the chat screens keep
            // the subscription flag and chat counter.
            SharedPreferences sharedPreferences = getSharedPreferences("ads", 0);
            Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
            adsPreferences = sharedPreferences;
            getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
            SharedPreferences sharedPreferences2 = this.adsPreferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedAds");
                throw null;
            }
            // Subscribed users cannot start another purchase
            if (sharedPreferences2.getBoolean("is_subscribed", false)) {
                ImageView imageView = this.arrowIcon;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivArrow");
                    throw null;
                }
                // 8 is View.GONE, so the arrow is removed from the layout.
                imageView.setVisibility(8);
                getContinueLayout().setEnabled(false);
                getContinueLayout().setClickable(false);
                TextView textView = this.continueText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContinue");
                    throw null;
                }
                textView.setText(getString(2131755321));
            }
            // The reference lives only while this screen exists; onDestroy sets it back to null.
            MainApplication.instance.iapActivity = this;
            // The query runs before the listeners are attached, and its result arrives
            // asynchronously through ProductQueryListener.
            queryProducts();
            View imageView2 = this.closeButton;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                throw null;
            }
            // Close uses IAPClickListener mode 0, the weekly, monthly and yearly rows use modes
            // 1–3, and continue uses mode 4.
            imageView2.setOnClickListener(new IAPClickListener(this, 0));
            View textView2 = this.restoreButton;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvRestore");
                throw null;
            }
            textView2.setOnClickListener(new IAPStartClickListener());
            SwitchCompat switchCompat = this.trialSwitch;
            if (switchCompat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scTrial");
                throw null;
            }
            // Trial-switch changes go to IAPPlanCheckedListener mode 0.
            switchCompat.setOnCheckedChangeListener(new IAPPlanCheckedListener(this, 0));
            View linearLayout = this.weekLayout;
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new IAPClickListener(this, 1));
                View linearLayout2 = this.monthLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setOnClickListener(new IAPClickListener(this, 2));
                    View linearLayout3 = this.yearLayout;
                    if (linearLayout3 != null) {
                        linearLayout3.setOnClickListener(new IAPClickListener(this, 3));
                        getContinueLayout().setOnClickListener(new IAPClickListener(this, 4));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llYear");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("llMonth");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("llWeek");
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the reference keeps the application object from holding a destroyed activity.
        MainApplication.instance.iapActivity = null;
    }

    /**
     * Throws UninitializedPropertyAccessException if onCreate failed before the continue layout
     * was found.
     */
    public final RelativeLayout getContinueLayout() {
        RelativeLayout relativeLayout = this.continueLayout;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rlContinue");
        throw null;
    }

    /**
     * Builds one query for three products, each with type "subs" (the billing library's
     * subscription type) and its id read from a string resource. The order of the built list
     * follows the three builders.
     */
    public final void queryProducts() {
        QueryProductDetailsParams.Product.Builder firstBuilder = QueryProductDetailsParams.Product.newBuilder();
        firstBuilder.setProductId(getString(2131755009));
        firstBuilder.setProductType("subs");

        QueryProductDetailsParams.Product.Builder secondBuilder = QueryProductDetailsParams.Product.newBuilder();
        secondBuilder.setProductId(getString(2131755008));
        secondBuilder.setProductType("subs");

        QueryProductDetailsParams.Product.Builder thirdBuilder = QueryProductDetailsParams.Product.newBuilder();
        thirdBuilder.setProductId(getString(2131755010));
        thirdBuilder.setProductType("subs");

        List productList = Arrays.asList(firstBuilder.build(), secondBuilder.build(), thirdBuilder.build());

        QueryProductDetailsParams.Builder queryProductDetailsParams = QueryProductDetailsParams.newBuilder();
        // The billing library rejects an empty product list, so this is checked before the params
        // are built.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        QueryProductDetailsParams params = queryProductDetailsParams.setProductList(productList).build();

        MainApplication application = MainApplication.instance;
        BillingClient billingClient = application.billingClient;
        // If the application has no billing client, no query is made and the listener is never
        // called.
        if (billingClient != null) {
            // ProductQueryListener mode 1 receives the ProductDetails results for this screen.
            ProductQueryListener listener = new ProductQueryListener(this, 1);
            billingClient.queryProductDetailsAsync(params, listener);
        }
    }
}
