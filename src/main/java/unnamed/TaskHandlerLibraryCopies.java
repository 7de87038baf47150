package unnamed;

/**
 * A log transport's event-store work copied into TaskHandler: loading the events of a context with their metadata (apply, its DatabaseFunction) and deleting or counting dropped events (runTask, its GuardedTask). Nothing in the app builds a TaskHandler for them and they cannot compile here. Moved unchanged out of TaskHandler; this file stays out of the build.
 */
public abstract class TaskHandlerLibraryCopies {
    @Override
    public Object apply(Object object) {
        ComposedObject composedObject = (ComposedObject) owner;
        TransportContext context = (TransportContext) payload;
        SQLiteDatabase db = (SQLiteDatabase) object;
        DefaultFactory eventStoreConfig = composedObject.config;
        // Events at the context's own priority are loaded first, up to the batch size.
        ArrayList<PersistedEvent> events = composedObject.loadEvents(db, context, eventStoreConfig.loadBatchSize);
        // Remaining slots are filled from other priorities in enum order, using the same backend
        // and extras.
        for (TaskPriority priority : TaskPriority.values()) {
            if (priority != context.priority) {
                int i2 = eventStoreConfig.loadBatchSize;
                // Example: batch size 200 with 150 loaded leaves 50; at 0 or below the loop stops.
                int size = i2 - events.size();
                if (size <= 0) {
                    break;
                }
                Analytics builder = TransportContext.builder();
                builder.setBackendName(context.backendName);
                if (priority == null) {
                    Logger3.error("Null priority");
                    return null;
                }
                builder.third = priority;
                builder.second = context.extras;
                events.addAll(composedObject.loadEvents(db, builder.build(), size));
            }
        }
        HashMap<Long, Set<MetadataEntry>> map = new HashMap<>();
        // Builds a clause like event_id IN (4,7,9) from the numeric ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(events.get(i).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The cursor is closed in finally even if reading a row throws.
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                // Groups metadata rows by event id so each event is rebuilt once.
                Set<MetadataEntry> set = map.get(j);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(j, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // ListIterator.set replaces in place, keeping order. Events without metadata stay
        // unchanged.
        ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persistedEvent = listIterator.next();
            long j2 = persistedEvent.id;
            if (map.containsKey(j2)) {
                ServiceHolder eventBuilder = persistedEvent.event.toBuilder();
                for (MetadataEntry entry : map.get(j2)) {
                    eventBuilder.addMetadata(entry.key, entry.value);
                }
                listIterator.set(new PersistedEvent(j2, persistedEvent.transportContext, eventBuilder.build()));
            }
        }
        return events;
    }
    @Override
    public Object runTask() {
        int kind2 = this.kind;
        Object obj = this.payload;
        OutputSink output = (OutputSink) this.owner;
        switch (kind2) {
            // Kind 8 deletes events by id. An empty iterable issues no statement.
            case 8: {
                Iterable iterable = (Iterable) obj;
                ComposedObject composedObject = (ComposedObject) output.store;
                composedObject.getClass();
                if (iterable.iterator().hasNext()) {
                    String concat = "DELETE FROM events WHERE _id in ".concat(ComposedObject.toIdList(iterable));
                    composedObject.getDatabase().compileStatement(concat).execute();
                }

                return null;
            }
            // Every other kind: the payload maps a String key to an Integer count, and each entry
            // is recorded as dropped.
            default: {
                Iterator it = ((HashMap) obj).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();

                    ComposedObject composedObject = (ComposedObject) output.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    composedObject.recordDropped(count, DropReason.INVALID_PAYLOD, str);
                }
                return null;
            }
        }
    }
}
