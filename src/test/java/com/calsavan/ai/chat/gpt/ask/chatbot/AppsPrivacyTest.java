/*
 * Exercises the more-apps screen and the privacy screen against the local backend that
 * AppTestSupport provides. The apps test waits until the third row is bound, then checks the row
 * order and the intent that Install starts. The failure test covers two cases: an answer without
 * records, and a stopped backend. Both must end with the same toast and no adapter on the list.
 * The privacy test only reads the URL the web view was last told to load, which is built from the
 * backend's port.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.AppsActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.PrivacyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** More apps (the list from the backend, Install, the failure toast) and the privacy page (Back). */
public class AppsPrivacyTest extends AppTestSupport {

    /**
     * Returns null while the row at that position has no view holder yet, so callers can poll it
     * until the list has been filled and laid out.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void moreAppsListsTheBackendAppsAndInstallOpensTheStorePage() {
        AppsActivity apps = launch(AppsActivity.class);
        RecyclerView list = apps.findViewById(R.id.rv_more_apps);
        // Row 2 is the last of three, so once it has text all three rows are bound; checking the
        // count before this would race the network answer.
        assertTrue("the apps list arrives", pumpUntil(() -> rowText(list, 2, R.id.appName) != null));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Stand-in Notes", rowText(list, 0, R.id.appName));
        assertEquals("Stand-in Weather", rowText(list, 1, R.id.appName));
        assertEquals("Stand-in Puzzle", rowText(list, 2, R.id.appName));

        // The second row's Install must launch a VIEW intent whose data is that row's store page.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.installBtn).performClick();
        Intent store = nextStarted(apps);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather", store.getDataString());

        apps.findViewById(R.id.iv_back).performClick();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void aFailedOrEmptyAppsAnswerShowsNoMoreApps() {
        // An answer without "records".
        backend.appsBody = "{\"status\":\"none\"}";
        AppsActivity apps = launch(AppsActivity.class);
        assertTrue(pumpUntil(() -> "No More Apps Found!!".equals(ShadowToast.getTextOfLatestToast())));
        // On failure no adapter is set at all, rather than an empty one.
        assertNull(((RecyclerView) apps.findViewById(R.id.rv_more_apps)).getAdapter());

        // No backend at all: the request itself fails.
        ShadowToast.reset();
        backend.stop();
        AppsActivity offline = launch(AppsActivity.class);
        assertTrue(pumpUntil(() -> "No More Apps Found!!".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(((RecyclerView) offline.findViewById(R.id.rv_more_apps)).getAdapter());
    }

    @Test
    public void privacyLoadsThePolicyPageAndBackClosesIt() {
        PrivacyActivity privacy = launch(PrivacyActivity.class);
        assertEquals("http://127.0.0.1:" + backend.port() + "/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        privacy.findViewById(R.id.ivBack).performClick();
        assertTrue(privacy.isFinishing());
    }
}
