package unnamed;

import android.util.Log;

/** A planted tree that writes each entry to the system log, with its stack trace if any. */
public final class DebugTree extends BaseLogger {
    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "UBK" : tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
