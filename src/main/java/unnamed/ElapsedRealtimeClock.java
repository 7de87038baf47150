/*
 * Time source on Android's boot-relative clock: mode 0 reads nanoseconds directly, any other mode
 * reads milliseconds and scales them to nanoseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends TimeSource {
    public final int mode;

    public ElapsedRealtimeClock(int i) {
        this.mode = i;
    }

    @Override
    public final long nanoTime() {
        switch (this.mode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
