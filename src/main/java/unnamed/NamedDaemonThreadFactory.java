/*
 * Thread factory in which kind picks the thread name: 0 and 1 name cache cleanup threads, and any
 * other value names the debounce thread. Every thread is a daemon, so none of them keeps the JVM
 * from exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "DrawableCache-Cleanup");
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "ResourceDrawableCache-Cleanup");
                thread2.setDaemon(true);
                return thread2;
            // Any kind other than 0 and 1 ends up here.
            default:
                Thread thread3 = new Thread(runnable, "SystemUiPanelDetector-Debounce");
                thread3.setDaemon(true);
                return thread3;
        }
    }
}
