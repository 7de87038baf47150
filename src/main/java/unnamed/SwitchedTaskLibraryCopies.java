package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

/**
 * Library internals copied into SwitchedTask (an event store's batch load, event deletion and
 * dropped-event accounting of a log transport), with the interfaces it named for them; nothing in
 * the app reaches them and they cannot compile here. Moved unchanged out of SwitchedTask; this
 * file stays out of the build.
 */
public abstract class SwitchedTaskLibraryCopies implements EventStoreFunction, GuardedWork {
    /**
     * Loads up to loadBatchSize events. The context's own priority is read first, then the other
     * priorities in enum order fill the rest, and finally each event gets its metadata attached.
     * For example, with a batch size of 200 and 150 events at the own priority, the next priority
     * may add at most 50.
     */
    @Override public final Object apply(Object arg) {
        EventStore store = (EventStore) this.payload;
        BackendContext context = (BackendContext) this.extra;
        SQLiteDatabase db = (SQLiteDatabase) arg;
        EventStoreConfig eventStoreConfig = store.config;
        ArrayList events = store.loadEvents(db, context, eventStoreConfig.loadBatchSize);
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                // Room left in the batch is recomputed after each priority, so a full batch stops
                // the loop early.
                int size = eventStoreConfig.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                // The other-priority query reuses the backend name and extras and changes only the
                // priority.
                AlertDialogBuilder contextBuilder = BackendContext.builder();
                contextBuilder.setBackendName(context.backendName);
                if (priority == null) {
                    VariantHandler.throwNullPointer("Null priority");
                    return null;
                }
                contextBuilder.priority = priority;
                contextBuilder.extras = context.extras;
                events.addAll(store.loadEvents(db, contextBuilder.build(), size));
            }
        }
        HashMap metadataById = new HashMap();
        // Builds "event_id IN (1,2,3)" from the loaded ids. With no events the list inside the
        // parentheses is empty.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // Metadata rows are grouped into one set per event id.
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set entries = (Set) metadataById.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    metadataById.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events that have metadata are replaced in place, so the list keeps its order. Events
        // without metadata stay untouched.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            long eventId = storedEvent.id;
            if (metadataById.containsKey(eventId)) {
                EventRecordBuilder recordBuilder = storedEvent.record.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) metadataById.get(eventId)) {
                    recordBuilder.putAutoMetadata(entry.key, entry.value);
                }
                BackendContext eventContext = storedEvent.context;
                EventRecord record = recordBuilder.buildEvent();
                // The record is rebuilt through its builder rather than changed, so a new
                // StoredEvent takes the old slot.
                iterator.set(new StoredEvent(eventId, eventContext, record));
            }
        }
        return events;
    }

    /**
     * Kind 10 deletes events by id. Every other kind records, for each key, its count of dropped
     * events as invalid payload.
     */
    @Override public final Object executeDatabaseTask() {
        int i = this.kind;
        Object extra = this.extra;
        EventUploader uploader = (EventUploader) this.payload;
        switch (i) {
            case 10: {
                Iterable iterable = (Iterable) extra;
                EventStore store = uploader.eventStore;
                store.getClass();
                // Skips the statement for an empty id set, which would otherwise produce an empty
                // IN list.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.joinIds(iterable));
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                // The map goes from a string key to an Integer count of dropped events.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) extra).entrySet()) {
                    uploader.healthStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(), LogEventDropped$Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }
}
