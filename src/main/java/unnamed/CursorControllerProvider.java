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
 * field's expected type depends on which method uses it.
 */
public final class CursorControllerProvider implements LifecycleHolder {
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
     * Every call builds a new OutputSink with a fresh DefaultTimeSource and PathMotion. The other
     * dependencies come from the providers in constructor order.
     */
    @Override // unnamed.LifecycleHolder
    public Object get() {
        Context context = (Context) ((LazyProvider) this.contextProvider).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((LazyProvider) this.settingsProvider).get();
        ComposedObject composedObject = (ComposedObject) ((LazyProvider) this.cursorProvider).get();
        CursorHolder cursorHolder = (CursorHolder) ((CursorHolder) this.cursorHolderProvider).get();
        Executor executor = (Executor) ((LazyProvider) this.executorProvider).get();
        ComposedObject composedObject2 = (ComposedObject) ((LazyProvider) this.listenerProvider).get();
        DefaultTimeSource defaultTimeSource = new DefaultTimeSource();
        PathMotion pathMotion = new PathMotion();
        return new OutputSink(context, backendRegistry, composedObject, cursorHolder, executor, composedObject2, defaultTimeSource, pathMotion, (ComposedObject) ((LazyProvider) this.scheduledProvider).get());
    }

    /**
     * Posts to the MAIN executor. DispatchRunnable2 receives the button, the value 1 and this
     * provider.
     */
    public void postOnMainThread(int button) {
        ThreadPoolManager.runTask(new DispatchRunnable2(button, 1, this), ExecutorType.MAIN);
    }
}
