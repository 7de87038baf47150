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
 * uploader's factory (get) stands in CursorControllerProviderLibraryCopies, and stopCursorSync,
 * which nothing calls, in CursorControllerProviderOrphanBranches.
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
     * Posts to the MAIN executor. DispatchRunnable2 receives the button, the value 1 and this
     * provider.
     */
    public void postOnMainThread(int button) {
        ThreadPoolManager.runTask(new DispatchRunnable2(button, 1, this), ExecutorType.MAIN);
    }
}
