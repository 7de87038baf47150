/*
 * Lifecycle observer with two behaviours chosen by kind. The four untyped fields change meaning
 * depending on which constructor was used. Kind 0 ties a result callback to a StateRegistry: on
 * start it registers the callback and hands over any value or saved ActivityResult that arrived
 * meanwhile, on stop it removes the live entry, and on destroy it unregisters the key. Kind 1
 * launches a coroutine on create, then holds or resumes waiting work as the owner stops and
 * starts, and cancels it on destroy.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public final class LifecycleEventCallback implements LifecycleEventListener {
    public final int kind;
    public final Object callback;
    public final Object extra;
    public final Object key;
    public final Object registry;

    /**
     * Kind 0: key is the registry key and extra is the contract that turns a raw result code and
     * data into a value.
     */
    public LifecycleEventCallback(StateRegistry registry, String key, ValueCallback callback, ResultContract contract) {
        this.kind = 0;
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.extra = contract;
    }

    /**
     * Kind 1: key holds the scope, callback the frame awaiter, extra the resume state, and
     * registry the object reference handed to the launched block.
     */
    public LifecycleEventCallback(CoroutineScope coroutineScope, FrameAwaiter frameAwaiter, ResumeState resumeState, ObjectRef objectRef) {
        this.kind = 1;
        this.key = coroutineScope;
        this.callback = frameAwaiter;
        this.extra = resumeState;
        this.registry = objectRef;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        Continuation continuation = null;
        switch (this.kind) {
            case 0:
                ResultContract contract = (ResultContract) this.extra;
                ValueCallback callback = (ValueCallback) this.callback;
                String key = (String) this.key;
                StateRegistry registry = (StateRegistry) this.registry;
                if (LifecycleEvent.ON_START.equals(event)) {
                    HashMap map = registry.registered;
                    Bundle bundle = registry.savedState;
                    HashMap map2 = registry.unclaimed;
                    // Registering first lets later results for this key reach the callback
                    // directly.
                    map.put(key, new ObserverEntry(contract, callback));
                    // A value that arrived while no callback was registered is delivered once and
                    // removed, so a later start does not repeat it.
                    if (map2.containsKey(key)) {
                        Object obj = map2.get(key);
                        map2.remove(key);
                        callback.accept(obj);
                    }
                    // A result restored from saved state is consumed the same way: it is removed
                    // from the bundle, converted by the contract, then delivered.
                    ActivityResult activityResult = (ActivityResult) bundle.getParcelable(key);
                    if (activityResult != null) {
                        bundle.remove(key);
                        callback.accept(contract.getResult(activityResult.resultCode, activityResult.data));
                        return;
                    }
                    return;
                } else if (LifecycleEvent.ON_STOP.equals(event)) {
                    // Only the live entry is removed here; unregistering the key is left to
                    // ON_DESTROY.
                    registry.registered.remove(key);
                    return;
                } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
                    registry.unregister(key);
                    return;
                } else {
                    return;
                }
            default:
                switch (event) {
                    case ON_CREATE:
                        CoroutineScope coroutineScope = (CoroutineScope) this.key;
                        StartMode startMode = StartMode.DEFAULT;
                        // Runs the lifecycle block in the scope, giving it the owner, this
                        // observer and the shared state.
                        Launcher.launch(coroutineScope, null, new LifecycleBlockRunner((ObjectRef) this.registry, (ResumeState) this.extra, lifecycleOwner, this, null), 1);
                        return;
                    case ON_PAUSE:
                    case ON_RESUME:
                    case ON_ANY:
                        return;
                    case ON_START:
                        FrameAwaiter frameAwaiter = (FrameAwaiter) this.callback;
                        if (frameAwaiter != null) {
                            ItemState itemState = (ItemState) frameAwaiter.store;
                            // The inner lock is on the same object and is reentrant, so it does
                            // not block. The enabled check and the list swap happen under a single
                            // hold.
                            synchronized (itemState.value) {
                                boolean enabled;
                                synchronized (itemState.value) {
                                    enabled = itemState.enabled;
                                }
                                if (!enabled) {
                                    ArrayList pending = itemState.pending;
                                    // The swap leaves the waiting continuations in the local list.
                                    // Each is resumed with Unit, and the list is then cleared, so
                                    // each waiter is resumed once.
                                    itemState.pending = (ArrayList) itemState.items;
                                    itemState.items = pending;
                                    itemState.enabled = true;
                                    int size = pending.size();
                                    for (int i = 0; i < size; i++) {
                                        ((Continuation2) pending.get(i)).resumeWith(Unit.VALUE);
                                    }
                                    pending.clear();
                                }
                            }
                        }
                        ResumeState resumeState = (ResumeState) this.extra;
                        // The continuation is taken under the lock only if ON_STOP had marked the
                        // state suspended. It is resumed after the lock is released.
                        synchronized (resumeState.lock) {
                            if (resumeState.suspended) {
                                resumeState.suspended = false;
                                continuation = resumeState.takeContinuation();
                            }
                        }
                        if (continuation != null) {
                            Unit unit = Unit.VALUE;
                            ((CancellableContinuation) continuation).resumeWith(unit);
                            return;
                        }
                        return;
                    case ON_STOP:
                        ResumeState resumeState2 = (ResumeState) this.extra;
                        synchronized (resumeState2.lock) {
                            // Marks the work as suspended so that the next ON_START resumes it.
                            resumeState2.suspended = true;
                            return;
                        }
                    case ON_DESTROY:
                        ((ResumeState) this.extra).cancel();
                        return;
                    default:
                        Logger3.reportUnknownEvent();
                        return;
                }
        }
    }
}
