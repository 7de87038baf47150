/*
 * Wraps another callback so that the thread pool is shut down once a result or failure has been
 * delivered. Each handler forwards to the delegate and calls shutdown in a finally block, so the
 * pool stops even if the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends ClassUtils {

    public final ClassUtils delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(ClassUtils delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onSuccess(MenuDismisser result) {
        try {
            delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            delegate.onFailure(t);
        } finally {
            executor.shutdown();
        }
    }
}
