package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The seven provider fields are plain Objects. Each method casts them to the type it needs, so a
 * field's expected type depends on which method uses it. The library copy of the transport
 * uploader's factory (get) stands in CursorControllerProviderLibraryCopies.
 */
public final class CursorControllerProvider {
    public Object contextProvider;
    public Object settingsProvider;
    public Object cursorProvider;
    public Object cursorHolderProvider;
    public Object executorProvider;
    public Object listenerProvider;
    public Object scheduledProvider;

    public CursorControllerProvider() {
    }

    public CursorControllerProvider(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.contextProvider = obj;
        this.settingsProvider = obj2;
        this.cursorProvider = obj3;
        this.cursorHolderProvider = obj4;
        this.executorProvider = obj5;
        this.listenerProvider = obj6;
        this.scheduledProvider = obj7;
    }

    /**
     * Failures are logged and swallowed, so callers never see a RuntimeException from here.
     */
    public void stopCursorSync() {
        Accessor accessor = (Accessor) this.cursorProvider;
        Logger2.tag("CursorController").debug("stopCursorSync");
        try {
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) ((AtomicReference) this.settingsProvider).get()).entrySet()) {
                BaseMenuView menuView = ((TriggerBase) entry.getValue()).menuRef.get();
            }
            // Without a handle there is nothing to release, and the method returns early.
            if (accessor.getHandle() == null) {
                return;
            }
            // The release happens outside the lock. Only clearing the field is synchronized on the
            // accessor.
            accessor.getHandle().release();
            synchronized (accessor) {
                accessor.handle = null;
            }
        } catch (RuntimeException e) {
            Logger2.tag("CursorController").error(e);
        }
    }

    /**
     * Posts to the MAIN executor. DispatchRunnable2 receives the button, the value 1 and this
     * provider.
     */
    public void postOnMainThread(int button) {
        ThreadPoolManager.runTask(new DispatchRunnable2(button, 1, this), ExecutorType.MAIN);
    }
}
