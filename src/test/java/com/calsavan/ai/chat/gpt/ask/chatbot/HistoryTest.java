/*
 * Covers how chats become history records and how those records are listed, reopened, extended and
 * deleted. saveChat runs a whole ChatActivity through one question and Back, so its teardown
 * writes a row, which the tests then read through AppContainer.database's DAO. The same record is
 * checked both in HistoryActivity and in the home screen's history tab. It is reopened in
 * HistoryChatActivity by passing its position as the "pos" extra. Reopening after a destroy proves
 * that the saved-chat screen writes its new turns back into the same record.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot;

import static com.calsavan.ai.chat.gpt.ask.chatbot.ChatTest.ask;
import static com.calsavan.ai.chat.gpt.ask.chatbot.ChatTest.picture;
import static com.calsavan.ai.chat.gpt.ask.chatbot.ChatTest.rows;
import static com.calsavan.ai.chat.gpt.ask.chatbot.ChatTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;

import core.AppContainer;
import history.HistoryItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Saving chats, the history lists (screen and home tab), reopening a saved chat, delete and clear. */
public class HistoryTest extends AppTestSupport {
    @Test
    public void leavingAChatThatAskedSomethingStoresIt() {
        // A chat that is set up and torn down without any question must leave the table empty.
        Robolectric.buildActivity(ChatActivity.class).setup().pause().stop().destroy();
        assertTrue(AppContainer.database.getDao().getAll().isEmpty());

        saveChat("What is Room?");
        List<HistoryItem> saved = AppContainer.database.getDao().getAll();
        assertEquals(1, saved.size());
        assertEquals("What is Room?", saved.get(0).title);
        // The title is the first question and the subtitle is the date as dd/MM/yyyy, while the
        // limit date in prefs uses dd-MM-yyyy.
        assertEquals(today("dd/MM/yyyy"), saved.get(0).subtitle);
        // The conversation is kept as JSON in viewJson, so the reply text appears inside it.
        assertTrue(saved.get(0).viewJson.contains("Stand-in answer to message 1"));
        // Leaving also keeps today's count of sends for the daily limit.
        assertEquals(1, prefs().getInt("chatCount", 0));
        assertEquals(today("dd-MM-yyyy"), prefs().getString("date", ""));
    }

    @Test
    public void savedChatIsListedReopensWithItsMessagesAndSavesBack() {
        saveChat("First question");
        List<String> row = Arrays.asList("First question", today("dd/MM/yyyy"));
        HistoryActivity history = launch(HistoryActivity.class);
        assertEquals(row, rows(history.historyList));
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        // The home tab's list shows the same two texts for the same record.
        assertEquals(row, rows(homeHistoryTab().findViewById(R.id.rv_history)));

        history.historyList.getChildAt(0).findViewById(R.id.llItem).performClick();
        Intent open = awaitStarted(history, HistoryChatActivity.class);
        assertNotNull(open);
        // The extra carries the record's position field as read back from the DAO, not the row's
        // index in the list.
        int id = AppContainer.database.getDao().getAll().get(0).position;
        assertEquals(id, open.getIntExtra("pos", -1));
        // Building the screen from the captured intent starts it exactly as the list tap would.
        ActivityController<HistoryChatActivity> saved = Robolectric.buildActivity(HistoryChatActivity.class, open).setup();
        RecyclerView messages = saved.get().chatList;
        assertEquals(Arrays.asList("First question",
                "Stand-in answer to message 1: you wrote \"First question\" (2 words)."), rows(messages));

        // The reply names message 2, so the stored first turn was sent along with the new
        // question.
        ask(saved.get(), "Second question");
        assertTrue(pumpUntil(() -> rows(messages).size() == 4
                && rows(messages).get(3).startsWith("Stand-in answer to message 2: you wrote \"Second question\"")));
        saved.pause().stop().destroy();
        // There is still one record after teardown: the screen updated its record instead of
        // inserting another.
        assertEquals(1, AppContainer.database.getDao().getAll().size());
        HistoryChatActivity reopened = Robolectric.buildActivity(HistoryChatActivity.class, open).setup().get();
        // The reopened list must equal the four rows shown before leaving, so both turns were
        // saved.
        assertEquals(rows(messages), rows(reopened.chatList));
    }

    @Test
    public void savedChatTakesAPictureAndShowsAFailedRequestAsReply() throws Exception {
        saveChat("Start");
        Intent open = new Intent(app(), HistoryChatActivity.class).putExtra("pos", AppContainer.database.getDao().getAll().get(0).position);
        ActivityController<HistoryChatActivity> saved = Robolectric.buildActivity(HistoryChatActivity.class, open).setup();
        HistoryChatActivity chat = saved.get();
        // Runs the same pick, cancel and pick-again flow as on the chat screen, using this
        // screen's preview fields.
        picture(chat, chat.rlImg, chat.ivImg);
        chat.findViewById(R.id.iv_cancel).performClick();
        assertEquals(View.GONE, chat.rlImg.getVisibility());
        picture(chat, chat.rlImg, chat.ivImg);
        ask(chat, "Look");
        // The reply is message 2 because the "Start" record already holds one turn.
        assertTrue(pumpUntil(() -> rows(chat.chatList).size() == 4 && rows(chat.chatList).get(3).startsWith(
                "Stand-in answer to message 2 with a 64x48 picture")));
        saved.pause().stop().destroy();

        // Reopened, the picture turn shows its picture; a failed request shows as a reply.
        HistoryChatActivity reopened = Robolectric.buildActivity(HistoryChatActivity.class, open).setup().get();
        assertEquals(4, rows(reopened.chatList).size());
        // Child 2 is the "Look" question, whose picture view must reappear from the stored record.
        assertEquals(View.VISIBLE, reopened.chatList.getChildAt(2).findViewById(R.id.ivUserImg).getVisibility());
        backend.stop();
        ask(reopened, "Still there?");
        // Six rows: the stored pair, the picture pair, then the new question and its error reply.
        assertTrue(pumpUntil(() -> rows(reopened.chatList).size() == 6
                && rows(reopened.chatList).get(5).startsWith("Failed to load response due to ")));
        assertTrue(reopened.getQuestionInput().isEnabled() && reopened.getSendButton().isEnabled());
    }

    @Test
    public void removeIconDeletesOneRowAndTheEmptyStateShowsAfterTheLast() {
        saveChat("Keep me");
        saveChat("Remove me");
        HistoryActivity history = launch(HistoryActivity.class);
        // Laying out the list first lets getChildAt find both rows before the click.
        rows(history.historyList);
        // Child 1 is "Remove me", so only "Keep me" should remain in the list and in the table.
        history.historyList.getChildAt(1).findViewById(R.id.ivRemove).performClick();
        assertEquals(Arrays.asList("Keep me", today("dd/MM/yyyy")), rows(history.historyList));
        assertEquals("Keep me", AppContainer.database.getDao().getAll().get(0).title);
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
        history.historyList.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertTrue(rows(history.historyList).isEmpty());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());

        // The home's history tab deletes the same way.
        saveChat("Home tab");
        MainActivity home = homeHistoryTab();
        RecyclerView tab = home.findViewById(R.id.rv_history);
        rows(tab);
        tab.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertTrue(rows(tab).isEmpty());
        // The home tab has its own empty view, ll_no_history, which must appear after the last row
        // goes.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_history).getVisibility());
        assertTrue(AppContainer.database.getDao().getAll().isEmpty());
    }

    @Test
    public void clearDialogYesEmptiesTheListAndNoKeepsIt() {
        HistoryActivity empty = launch(HistoryActivity.class);
        // With nothing saved, the delete button must not show the clear dialog.
        empty.deleteButton.performClick();
        assertFalse(empty.getClearDialog().isShowing());

        saveChat("Clear me");
        HistoryActivity history = launch(HistoryActivity.class);
        history.deleteButton.performClick();
        assertTrue(history.getClearDialog().isShowing());
        // No closes the dialog and keeps the record.
        history.getClearDialog().findViewById(R.id.tvNo).performClick();
        assertFalse(history.getClearDialog().isShowing());
        assertEquals(1, AppContainer.database.getDao().getAll().size());

        history.deleteButton.performClick();
        // Yes deletes every record, empties the shown list and shows the empty layout.
        history.getClearDialog().findViewById(R.id.tvYes).performClick();
        assertFalse(history.getClearDialog().isShowing());
        assertTrue(AppContainer.database.getDao().getAll().isEmpty());
        assertTrue(rows(history.historyList).isEmpty());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }

    /** Asks one question in a new chat, waits for the reply and leaves the chat with Back. */
    private static void saveChat(String question) {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        ask(chat.get(), question);
        // Send becomes enabled again only once the reply is in, so leaving after this stores both
        // turns.
        assertTrue(pumpUntil(() -> chat.get().getIvSend().isEnabled()));
        // Back finishes the screen, and the explicit pause, stop and destroy then run the teardown
        // that stores the chat and today's count.
        chat.get().ivBack.performClick();
        assertTrue(chat.get().isFinishing());
        chat.pause().stop().destroy();
    }

    /** Opens home, taps the history tab and returns its list. */
    private static MainActivity homeHistoryTab() {
        MainActivity home = launch(MainActivity.class);
        home.llTHistory.performClick();
        // The history fragment is attached after the click returns, so the wait is for its list
        // view to exist.
        assertTrue(pumpUntil(() -> home.findViewById(R.id.rv_history) != null));
        return home;
    }
}
