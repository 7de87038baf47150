/*
 * Runs the EmojiCompat initializer's work inside a platform trace section. It loads the
 * TextFormatter only when an instance already exists.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            Method method = TraceSupport.reflectedMethod;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (TextFormatter.instance != null) {
                TextFormatter.get().load();
            }
        } finally {
            // Because endSection is in finally, the trace section is closed even if load throws.
            Method method2 = TraceSupport.reflectedMethod;
            Trace.endSection();
        }
    }
}
