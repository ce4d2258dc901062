/*
 * EntityDeletionOrUpdateAdapter supplies the statement caching and execution, and this class gives
 * the UPDATE text and its six bindings. Parameters 1 to 5 come from the shared insert binding.
 */
package records;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import history.HistoryInsertAdapter;
import history.HistoryItem;

/**
 * Update statement for HistoryItem, written by hand in the shape of Room's generated adapter. bind is
 * public because HistoryChatActivity.onDestroy runs acquire, bind, execute and release itself.
 */
public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryItem> {

    public HistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `hyTB` SET `id` = ?,`title` = ?,`subtitle` = ?,`historyJson` = ?,`viewJson` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HistoryItem entity) {
        HistoryInsertAdapter.bindColumns(statement, entity);
        // Parameter 6 is the WHERE id. SET id at parameter 1 gets the same position, so the row
        // keeps its id: position 7 binds 7 to both, and only the other four columns change.
        statement.bindLong(6, entity.position);
    }
}
