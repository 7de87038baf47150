/*
 * Thread factory that wraps each Runnable it receives in a new FontsThread, so every thread it
 * creates is of that type.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WrappedThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new FontsThread(runnable);
    }
}
