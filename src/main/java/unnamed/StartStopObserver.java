/*
 * Lifecycle callback that keeps host.started true between ON_START and ON_STOP; every other event
 * leaves the flag as it is.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class StartStopObserver implements LifecycleEventCallback {
    public final StartStopHolder host;

    public StartStopObserver(StartStopHolder holder) {
        this.host = holder;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleHost, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_START) {
            host.started = true;
        } else if (event == Lifecycle$Event.ON_STOP) {
            host.started = false;
        }
    }
}
