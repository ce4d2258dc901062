/*
 * Deletes one history entry when its icon is clicked. The HistoryItem is deleted through
 * AppContainer's database DAO, then removed from the MessageAdapter's list by its bound position,
 * and the list is refreshed. When that leaves the list empty, the empty-state view is shown. That
 * view comes from the adapter's tts field, as a HistoryActivity for type 0 or a HistoryFragment
 * otherwise.
 */
package app.chat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HistoryFragment;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryActivity;

import core.AppContainer;
import history.HistoryItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int type;
    public final HistoryItem item;
    public final RecyclerView.Adapter adapter;
    /**
     * Index of the row at bind time; it matches item only because each removal rebinds every row.
     */
    public final int position;

    public RemoveItemClickListener(HistoryItem historyItem, RecyclerView.Adapter chatAdapter, int i, int i2) {
        this.type = i2;
        this.item = historyItem;
        this.adapter = chatAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 is matched; every other value uses the HistoryFragment branch.
        switch (this.type) {
            case 0:
                HistoryItem historyItem = this.item;
                MessageAdapter messageAdapter = (MessageAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                AppContainer.database.getDao().delete(historyItem);
                ArrayList arrayList = messageAdapter.messages;
                // Removes by index, not by object, so a stale position would drop the wrong row or
                // throw IndexOutOfBoundsException.
                arrayList.remove(this.position);
                // A full refresh rebinds all rows, renewing the positions held by their listeners.
                messageAdapter.notifyDataSetChanged();
                // With zero rows left, the empty-state view is revealed.
                if (arrayList.size() == 0) {
                    View emptyView = ((HistoryActivity) messageAdapter.tts).emptyLayout;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llNoHistory");
                        throw null;
                    }
                }
                return;
            default:
                HistoryItem historyItem2 = this.item;
                MessageAdapter messageAdapter2 = (MessageAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(messageAdapter2, "this$0");
                AppContainer.database.getDao().delete(historyItem2);
                ArrayList arrayList2 = messageAdapter2.messages;
                arrayList2.remove(this.position);
                messageAdapter2.notifyDataSetChanged();
                if (arrayList2.size() == 0) {
                    View emptyView2 = ((HistoryFragment) messageAdapter2.tts).llNoHistory;
                    if (emptyView2 != null) {
                        emptyView2.setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llNoHistory");
                        throw null;
                    }
                }
                return;
        }
    }
}
