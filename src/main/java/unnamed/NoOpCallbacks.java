/*
 * Gives empty bodies for all five transition event callbacks, so subclasses override only those
 * they react to.
 */
package unnamed;

public abstract class NoOpCallbacks implements TransitionEventListener {
    @Override
    public void onEventEnd(Transition3 transition3) {
    }

    @Override
    public void onEventPause() {
    }

    @Override
    public void onEventResume() {
    }

    @Override
    public void onEventCancel(Transition3 transition3) {
    }

    @Override
    public void onEventStart(Transition3 transition3) {
    }
}
