package records;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        statement.bindLong(1, entity.position);
        if (entity.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.title);
        }
        if (entity.subtitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.subtitle);
        }
        if (entity.historyJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.historyJson);
        }
        if (entity.viewJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.viewJson);
        }
        statement.bindLong(6, entity.position);
    }
}
