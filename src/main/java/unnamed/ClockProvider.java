package unnamed;

import android.os.SystemClock;

public abstract class ClockProvider {

    public static final ClassKt CLOCK;
    static {
        ElapsedRealtimeClock clock;
        // fall back to the millisecond clock when the nanosecond one is unavailable
        try {
            SystemClock.elapsedRealtimeNanos();
            clock = new ElapsedRealtimeClock(0);
        } catch (Throwable th) {
            SystemClock.elapsedRealtime();
            clock = new ElapsedRealtimeClock(1);
        }
        CLOCK = clock;
    }

}
