/*
 * Hand-written Room implementation of HyDatabase. Room calls createOpenHelper to build the SQLite
 * helper around a HistoryOpenDelegate, and createInvalidationTracker to watch the single table
 * hyTB. getDao lazily creates one HistoryRepository per database and shares it across threads. The
 * delegate hands the opened database back through onOpened.
 */
package com.calsavan.ai.chat.gpt.ask.chatbot.store;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import history.HistoryOpenDelegate;
import history.HistoryRepository;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HyDatabase_Impl extends HyDatabase {
    /**
     * Volatile, so the unlocked read in getDao sees a fully constructed repository that another
     * thread published.
     */
    public volatile HistoryRepository _hyDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new HistoryOpenDelegate(this), "06156094c6a2660ba614b305f85fd0d7", "bf92406694bd341c4e6b947b6cd29ccf");
        final Context context = configuration.context;
        final Configuration config = new Configuration(context, configuration.name, _openCallback, false, false);
        // The factory supplied in the Room configuration builds the actual helper from this
        // configuration.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap<>(0);
        final HashMap _viewsMap = new HashMap<>(0);
        // Change tracking covers only hyTB, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "hyTB");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means Room applies no automatic migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The repository class is registered with an empty list, so it needs no type converters.
        _typeConvertersMap.put(HistoryRepository.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Room's assertNotMainThread throws when this runs on the main thread, because the delete
        // below is blocking I/O.
        super.assertNotMainThread();
        super.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `hyTB`");
    }

    /**
     * Called by HistoryOpenDelegate.onOpen: keeps the open database and starts invalidation
     * tracking, as Room's generated delegate does. Both members are protected in RoomDatabase.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final HistoryRepository getDao() {
        // Double-checked locking: the fast path skips the lock once the repository exists. The
        // second check inside the lock stops two racing threads from each creating one.
        if (_hyDao != null) {
            return _hyDao;
        } else {
            synchronized(this) {
                if(_hyDao == null) {
                    _hyDao = new HistoryRepository(this);
                }
                return _hyDao;
            }
        }
    }
}
