/*
 * Gives Room's EntityInsertionAdapter the SQL text and the parameter binding for one hyTB row. The
 * base class compiles the statement, calls bind, and runs the insert. bind delegates all five
 * parameters to the static bindColumns.
 */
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
        // OR ABORT: inserting a nonzero id that already exists fails instead of replacing the
        // stored row.
        return "INSERT OR ABORT INTO `hyTB` (`id`,`title`,`subtitle`,`historyJson`,`viewJson`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, HistoryItem entity) {
        HistoryInsertAdapter.bindColumns(statement, entity);
    }

    // Binds id, title, subtitle, historyJson and viewJson to parameters 1-5 (the update adapter's too).
    public static void bindColumns(SupportSQLiteStatement statement, HistoryItem entity) {
        statement.bindLong(1, entity.position);
        String[] texts = {entity.title, entity.subtitle, entity.historyJson, entity.viewJson};
        // Text columns start at parameter 2; for example, texts[3] (viewJson) goes to parameter 5.
        // A null is bound as SQL NULL and is never passed to bindString.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, texts[i]);
            }
        }
    }
}
