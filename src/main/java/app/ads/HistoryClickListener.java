package app.ads;

import android.view.View;

import app.common.AppContainer;
import app.history.HistoryRepository;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the history screen. Actions 1 to 3 drive the clear-history dialog: open it,
 * cancel it, or confirm it.
 */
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
                activity.i().c();
                return;
            }
            case 1: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is offered only when history has rows. With no history, the tap does
                // nothing.
                if (!AppContainer.historyDatabase.getDao().getAll().isEmpty()) {
                    activity.getClearDialog().show();
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getClearDialog().dismiss();
                return;
            }
            default: {
                int defaultIndex = HistoryActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getClearDialog().dismiss();
                // The delete runs while the click is being handled. The confirm dialog is
                // dismissed first.
                HistoryRepository dao = AppContainer.historyDatabase.getDao();
                A0.o_2 database = (A0.o_2) dao.database;
                database.b();
                A0.v_2 deleteStatement = (A0.v_2) dao.dao;
                F0.j statement = deleteStatement.a();
                // The nested finally blocks make the closing call on database and the release of
                // the statement run even if the delete throws.
                try {
                    database.c();
                    try {
                        statement.a();
                        database.m();
                    } finally {
                        database.j();
                    }
                } finally {
                    deleteStatement.m(statement);
                }
                View noHistoryView = activity.llNoHistory;
                if (noHistoryView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llNoHistory");
                    throw null;
                }
                // 0 is View.VISIBLE. The empty-history view is shown only after the delete has
                // finished without an exception.
                noHistoryView.setVisibility(0);
                return;
            }
        }
    }
}
