/*
 * Emits one fixed SharingCommand to the given listener when collected. It returns the suspension
 * marker if emit suspends, and UnitValue.INSTANCE once emit completes.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.SharingCommand;

public final class SharingCommandCollector implements ListenerBase {
    public final Object command;

    public SharingCommandCollector(SharingCommand sharingCommand) {
        this.command = sharingCommand;
    }

    @Override
    public final Object collect(EventListener2 eventListener2, CoroutineContinuation continuation) {
        Object result = eventListener2.emit(this.command, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
