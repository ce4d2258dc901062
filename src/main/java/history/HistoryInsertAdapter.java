package history;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert statement for HistoryItem, written by hand in the shape of Room's generated adapter.
 * nullif(?, 0) turns an unset id (0) into NULL, so SQLite assigns the next id.
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryItem> {

    public HistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR ABORT INTO `hyTB` (`id`,`title`,`subtitle`,`historyJson`,`viewJson`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, HistoryItem entity) {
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
    }
}
