/*
 * Runs one of two jobs chosen by mode. Mode 0 queries the activity's ActionLogOpenHelper, reached
 * through dataLoader.first, and fills an Analytics holder with BasicStats in first, a per-type
 * count map in second and BarStats for the last 30 days in third, then posts it to the activity
 * through mainHandler. Any other mode checks that the activity is still alive and queues a mode-0
 * task on the activity's executor, so the database work runs on that executor.
 */
package unnamed;

import android.database.Cursor;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;

/**
 * Queries the action log statistics for {@link TimeSavedActivity}.
 */
public final class StatsLoadTask implements Runnable {
    public final int mode;
    public final TimeSavedActivity activity;

    public StatsLoadTask(TimeSavedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** Loads the stats from SQLite and posts them to the activity. */
    private static final int MODE_BASIC = 0;
    /** Schedules a load unless the activity is going away. */
    private static final int MODE_RELOAD = 1;

    @Override
    public void run() {
        switch (mode){
            case MODE_BASIC:
                Analytics holder = new Analytics();
                BasicStats basicStats;

                // First, total count, total time saved and earliest timestamp
                try (Cursor c = ((ActionLogOpenHelper) activity.dataLoader.first).getReadableDatabase()
                        .rawQuery("SELECT type, COUNT(*), MIN(ts) FROM action_log GROUP BY type", null)) {
                    // lastTime stays 0 until a group row is seen; the loop keeps the smallest
                    // MIN(ts) across all known types.
                    int totalCount = 0;
                    long totalImpact = 0;
                    long lastTime = 0;
                    while (c.moveToNext()) {
                        int type = c.getInt(0);
                        LoggedActionType a = null;
                        for (LoggedActionType actionType2 : LoggedActionType.values())
                            if (type == actionType2.id) {
                                a = actionType2;
                                break;
                            }
                        // Type IDs not found in LoggedActionType are skipped and add to no total.
                        if (a == null) {
                            continue;
                        }

                        int count = c.getInt(1);
                        long minTs = c.getLong(2);

                        totalCount += count;
                        // Each group adds its per-action saving times its count; 5 actions of a
                        // type whose timeSaved is 3 add 15.
                        totalImpact += a.timeSaved * count;
                        // Example: group minimums 500, 200, 800 make lastTime 500, then 200, then
                        // leave it at 200.
                        if (lastTime != 0 && minTs >= lastTime)
                            continue;
                        lastTime = minTs;
                    }
                    basicStats = new BasicStats();
                    basicStats.count = totalCount;
                    basicStats.timeSaved = totalImpact;
                    // firstTimestamp is 0 when the log has no rows of a known type.
                    basicStats.firstTimestamp = lastTime;
                    holder.first = basicStats;
                }

                Map<LoggedActionType, Integer> cntPerActionType;

                Analytics dataLoader = activity.dataLoader;
                Map<LoggedActionType, Integer> cntPerActionType1;

                // Types with no rows get no entry, so readers see them as absent rather than as 0.
                cntPerActionType1 = new EnumMap<>(LoggedActionType.class);
                // Counts by type ID over a time window
                try (Cursor cursor = ((ActionLogOpenHelper) dataLoader.first).getReadableDatabase().rawQuery(
                        "SELECT type, COUNT(*) FROM action_log WHERE ts >= ? AND ts < ? GROUP BY type",
                        new String[]{String.valueOf(0L), String.valueOf(Long.MAX_VALUE)})){
                    while(cursor.moveToNext()){
                        int type=cursor.getInt(0);
                        LoggedActionType actionType=null;
                        for(LoggedActionType a:LoggedActionType.values())
                            if(type==a.id) {
                                actionType=a;
                                break;
                            }
                        if(actionType != null){
                            int count=cursor.getInt(1);
                            cntPerActionType1.put(actionType, count);
                        }
                    }
                }
                cntPerActionType = cntPerActionType1;
                holder.second = cntPerActionType;

                BarStats barStats;

                Analytics dataLoader1 = activity.dataLoader;

                // Start of each of the last 30 days, plus the start of tomorrow
                final int days = 30;
                // 31 boundaries: index i is the start of bar day i and the last entry is the start
                // of tomorrow, the exclusive upper bound.
                long[] dayStartTimes = new long[days + 1];
                Calendar calendar=Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Going back 29 days from today's midnight makes index 29 today; Calendar day
                // steps keep each entry at local midnight even when a day is not 24 hours long.
                calendar.add(Calendar.DAY_OF_YEAR, -1 * (days - 1));
                for (int i = 0; i < days + 1; i++) {
                    dayStartTimes[i] = calendar.getTimeInMillis();
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }

                int[] counts = new int[days];
                // Count actions per day
                try (Cursor c = ((ActionLogOpenHelper) dataLoader1.first).getReadableDatabase()
                        .rawQuery("SELECT ts FROM action_log WHERE ts >= ? AND ts < ?",
                                new String[] {
                                        String.valueOf(dayStartTimes[0]),
                                        String.valueOf(dayStartTimes[dayStartTimes.length-1]) })) {
                    while(c.moveToNext()){
                        long ts=c.getLong(0);
                        int i=Arrays.binarySearch(dayStartTimes, ts);
                        // A missed search returns -(insertion point)-1, and -i-2 turns that into
                        // the index of the day starting before ts; a ts between entries 3 and 4
                        // gives -5, then 3.
                        if(i<0) i = -i-2;
                        // The query already limits ts to the range, so this only drops index 30,
                        // which would need ts equal to tomorrow's start.
                        if(i >= 0 && i < days) counts[i]++;
                    }
                }
                // Trim leading zeroes
                long[] dayStartTimes1 = Arrays.copyOf(dayStartTimes, days);
                int iStart = 0;
                while(iStart<days && counts[iStart]==0) iStart++;
                barStats = new BarStats(
                        Arrays.copyOfRange(dayStartTimes1, iStart, dayStartTimes1.length),
                        3,
                        Arrays.copyOfRange(counts, iStart, days)
                );

                holder.third = barStats;
                // Results are handed over on the handler's thread together with the filled holder.
                activity.mainHandler.post(new DispatchTask2(activity, 11, holder));
                break;

            case MODE_RELOAD:
                // No load is queued once the activity is finishing or destroyed, so no query
                // starts for a screen that is going away.
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                activity.executor.execute(new StatsLoadTask(activity, MODE_BASIC));
                break;

            // Any unknown mode behaves the same as MODE_RELOAD.
            default:
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                activity.executor.execute(new StatsLoadTask(activity, MODE_BASIC));
                break;
        }
    }
}
