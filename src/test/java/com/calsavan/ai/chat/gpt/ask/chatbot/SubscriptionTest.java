/*
 * Exercises the subscription screen, IAPActivity, against StubBillingClient, whose products share
 * one price and whose purchase flow ends as canceled by the user. Plan taps are checked through
 * the three selected-mark views and the product id the screen's billingHelper will buy. Purchases
 * are set with StubBillingClient.setPurchasesForTest and read back by tapping Restore. The outcome
 * shows in the is_subscribed preference and in the Continue button, which reads Subscribed and
 * stops taking clicks once a valid purchase is found.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubBillingClient;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The subscription screen's plans, Continue, Restore, Close/Back, and the purchase check. */
public class SubscriptionTest extends AppTestSupport {

    /**
     * Builds a Purchase from the JSON shape Play Billing parses; the token is derived from the
     * product id, e.g. token-com.prof.aic.yearly, and purchaseState 0 is a completed purchase
     * while 4 is pending.
     */
    private static Purchase purchase(String productId, int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"orderId\":\"GPA.test\",\"packageName\":\"com.calsavan.ai.chat.gpt.ask.chatbot\",\"productId\":\""
                + productId + "\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + productId
                + "\",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    private static String text(IAPActivity iap, int id) {
        return ((TextView) iap.findViewById(id)).getText().toString();
    }

    /** Which plans show their "selected" mark: week, month, year. */
    private static String marks(IAPActivity iap) {
        // The leading empty string turns the + chain into string concatenation, so the booleans
        // print as words; with only the yearly mark visible the result is falsefalsetrue.
        return "" + (iap.findViewById(R.id.ll_starter).getVisibility() == View.VISIBLE)
                + (iap.findViewById(R.id.ll_essential).getVisibility() == View.VISIBLE)
                + (iap.findViewById(R.id.ll_pro).getVisibility() == View.VISIBLE);
    }

    private static boolean subscribed() {
        // A missing key reads as false, so a fresh install counts as not subscribed.
        return prefs().getBoolean("is_subscribed", false);
    }

    @Test
    public void plansAreMarkedAndContinueEndsUnpaid() {
        IAPActivity iap = launch(IAPActivity.class);
        // All three prices equal the stub's single PRICE, so these lines show that each field was
        // filled, not which product filled it.
        assertEquals(StubBillingClient.PRICE, text(iap, R.id.tv_weekly_price));
        assertEquals(StubBillingClient.PRICE, text(iap, R.id.tv_monthly_price));
        assertEquals(StubBillingClient.PRICE, text(iap, R.id.tv_yearly_price));
        // No plan is selected when the screen opens.
        assertEquals("falsefalsefalse", marks(iap));

        View cont = iap.findViewById(R.id.rl_continue);
        cont.performClick();
        // Continue with no plan chosen is refused with this toast.
        assertEquals("No subscription selected", ShadowToast.getTextOfLatestToast());

        CompoundButton trial = iap.findViewById(R.id.sc_trial);
        iap.findViewById(R.id.ll_yearly_plan).performClick();
        assertEquals("falsefalsetrue", marks(iap));
        assertEquals("com.prof.aic.yearly", iap.billingHelper.getProductId());
        iap.findViewById(R.id.ll_monthly_plan).performClick();
        assertEquals("falsetruefalse", marks(iap));
        // Picking monthly switches the trial on; picking weekly next switches it off again.
        assertTrue("the monthly plan carries the trial", trial.isChecked());
        iap.findViewById(R.id.ll_weekly_plan).performClick();
        assertEquals("truefalsefalse", marks(iap));
        assertFalse(trial.isChecked());
        assertEquals("com.prof.aic.weekly", iap.billingHelper.getProductId());

        // The trial switch marks and selects the monthly plan.
        trial.performClick();
        // The switch was off after the weekly pick, so this click turns it on and moves the
        // selection from weekly to monthly.
        assertEquals("falsetruefalse", marks(iap));
        assertEquals("com.prof.aic.monthly", iap.billingHelper.getProductId());

        // Clearing the toast record lets the null check below prove that the canceled flow showed
        // no toast of its own.
        ShadowToast.reset();
        cont.performClick();
        // Runs what the purchase flow queued on the main looper, so its outcome is logged before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the purchase flow ran and ended unpaid", ShadowLog.getLogsForTag("IAPActivity").stream()
                .anyMatch(log -> log.msg.equals("Purchase canceled by user.")));
        // A canceled purchase changes nothing: no new screen, no flag, and Continue keeps its
        // label and stays clickable for another try.
        assertNull(nextStarted(iap));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(subscribed());
        assertEquals("Continue", text(iap, R.id.tv_continue));
        assertTrue(cont.isEnabled());
    }

    @Test
    public void restoreWithoutPurchaseSaysSoAndCloseOrBackOpensHome() {
        IAPActivity iap = launch(IAPActivity.class);
        iap.findViewById(R.id.tv_restore).performClick();
        // The restore answer arrives through the main looper, so the test pumps until the toast
        // appears instead of checking at once.
        assertTrue(pumpUntil(() -> "No active purchases to restore".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(subscribed());

        iap.findViewById(R.id.iv_close).performClick();
        // Close opens home and finishes the subscription screen, so it is no longer on the back
        // stack.
        assertNotNull(awaitStarted(iap, MainActivity.class));
        assertTrue(iap.isFinishing());

        IAPActivity again = launch(IAPActivity.class);
        // The system back path must behave like Close.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(awaitStarted(again, MainActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void onlyAReportedValidPurchaseSubscribes() throws JSONException {
        IAPActivity iap = launch(IAPActivity.class);
        View cont = iap.findViewById(R.id.rl_continue);
        // Pending (state 4) and other apps' products do not count.
        StubBillingClient.setPurchasesForTest(purchase("com.prof.aic.monthly", 4, false), purchase("com.other.pro", 0, true));
        iap.findViewById(R.id.tv_restore).performClick();
        // Idling once is enough because nothing is expected to change; the checks below confirm
        // the screen stayed as it was.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(subscribed());
        assertEquals("Continue", text(iap, R.id.tv_continue));
        assertTrue(cont.isEnabled());

        // A purchased, not yet acknowledged plan is acknowledged, then subscribes.
        StubBillingClient.setPurchasesForTest(purchase("com.prof.aic.yearly", 0, false));
        iap.findViewById(R.id.tv_restore).performClick();
        // Acknowledging and subscribing complete asynchronously, so the test waits for the label
        // to change.
        assertTrue(pumpUntil(() -> "Subscribed".equals(text(iap, R.id.tv_continue))));
        assertTrue(subscribed());
        assertFalse(cont.isEnabled());
        // Continue is both disabled and unclickable, so no second purchase can start from this
        // screen.
        assertFalse(cont.isClickable());

        // A subscriber opening the screen again sees Continue disabled from the start.
        IAPActivity again = launch(IAPActivity.class);
        // The flag set above persists in preferences, so a new instance shows the subscribed state
        // at once, with no Restore tap.
        assertEquals("Subscribed", text(again, R.id.tv_continue));
        assertFalse(again.findViewById(R.id.rl_continue).isEnabled());
    }
}
