/*
 * Handles the history screen's controls by action number: going back, asking to clear all history,
 * cancelling that dialog, and confirming it. Confirming dismisses the dialog and runs the DAO's
 * shared delete statement inside a Room transaction. It then shows the empty-state layout and
 * detaches the list adapter.
 */
package app.ads;

import android.view.View;

import core.AppContainer;
import history.HistoryRepository;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity, int action) {
        this.action = action;
        this.activity = historyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back goes through the dispatcher, so any registered back callbacks run before
                // the screen closes.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All stored rows are read only to test for emptiness; with no history the tap
                // does nothing and no dialog appears.
                if (!AppContainer.database.getDao().getAll().isEmpty()) {
                    activity.getClearDialog().show();
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cancel only closes the dialog, and nothing is deleted.
                activity.getClearDialog().dismiss();
                return;
            }
            default: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getClearDialog().dismiss();
                HistoryRepository dao = AppContainer.database.getDao();
                androidx.room.RoomDatabase database = dao.database;
                // Room's check that this thread is not inside a coroutine transaction, made before
                // the blocking delete below.
                database.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement deleteStatement = dao.dao;
                // The shared statement is released in the outer finally even when the delete
                // fails, so Room can hand it out again later.
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // The transaction is marked successful only after the delete returns. If
                        // the delete throws, endTransaction rolls it back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                View noHistoryView = activity.emptyLayout;
                if (noHistoryView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llNoHistory");
                    throw null;
                }
                // 0 is View.VISIBLE. The rows are already gone when this runs, even if the layout
                // lookup above throws.
                noHistoryView.setVisibility(0);
                // The list is dropped with the rows, so no deleted chat stays listed or can be opened.
                activity.historyList.setAdapter(null);
                return;
            }
        }
    }
}
