/*
 * Drives the chat screen through its input field and send button. It reads what the user sees by
 * forcing a layout of the list and collecting the visible text views that have ids. The helpers
 * ask, rows, today and picture are static so that HistoryTest can reuse them on the saved-chat
 * screen. The daily limit is set up by writing "date" (dd-MM-yyyy) and "chatCount" into
 * preferences before launch. The interstitial test installs its own AdManager in
 * LabelActivity.adManager and waits for it to load. Replies are awaited with pumpUntil because a
 * request finishes after the click returns.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

import config.AdConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The chat screen: questions and replies, errors, the daily limit, interstitials, pictures, speak and copy. */
public class ChatTest extends AppTestSupport {
    @Test
    public void sendShowsTypingThenTheReplyBuiltFromTheQuestion() {
        ChatActivity chat = launch(ChatActivity.class);
        ask(chat, "Why is the sky blue?");
        // Right after the click the list holds the question and a placeholder row, and the input
        // stays disabled until the reply replaces the placeholder.
        assertEquals(Arrays.asList("Why is the sky blue?", "Typing..."), rows(chat.rvChat));
        assertFalse(chat.getEdtQues().isEnabled());
        // The expected reply counts the question's words: "Why is the sky blue?" splits into five.
        // It is message 1 because only this user turn has been sent.
        String reply = "Stand-in answer to message 1: you wrote \"Why is the sky blue?\" (5 words).";
        assertTrue(pumpUntil(() -> rows(chat.rvChat).equals(Arrays.asList("Why is the sky blue?", reply))));
        assertTrue(chat.getEdtQues().isEnabled() && chat.getIvSend().isEnabled());
        assertEquals(View.GONE, chat.llEmpty.getVisibility());

        // The second question goes out with the first turn, so the reply counts it as message 2.
        ask(chat, "And at sunset?");
        // Four rows means two questions and two replies; only the reply's prefix is compared.
        assertTrue(pumpUntil(() -> rows(chat.rvChat).size() == 4
                && rows(chat.rvChat).get(3).startsWith("Stand-in answer to message 2: you wrote \"And at sunset?\"")));
    }

    @Test
    public void failedRequestShowsTheErrorAsReplyAndReenablesInput() {
        ChatActivity chat = launch(ChatActivity.class);
        // The backend is stopped after launch, so the screen starts normally and only the send
        // itself fails.
        backend.stop();
        ask(chat, "Anyone there?");
        assertTrue(pumpUntil(() -> rows(chat.rvChat).size() == 2
                && rows(chat.rvChat).get(1).startsWith("Failed to load response due to ")));
        assertEquals("Anyone there?", rows(chat.rvChat).get(0));
        assertTrue(chat.getEdtQues().isEnabled() && chat.getIvSend().isEnabled());
    }

    @Test
    public void dailyLimitOpensSubscriptionForNonSubscribersOnly() {
        // With today's date and a count of 24, the next send is refused: the question stays in the
        // input, no row is added, and the subscription screen opens.
        prefs().edit().putString("date", today("dd-MM-yyyy")).putInt("chatCount", 24).commit();
        ChatActivity chat = launch(ChatActivity.class);
        ask(chat, "One more?");
        assertNotNull(awaitStarted(chat, IAPActivity.class));
        assertEquals("Daily Free limit over", ShadowToast.getTextOfLatestToast());
        assertEquals("One more?", chat.getEdtQues().getText().toString());
        assertTrue(rows(chat.rvChat).isEmpty());

        // A count stored on another day starts over; a subscriber is never limited.
        prefs().edit().putString("date", "01-01-2000").commit();
        // Each replyRows call launches a new screen; a result of 1 means the send went through and
        // got its reply.
        assertEquals(1, replyRows("Old count?"));
        prefs().edit().putString("date", today("dd-MM-yyyy")).putInt("chatCount", 30).putBoolean("is_subscribed", true).commit();
        assertEquals(1, replyRows("Subscribed?"));
        // The refused question must never have reached the backend.
        assertTrue(backend.requests.stream().noneMatch(request -> request.contains("One more")));
    }

    @Test
    public void everyFifthSendShowsTheLoadedInterstitial() {
        // A set ad id and a fresh manager stored in LabelActivity.adManager let the chat screen
        // find a loaded interstitial.
        AdConfig.interstitialAdId = "standin-interstitial-ad";
        AdManager ads = new AdManager();
        LabelActivity.adManager = ads;
        ads.load(app());
        assertTrue(pumpUntil(() -> ads.loadedAd != null));
        // With three sends already counted today, "Fourth" leaves the ad untouched and "Fifth"
        // uses it. Using it sets loadedAd to null and records the chat screen as the manager's
        // activity.
        prefs().edit().putString("date", today("dd-MM-yyyy")).putInt("chatCount", 3).commit();
        ChatActivity chat = launch(ChatActivity.class);
        Object loaded = ads.loadedAd;
        ask(chat, "Fourth");
        assertSame(loaded, ads.loadedAd);
        // Waiting for the send button to come back lets the fourth reply finish before the fifth
        // send.
        assertTrue(pumpUntil(() -> chat.getIvSend().isEnabled()));
        ask(chat, "Fifth");
        assertNull(ads.loadedAd);
        assertSame(chat, ads.activity);
        assertTrue(pumpUntil(() -> rows(chat.rvChat).size() == 4 && !rows(chat.rvChat).get(3).equals("Typing...")));
        // After the show the manager loads again, so loadedAd becomes non-null once more.
        assertTrue(pumpUntil(() -> ads.loadedAd != null));
    }

    @Test
    public void pictureIsPreviewedCancelledAndSentWithTheQuestion() throws Exception {
        ChatActivity chat = launch(ChatActivity.class);
        // The first pick is cancelled to prove that cancel both hides the preview and clears
        // imageUri before a second pick is sent.
        picture(chat, chat.rlImg, chat.ivImg);
        chat.ivCancel.performClick();
        assertEquals(View.GONE, chat.rlImg.getVisibility());
        assertNull(chat.imageUri);

        picture(chat, chat.rlImg, chat.ivImg);
        ask(chat, "What is in this picture?");
        // Sending hides the preview at once, before the reply arrives.
        assertEquals(View.GONE, chat.rlImg.getVisibility());
        assertTrue(pumpUntil(() -> rows(chat.rvChat).size() == 2 && !rows(chat.rvChat).get(1).equals("Typing...")));
        assertTrue(rows(chat.rvChat).get(1), rows(chat.rvChat).get(1).startsWith(
                "Stand-in answer to message 1 with a 64x48 picture"));
        // Child 0 is the user's turn; its picture view is visible because a picture went with the
        // question.
        assertEquals(View.VISIBLE, chat.rvChat.getChildAt(0).findViewById(R.id.ivUserImg).getVisibility());
        // The backend's request log proves that the picture turn used the image route.
        assertTrue(backend.requests.contains("POST /ai/image64"));
    }

    @Test
    public void speakReadsTheReplyAloudAndCopyPutsItOnTheClipboard() {
        ChatActivity chat = launch(ChatActivity.class);
        ask(chat, "Say hi");
        assertTrue(pumpUntil(() -> rows(chat.rvChat).size() == 2 && !rows(chat.rvChat).get(1).equals("Typing...")));
        String reply = rows(chat.rvChat).get(1);
        // Child 1 is the reply row, whose speak and copy icons act on that reply's text.
        View row = chat.rvChat.getChildAt(1);
        row.findViewById(R.id.ivSpeak).performClick();
        // The spoken text is read from the shadow of the screen's text-to-speech engine.
        assertEquals(reply, shadowOf(chat.tts).getLastSpokenText());
        row.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    /** Runs a fresh chat screen through one question and returns how many replies it shows. */
    private int replyRows(String question) {
        ChatActivity chat = launch(ChatActivity.class);
        ask(chat, question);
        // The pumpUntil result is ignored so that a missing reply shows up as a wrong count in the
        // caller's assertion.
        pumpUntil(() -> rows(chat.rvChat).size() == 2 && !rows(chat.rvChat).get(1).equals("Typing..."));
        // Subtracts the question row: one reply gives 1, and an empty list from a refused send
        // gives -1.
        return rows(chat.rvChat).size() - 1;
    }

    /** Picks a 64x48 JPEG through the photo picker and checks the preview. */
    static void picture(Activity chat, View preview, ImageView image) throws Exception {
        File file = new File(chat.getCacheDir(), "picked.jpg");
        // Writes a real 64x48 JPEG into the cache directory so the screen can decode it; replies
        // to picture turns name these dimensions.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        Uri uri = Uri.fromFile(file);
        // Idles the main looper for two seconds first, so queued main-thread work has run before
        // the taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A double tap opens the picker once.
        chat.findViewById(R.id.iv_attach).performClick();
        chat.findViewById(R.id.iv_attach).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The second tap must start nothing, so there is no further started-for-result activity.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        // Delivers RESULT_OK with the file's uri, as a picker would return it.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(image.getDrawable());
    }

    static void ask(Activity chat, String question) {
        ((TextView) chat.findViewById(R.id.edt_ques)).setText(question);
        chat.findViewById(R.id.iv_send).performClick();
    }

    static String today(String pattern) {
        // Formats the current date in the default locale. Callers pass dd-MM-yyyy for the stored
        // limit date and dd/MM/yyyy for history subtitles.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The texts the list shows, row by row, after a layout pass. */
    static List<String> rows(RecyclerView list) {
        // A 1080 by 20000 pixel layout makes every row of a short test conversation an attached
        // child; with a small height, a RecyclerView would leave later rows unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void shown(View view, List<String> texts) {
        // Views that are not visible are skipped together with their whole subtree, such as a
        // hidden picture or placeholder.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with an id count, so unnamed labels are left out; any other group is
        // searched child by child.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
