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

    public CursorControllerProvider(Object contextProvider, Object settingsProvider, Object cursorProvider, Object cursorHolderProvider, Object executorProvider, Object listenerProvider, Object scheduledProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.cursorProvider = cursorProvider;
        this.cursorHolderProvider = cursorHolderProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
        this.scheduledProvider = scheduledProvider;
    }

    /**
     * Posts to the MAIN executor. DispatchRunnable2 receives the button, the value 1 and this
     * provider.
     */
    public void postOnMainThread(int button) {
        ThreadPoolManager.runTask(new DispatchRunnable2(button, 1, this), ExecutorType.MAIN);
    }
}
