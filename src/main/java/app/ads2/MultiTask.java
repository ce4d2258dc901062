/*
 * Bundles several unrelated callbacks in one class: each interface method casts the two stored
 * objects its own way and reads the integer kind. apply loads a batch of stored events with their
 * metadata from a SQLite database. execute either deletes events by id or records dropped-event
 * counts, and create builds a component or a version entry for a dependency container. The
 * remaining methods handle a purchase acknowledgement and pass one value to two handlers. Callers
 * must pair the constructor arguments with the method they will invoke, since the casts fail
 * otherwise.
 */
package app.ads2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import components.ComponentSpec;
import components.InstanceFactory;

import deferred.ValueHandler;
import deferred.ValueSource;

import eventstore.DbFunction;
import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.StoreConfig;
import eventstore.StoredEvent;

import inject.DependencyContainer;

import metrics.DropReason;

import platform.VersionEntry;

import priorities.EventPriority;

import sync.GuardedWork;

import transport.RecordedEvent;
import transport.RecordedEventBuilder;
import transport.TransportKey;

import upload.UploadWorker;

import useragent.AttributeReader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiTask implements ValueHandler, GuardedWork, DbFunction, InstanceFactory, AcknowledgePurchaseResponseListener {

    public final Object primary;
    public final Object secondary;
    /**
     * Selects the branch in execute and create; apply, handle and the purchase callback ignore it.
     */
    public final int kind;

    public MultiTask(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object apply(Object db) {
        EventStore store = (EventStore) primary;
        StoreConfig config = store.config;
        // loadBatchSize caps the total across all priorities, not the count per priority.
        int limit = config.loadBatchSize;
        ArrayList resultEvents = store.loadEvents((SQLiteDatabase) db, (TransportKey) secondary, limit);

        // If too few events were found, fill the rest of the batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            // The requested priority was already read above, so it is skipped here.
            if (priority == ((TransportKey) secondary).priority) {
                continue;
            }

            // Example: with a limit of 200 and 150 events already found, at most 50 more are read
            // from this priority; once the batch is full the loop stops.
            int remainingLimit = limit - resultEvents.size();
            if (remainingLimit <= 0) {
                break;
            }
            resultEvents.addAll(
                    store.loadEvents(
                            (SQLiteDatabase) db, ((TransportKey) secondary).withPriority(priority), remainingLimit));
        }

        // Given the events in resultEvents, return the respective metadata associated with each
        // event.
        HashMap<Long, Set<MetadataEntry>> eventIdsToMetadata =
                new HashMap<>();
        // Builds a filter such as event_id IN (4,7,9) from the batch ids, with commas only between
        // ids.
        StringBuilder eventIdsFilter = new StringBuilder("event_id IN (");
        for (int i = 0; i < resultEvents.size(); i++) {
            eventIdsFilter.append(((StoredEvent) resultEvents.get(i)).id);
            if (i < resultEvents.size() - 1) {
                eventIdsFilter.append(',');
            }
        }
        eventIdsFilter.append(')');

        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor =
                     ((SQLiteDatabase) db)
                             .query(
                                     "event_metadata",
                                     new String[]{"event_id", "name", "value"},
                                     eventIdsFilter.toString(),
                                     null,
                                     null,
                                     null,
                                     null)) {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped per event id, so an event with several metadata rows gets one
                // set holding them all.
                Set<MetadataEntry> metadata = eventIdsToMetadata.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    eventIdsToMetadata.put(eventId, metadata);
                }
                metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        }

        // Replace any events in resultEvents that have metadata with new ones including
        // the respective metadata.
        ListIterator<StoredEvent> it = resultEvents.listIterator();
        while (it.hasNext()) {
            StoredEvent event = it.next();

            // Events with no metadata rows are left exactly as loaded.
            if (!eventIdsToMetadata.containsKey(event.id)) {
                continue;
            }

            RecordedEventBuilder eventBuilder = event.event.toBuilder();
            long eventId = event.id;
            for (MetadataEntry metadata : eventIdsToMetadata.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            RecordedEvent eventWithMetadata = eventBuilder.build();
            // set replaces the element in place, so batch order, id and target are kept and only
            // the event gains its metadata.
            it.set(new StoredEvent(eventId, event.target, eventWithMetadata));
        }

        return resultEvents;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 2:
                // Kind 2: primary is an UploadWorker and secondary the ids of the events to
                // remove.
                EventStore store = (EventStore) ((UploadWorker) primary).eventStore;
                Iterable<Long> eventsToDelete = (Iterable<Long>) secondary;
                // No statement is compiled or run for an empty id collection.
                if (eventsToDelete.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + EventStore.toIdList(eventsToDelete);

                    store.getDb().compileStatement(query).execute();
                }
                return null;
            default:
                // Any other kind: secondary maps a key to a count, and each entry's count and key
                // are passed to recordDroppedEvent with the invalid-payload reason.
                UploadWorker clientHealthStore = (UploadWorker) primary;
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) secondary).entrySet()) {
                    ((EventStore) clientHealthStore.metricsCounter)
                            .recordDroppedEvent(
                                    entry.getValue(),
                                    DropReason.INVALID_PAYLOD,
                                    entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        FirebaseAnalytics mFirebaseAnalytics = MainApplication.firebaseAnalytics;

        MainApplication mainApp = (MainApplication) primary;
        // Response code 0 is the billing library's OK. Only then does the purchase go to
        // handleProducts; any other code just logs its debug message.
        if (billingResult.responseCode == 0) {
            Log.d("IAPActivity", "Purchase acknowledged");
            mainApp.handleProducts(((Purchase) secondary));
        } else {
            Log.e("IAPActivity", "Failed to acknoeledge purchase:" + billingResult.debugMessage);
        }
    }

    @Override
    public void handle(ValueSource error) {
        ((ValueHandler) primary).handle(error);
        ((ValueHandler) secondary).handle(error);
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (kind) {
            default:
                // Default kind: primary is a trace section name and secondary a ComponentSpec
                // whose factory builds the object.
                String name = (String) primary;
                ComponentSpec proxy =
                        (ComponentSpec) secondary;
                try {
                    // The finally block ends the section even when the factory throws, so begin
                    // and end calls stay paired on this thread.
                    Trace.beginSection(name);
                    return proxy.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            case 5:
                // Kind 5: reads one app or device attribute chosen by the AttributeReader kind and
                // returns it under the name held in primary.
                Context context = (Context) container.get(Context.class);
                String buildVersion = "";
                switch (((AttributeReader) secondary).kind) {
                    default:
                        // Installer package name of this app; a null result becomes an empty
                        // string.
                        String pkgName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        buildVersion = pkgName != null ? pkgName : "";
                        break;
                    case 1:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Cases 1 and 2 give targetSdkVersion and minSdkVersion as decimal text,
                        // or an empty string when no ApplicationInfo is available.
                        buildVersion =
                                applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 2:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        buildVersion = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 3:
                        // Form factors are checked in the order tv, watch, auto, embedded, and the
                        // first match wins; a device reporting both television and watch features
                        // yields tv. Embedded is only checked on API 26 and later, and a device
                        // with none of these features gets an empty string.
                        int sdkInt = Build.VERSION.SDK_INT;
                        buildVersion =
                                context
                                        .getPackageManager()
                                        .hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                                        ? "tv"
                                        : (context
                                        .getPackageManager()
                                        .hasSystemFeature(PackageManager.FEATURE_WATCH)
                                        ? "watch"
                                        : (context
                                        .getPackageManager()
                                        .hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
                                        ? "auto"
                                        : ((sdkInt >= 26
                                        && context
                                        .getPackageManager()
                                        .hasSystemFeature(PackageManager.FEATURE_EMBEDDED))
                                        ? "embedded"
                                        : "")));
                        break;
                }
                return new VersionEntry((String) primary, buildVersion);
        }
    }
}
