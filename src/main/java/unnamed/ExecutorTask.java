package unnamed;

import android.view.WindowManager;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.lang.ref.WeakReference;

/**
 * Runs after a passed-through tap: the trigger strip takes touches again.
 */
public final class ExecutorTask implements Runnable {
    public final LayoutChangeWaiter waiter;
    public final WeakReference triggerRef;
    public final int triggerId;

    public ExecutorTask(LayoutChangeWaiter waiter, WeakReference triggerRef, int triggerId) {
        this.waiter = waiter;
        this.triggerRef = triggerRef;
        this.triggerId = triggerId;
    }

    @Override
    public final void run() {
        TriggerBase trigger = (TriggerBase) triggerRef.get();
        if (trigger == null || trigger.anchor == null) return;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) trigger.anchor.getLayoutParams();
        // Undoes what TriggerBase.addLayoutListener set.
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        AppUtil.updateViewSafely(trigger.windowManager, trigger.anchor, params);
    }
}
