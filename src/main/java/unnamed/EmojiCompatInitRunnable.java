/*
 * Runs EmojiCompat initialization inside a named systrace section, but only when the shared
 * EmojiCompatHolder instance already exists.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiCompatInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            Method traceMethod = TraceHelper.traceMethod;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompatHolder.instance != null) {
                EmojiCompatHolder.getInstance().init();
            }
        } catch (Throwable th) {
            Method traceMethod = TraceHelper.traceMethod;
            // On any throwable the section is ended before the rethrow, so a failing init still
            // closes its trace section.
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
    }
}
