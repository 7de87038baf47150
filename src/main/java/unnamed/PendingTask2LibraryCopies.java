package unnamed;

/**
 * Library internals copied into PendingTask2 (a log transport's send path, fragment transition
 * internals, a persistent cache load); nothing in the app reaches these modes and they cannot
 * compile here. Moved unchanged out of PendingTask2; this file stays out of the build.
 */
public abstract class PendingTask2LibraryCopies {
    /**
     * Always mode 7. The transport context goes into argument and the payload into extra;
     * argChecks is not stored.
     */
    public PendingTask2(EventTransport eventTransport, TransportContext transportContext, ArgChecks argChecks, EventPayload eventPayload) {
        this.mode = 7;
        this.owner = eventTransport;
        this.argument = transportContext;
        this.extra = eventPayload;
    }

    public final void run() {
        switch (mode) {
            case 7:
                EventTransport eventTransport = (EventTransport) this.owner;
                TransportContext transportContext = (TransportContext) this.argument;
                String backendName = ((TransportContext) this.argument).backendName;
                EventPayload eventPayload = (EventPayload) this.extra;
                eventTransport.getClass();
                Logger logger = EventTransport.LOGGER;
                try {
                    // An unregistered backend name drops the event after a warning.
                    InfinitelyRepeatOnFailurePolicy backend = eventTransport.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                    // The payload is decorated by the backend on this thread; only the send itself
                    // runs on the executor.
                    EventPayload decorated = ((RetryNTimesThenFailPolicy) backend).decorate(eventPayload);
                    eventTransport.executor.execute(new SchedulerTask(eventTransport, transportContext, decorated, 1));
                    return;
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                    return;
                }
            case 8:
                ViewGroup container = (ViewGroup) this.owner;
                View endingView = (View) this.argument;
                androidx.fragment.app.nvkl info = (androidx.fragment.app.nvkl) this.extra;
                container.getClass();
                // The view transition must end before the listener is told the animation finished.
                container.endViewTransition(endingView);
                info.nvkl.xwzp.nvkl(info);
                return;
            case 9:
                androidx.fragment.app.x first = (androidx.fragment.app.x) this.owner;
                androidx.fragment.app.x second = (androidx.fragment.app.x) this.argument;
                androidx.fragment.app.mpow transitionInfo = (androidx.fragment.app.mpow) this.extra;
                androidx.fragment.app.h firstFragment = first.nvkl;
                androidx.fragment.app.h secondFragment = second.nvkl;
                boolean useSecond = transitionInfo.h;
                TransitionFactory transitionFactory = ViewVisibilityUtils.DEFAULT_FACTORY;
                firstFragment.getClass();
                secondFragment.getClass();
                if (useSecond) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            case 10:
                final PersistentCache persistentCache = (PersistentCache) this.owner;
                final jx2 callback = (jx2) this.argument;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    // Without a provider config the font cannot load; this goes to the same
                    // failure path as other errors.
                    o50 config = nz0.createConfig(persistentCache.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    // The executor is set under the loader's lock, so a load running on another
                    // thread sees it.
                    synchronized (((FontRequestLoader) config.loader).lock) {
                        ((FontRequestLoader) config.loader).executor = executor;
                    }

                    ((FontLoader) config.loader).load(new ShutdownAfterCallback(callback, executor));
                    return;

                } catch (Throwable thr) {
                    // On failure the callback is told and the executor is shut down here, since no
                    // load will use it.
                    callback.fail(thr);
                    executor.shutdown();
                    return;
                }
        }
    }
}
