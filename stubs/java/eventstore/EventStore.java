// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

import transport.TransportKey;

import java.util.ArrayList;

public abstract class EventStore {
    public StoreConfig config;

    public abstract ArrayList loadEvents(SQLiteDatabase db, TransportKey key, int limit);

    public abstract SQLiteDatabase getDb();

    public abstract void recordDroppedEvent(long count, DropReason reason, String key);

    // Gives "(1,2,3)" for the ids 1, 2 and 3.
    public static String toIdList(Iterable<Long> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Long id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(id);
        }
        return list.append(')').toString();
    }
}
