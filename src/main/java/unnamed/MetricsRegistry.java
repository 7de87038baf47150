/*
 * Keeps metric entries by id under one lock and writes them out. getOrCreateEntry adds or updates
 * an entry; dump writes a header with the session id and time window and then passes each entry to
 * a visitor; reset clears every entry's flags and starts a new window.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class MetricsRegistry {

    /**
     * first holds the HashMap from id to entry and second holds a HashSet of names. The holder is
     * also the lock taken by getOrCreateEntry, dump and reset.
     */
    public final MultiTypeHolder registry = new MultiTypeHolder(21);
    public String sessionId = "<none>";
    public long startTime = System.currentTimeMillis();


    public MetricsRegistry() {
    }

    public final MetricEntry getOrCreateEntry(Long id, String name, int type) {
        synchronized (registry) {
            MultiTypeHolder typeHolder = registry;
            MetricEntry entry;

            HashMap entries = ((HashMap) typeHolder.first);
            entry = (MetricEntry) entries.get(id);
            if (entry == null) {
                entries.put(id, entry = new MetricEntry(id, name, type));
                ((HashSet) typeHolder.second).add(name);
            } else {
                // An existing id gets the new name and type through update; a name is added to the
                // set only when its entry is created.
                entry.update(id, name, type);
            }
            return entry;
        }
    }

    public final void dump(EntryVisitor visitor, MultiTypeDelegate output,
                           boolean reset) {
        synchronized (registry) {
            String sessionId = this.sessionId;
            long startTime = this.startTime;
            long endTime = System.currentTimeMillis();
            if (sessionId == null) {
                throw new IllegalArgumentException();
            }
            // output.target must be a PacketOutputStream, and write failures are rethrown as
            // unchecked exceptions.
            final PacketOutputStream out = ((PacketOutputStream) output.target);
            try {
                out.writeByte(16);
                out.writeUTF(sessionId);
                out.writeLong(startTime); /* start timestamp as long since epoch in ms */
                out.writeLong(endTime); /* end timestamp as long since epoch in ms */
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            MultiTypeHolder typeHolder = registry;
            typeHolder.getClass();

            // The loop runs over a copy, so a visitor on this thread that adds entries, which the
            // reentrant lock allows, does not disturb the iteration.
            for (MetricEntry entry : new ArrayList<MetricEntry>(((HashMap<Long, MetricEntry>) typeHolder.first).values())) {
                visitor.visit(entry);
            }
            if (reset) {
                reset();
            }
        }
    }

    public final void reset() {

        synchronized (registry) {
            for (MetricEntry entry : ((HashMap<Long, MetricEntry>) registry.first).values()) {
                Arrays.fill(entry.flags, false);
            }
            // The next dump's time window starts here.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Object[]) {
            Object[] args = (Object[]) o;
            args[0] = getOrCreateEntry((Long) args[0], (String) args[1], (Integer) args[2]).flags;
        }
        return this == o;
    }
}
