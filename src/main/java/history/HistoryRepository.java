/*
 * Reads and deletes hyTB rows through Room's low-level helpers. Each query takes a pooled
 * RoomSQLiteQuery, runs it with DBUtil.query, and maps rows with columnIndexes and readItem. The
 * finally block always closes the cursor and releases the query. Deleting one item goes through
 * the private deletion adapter inside a transaction. Every method runs synchronously on the
 * calling thread.
 */
package history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import records.HistoryUpdateAdapter;

/**
 * The history DAO, written by hand in the shape of Room's generated DAO implementation. Insert,
 * update and clear-all are run by the callers themselves through insertAdapter, updateAdapter and
 * dao (the shared "DELETE FROM hyTB" statement).
 */
public final class HistoryRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryItem> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<HistoryItem> updateAdapter;
    public final SharedSQLiteStatement dao;
    private final EntityDeletionOrUpdateAdapter<HistoryItem> deletionAdapter;

    public HistoryRepository(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HistoryInsertAdapter(database);
        this.updateAdapter = new HistoryUpdateAdapter(database);
        // Matches on id alone, bound from position. An item still at position 0 matches no row,
        // because stored ids are assigned from 1.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `hyTB` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryItem entity) {
                statement.bindLong(1, entity.position);
            }
        };
        this.dao = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hyTB";
            }
        };
    }

    // Deletes the row whose id is item.position, in a transaction.
    public void delete(HistoryItem item) {
        // A blocking call like this one is not allowed inside a suspending transaction, and this
        // check fails fast there.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The delete commits only if setTransactionSuccessful is reached. If handle throws,
        // endTransaction in finally rolls the delete back.
        try {
            this.deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Every saved chat, in the table's own order.
    public ArrayList<HistoryItem> getAll() {
        // 0 is the number of bind parameters. acquire takes the query from Room's shared pool, and
        // release in finally returns it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM hyTB", 0);
        this.database.assertNotSuspendingTransaction();
        // false keeps the live cursor rather than asking for a copied one, and null means no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int[] columns = columnIndexes(cursor);
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final ArrayList<HistoryItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readItem(cursor, columns));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // The saved chat with this id, or null when there is none.
    public HistoryItem findById(int id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM hyTB WHERE id = ?", 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Only the first row is read, since id is the primary key and matches at most one row.
            if (cursor.moveToFirst()) {
                return readItem(cursor, columnIndexes(cursor));
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // Column positions of id, title, subtitle, historyJson and viewJson, looked up once per query.
    private static int[] columnIndexes(Cursor cursor) {
        // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch surfaces
        // here instead of as wrong field values.
        return new int[] {
                CursorUtil.getColumnIndexOrThrow(cursor, "id"),
                CursorUtil.getColumnIndexOrThrow(cursor, "title"),
                CursorUtil.getColumnIndexOrThrow(cursor, "subtitle"),
                CursorUtil.getColumnIndexOrThrow(cursor, "historyJson"),
                CursorUtil.getColumnIndexOrThrow(cursor, "viewJson")};
    }

    private static HistoryItem readItem(Cursor cursor, int[] columns) {
        final HistoryItem item = new HistoryItem();
        item.position = cursor.getInt(columns[0]);
        // Each text column is checked with isNull, so SQL NULL stays a Java null.
        item.title = cursor.isNull(columns[1]) ? null : cursor.getString(columns[1]);
        item.subtitle = cursor.isNull(columns[2]) ? null : cursor.getString(columns[2]);
        item.historyJson = cursor.isNull(columns[3]) ? null : cursor.getString(columns[3]);
        item.viewJson = cursor.isNull(columns[4]) ? null : cursor.getString(columns[4]);
        return item;
    }
}
