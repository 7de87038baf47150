/*
 * Pairs a lifecycle registry with a listener and adds the listener to the registry in the
 * constructor, so each holder starts out registered.
 */
package unnamed;

public final class ObserverHolder {
    public LifecycleEventListener listener;
    public final Observable registry;

    public ObserverHolder(Observable lifecycleRegistry, LifecycleEventListener genericLifecycleObserver) {
        this.registry = lifecycleRegistry;
        this.listener = genericLifecycleObserver;
        lifecycleRegistry.addObserver(genericLifecycleObserver);
    }
}
