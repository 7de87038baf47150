/*
 * Returns one of two results from a LogStore, chosen by kind. Kind 0 queries every row of the
 * log_event_dropped table inside a transaction and returns what readCursor builds from them with a
 * CursorCallback. Any other kind computes a time cutoff from the store's clock and retention
 * setting, runs a CleanupTask with it in a transaction, and returns the task's Integer result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DroppedEventsSupplier implements ValueSupplier {

    public final int kind;
    public final LogStore store;

    public DroppedEventsSupplier(LogStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        LogStore store = this.store;
        switch (kind) {
            case 0: {
                // The empty builder and map are handed to the CursorCallback that readCursor uses
                // on the query result.
                ReportBuilder builder = new ReportBuilder(1);
                builder.header = null;
                builder.entries = new ArrayList<>();
                builder.summary = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // Commits only if readCursor returns. If it throws, setTransactionSuccessful is
                // skipped and endTransaction in finally rolls the transaction back.
                database.beginTransaction();
                DroppedEventsReport report;
                try {
                    report = (DroppedEventsReport) LogStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorCallback(store, map, builder, 6));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            default: {
                // Cutoff is the current time minus the retention period; for example, a time of
                // 10,000 ms with retentionMs 3,000 gives 7,000.
                long cutoff = store.clock.getTime() - store.config.retentionMs;
                Integer removed = (Integer) store.runInTransaction(new CleanupTask(store, cutoff));
                return removed;
            }
        }
    }

}
