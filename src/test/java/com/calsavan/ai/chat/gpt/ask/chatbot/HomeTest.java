/*
 * Checks home's two tabs, its drawer entries, the Pro entry and Back handling. The helper shown
 * waits for the fragment in mainFragment. The helper startedBy clicks a view and returns either
 * the started class name or, for an intent without a component, its action, so explicit and
 * implicit launches compare as plain strings. Tab state is checked through each tab view's
 * selected flag together with the type of the fragment shown.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.home.HistoryFragment;
import app.ui.home.HomeFragment;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.AppsActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PrivacyActivity;

import core.AppContainer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home (MainActivity) with its two tabs, the drawer, Pro and the exit dialog on Back. */
public class HomeTest extends AppTestSupport {

    private static Fragment shown(MainActivity home) {
        // Waiting first avoids a null on the first call after launch, while the fragment
        // transaction may still be pending.
        pumpUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.mainFragment) != null);
        return home.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
    }

    private static String startedBy(MainActivity home, int id) {
        home.findViewById(id).performClick();
        Intent next = nextStarted(home);
        assertNotNull("nothing started by " + home.getResources().getResourceEntryName(id), next);
        // Explicit intents give the target class name; implicit ones such as share have no
        // component, so their action is returned instead.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchBetweenChatAndHistory() {
        MainActivity home = launch(MainActivity.class);
        View chatTab = home.findViewById(R.id.llTChat);
        View historyTab = home.findViewById(R.id.llTHistory);
        assertTrue(shown(home) instanceof HomeFragment);
        assertNotNull("home builds the database", AppContainer.database);
        assertTrue(chatTab.isSelected());

        historyTab.performClick();
        // Each tab switch is a fragment transaction, so the test waits for the new fragment before
        // checking the selected flags.
        pumpUntil(() -> shown(home) instanceof HistoryFragment);
        assertTrue(shown(home) instanceof HistoryFragment);
        assertTrue(historyTab.isSelected());
        assertFalse(chatTab.isSelected());

        chatTab.performClick();
        pumpUntil(() -> shown(home) instanceof HomeFragment);
        assertTrue(shown(home) instanceof HomeFragment);
        assertTrue(chatTab.isSelected());
        assertFalse(historyTab.isSelected());

        // The drawer's Home entry goes back to the chat tab from the history tab.
        historyTab.performClick();
        pumpUntil(() -> shown(home) instanceof HistoryFragment);
        // The drawer's Home entry must reset both the fragment and the tabs' selected state.
        home.findViewById(R.id.drHome).performClick();
        pumpUntil(() -> shown(home) instanceof HomeFragment);
        assertTrue(shown(home) instanceof HomeFragment);
        assertTrue(chatTab.isSelected());
        assertFalse(historyTab.isSelected());
    }

    @Test
    public void drawerEntriesAndProOpenTheirScreens() {
        MainActivity home = launch(MainActivity.class);
        // Robolectric cannot animate the drawer (libraries.md G7): the menu button must only not fail.
        home.findViewById(R.id.ivMenu).performClick();
        assertNotNull(home.getDrawerLayout());

        assertEquals(HistoryActivity.class.getName(), startedBy(home, R.id.drHistory));
        assertEquals(AppsActivity.class.getName(), startedBy(home, R.id.drMoreApp));
        assertEquals(PrivacyActivity.class.getName(), startedBy(home, R.id.drPrivacy));
        // Billing is on (R.bool.useGoogleBilling), so Pro shows and opens the subscription screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPro).getVisibility());
        assertEquals(IAPActivity.class.getName(), startedBy(home, R.id.llPro));

        home.findViewById(R.id.drShareApp).performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the check_this_app string followed directly by the package name, with
        // nothing between.
        assertEquals(home.getString(R.string.check_this_app) + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.drFeedback).performClick();
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback wraps its mail intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{home.getString(R.string.developer_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(home.getString(R.string.app_name)));
    }

    @Test
    public void backShowsTheExitDialogAndNoDismissesIt() {
        MainActivity home = launch(MainActivity.class);
        // After a tab switch too (the switch goes on the fragment back stack), Back asks to exit.
        home.findViewById(R.id.llTHistory).performClick();
        pumpUntil(() -> shown(home) instanceof HistoryFragment);
        // Back is sent through the dispatcher, as the system would send it.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertSame(home.getExitDialog(), exit);
        assertTrue(exit.isShowing());
        // Back does not pop the tab switch; the history fragment stays shown behind the dialog.
        assertTrue(shown(home) instanceof HistoryFragment);

        exit.findViewById(R.id.tvExitNo).performClick();
        assertFalse(exit.isShowing());
        // Choosing No leaves home running.
        assertFalse(home.isFinishing());
    }
}
