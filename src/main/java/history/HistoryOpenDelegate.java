/*
 * Room's open helper drives these callbacks. On a new file, createAllTables builds hyTB plus the
 * master table row that holds the identity hash. On every open, onValidateSchema compares the
 * table on disk with the expected columns, and onOpen then hands the connection to
 * HyDatabase_Impl. The database field is kept only for that last step.
 */
package history;

import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calsavan.ai.chat.gpt.ask.chatbot.store.HyDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 of the history database, written by hand in the shape of the delegate Room
 * generates inside HyDatabase_Impl: one table, hyTB, with the columns of HistoryItem.
 */
public final class HistoryOpenDelegate extends RoomOpenHelper.Delegate {
    // Must equal the identity hash HyDatabase_Impl.createOpenHelper gives RoomOpenHelper, which
    // checks the one stored here each time the database opens.
    private static final String IDENTITY_HASH = "06156094c6a2660ba614b305f85fd0d7";
    public final RoomDatabase database;

    public HistoryOpenDelegate(RoomDatabase database) {
        // Schema version 1, which Room compares with the version stored in the database file when
        // it opens it.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `hyTB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `historyJson` TEXT, `viewJson` TEXT)");
        // CREATE_QUERY makes room_master_table if it is missing. The next statement stores the
        // hash in it, replacing any earlier row.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
    }

    // Room's generated delegate also tells each RoomDatabase.Callback here and in onCreate. No
    // builder registers one, so there are none to tell.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only hyTB; the master table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `hyTB`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    // As in Room's generated code: keep the open database and start invalidation tracking. Both
    // members are protected in RoomDatabase, so HyDatabase_Impl does it.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        ((HyDatabase_Impl) this.database).onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the sync triggers Room adds for FTS tables before a migration runs. hyTB is not
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: id is INTEGER, not null, and primary-key position 1. The four text
        // columns are nullable and have no default.
        final HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("historyJson", new TableInfo.Column("historyJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("viewJson", new TableInfo.Column("viewJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo expected = new TableInfo("hyTB", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // read builds the same description from the table actually on disk, so a renamed, retyped
        // or missing column makes equals fail.
        final TableInfo existing = TableInfo.read(db, "hyTB");
        if (!expected.equals(existing)) {
            // The message puts both table descriptions side by side for the error Room raises on a
            // false result.
            return new RoomOpenHelper.ValidationResult(false, "hyTB(history.HistoryItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
