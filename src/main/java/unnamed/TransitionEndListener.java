/*
 * Cleans up after a finished transition: it removes the transition from the list stored under the
 * holder's sceneRoot in transitionsMap, then unregisters itself from that transition.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionEndListener extends NoOpCallbacks
{
    public final TransitionHolder transitionHolder;
    public final ArrayMap transitionsMap;

    public TransitionEndListener(TransitionHolder transitionHolder, ArrayMap transitionsMap) {
        super();
        this.transitionHolder = transitionHolder;
        this.transitionsMap = transitionsMap;
    }

    @Override
    public final void onTransitionEnd(Cleanup transition) {
        ((ArrayList) this.transitionsMap.get(this.transitionHolder.sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
