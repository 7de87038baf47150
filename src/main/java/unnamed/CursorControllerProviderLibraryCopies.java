package unnamed;

/**
 * The transport runtime's uploader factory (datatransport's Uploader_Factory.get), copied into
 * CursorControllerProvider, which nothing builds as a factory; the served datatransport runtime
 * has its own. Moved unchanged out of CursorControllerProvider; this file stays out of the build.
 */
public abstract class CursorControllerProviderLibraryCopies {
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
}
