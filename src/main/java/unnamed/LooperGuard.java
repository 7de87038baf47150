/*
 * Keeps per-instance state around a holder whose second slot carries a Looper, and answers whether
 * the calling thread is that Looper's thread. The binder, pending list, frame callback and update
 * runnable are created with the instance and given this object.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class LooperGuard {
    /**
     * Shared static ThreadLocal, so each thread sees its own value regardless of instance.
     */
    public static final ThreadLocal looperThreadLocal = new ThreadLocal();
    public MultiTypeHolder looperHolder;
    public final MultiTypeHolder looperHolderRef;
    public final ArrayStore viewBinder = new ArrayStore(0);
    public final ArrayList pendingViews = new ArrayList();
    public final MultiTypeDelegate frameCallback = new MultiTypeDelegate(7, this);
    public final BindTimeoutTask updateRunnable = new BindTimeoutTask(4, this);
    public boolean dispatching = false;
    public float frameScale = 1.0f;

    public LooperGuard(MultiTypeHolder recyclerView) {
        this.looperHolderRef = recyclerView;
    }

    public final boolean isOnLooperThread() {
        MultiTypeHolder holder = this.looperHolderRef;
        // Needs holder.second to be a Looper, otherwise the cast throws ClassCastException. It
        // compares thread identity, so this is true only on the exact thread running that Looper.
        return Thread.currentThread() == ((Looper) holder.second).getThread();
    }
}
