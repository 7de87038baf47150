/*
 * Relays transition lifecycle events to an owning Transition3, and the mode fixed at construction
 * chooses what happens. Mode 0 drops a removed child from its TransitionGroup. Mode 1 counts
 * running children so it can start the group once and end it at zero. Mode 2 reruns the owner's
 * animators when a transition ends.
 */
package unnamed;

public final class ChildCountListener extends NoOpCallbacks {
    public Transition3 owner;
    public final int mode;

    public ChildCountListener(Transition3 owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Mode 1 without an owner: owner must be given a TransitionGroup before any event arrives,
     * because mode 1 casts and dereferences it.
     */
    public ChildCountListener() {
        super();
        this.mode = 1;
    }

    @Override
    public void onEventRemoved(Transition3 transition) {
        switch(this.mode) {
            case 0: {
                TransitionGroup group = (TransitionGroup)this.owner;
                group.children.remove(transition);
                // Once no child is required, the group notifies THIRD_VARIANT, then sets forceEnd,
                // then notifies SECOND_VARIANT, so only the later notification sees forceEnd set.
                if(!group.isTransitionRequired()) {
                    group.notifyListeners(group, ServiceCall.THIRD_VARIANT, false);
                    group.forceEnd = true;
                    group.notifyListeners(group, ServiceCall.SECOND_VARIANT, false);
                }

                break;
            }
        }
    }

    @Override
    public void onEventEnded(Transition3 transition) {
        switch(this.mode) {
            case 1: {
                TransitionGroup group = (TransitionGroup)this.owner;
                // With childCount 2, the second child's end brings it to 0, clears started and
                // ends the group; each child's listener then detaches itself.
                --group.childCount;
                if(group.childCount == 0) {
                    group.started = false;
                    group.end();
                }

                transition.removeListener(this);
                break;
            }
            case 2: {
                this.owner.runAnimators();
                transition.removeListener(this);
                break;
            }
        }
    }

    @Override
    public void onEventStarted(Transition3 transition) {
        switch(this.mode) {
            case 1: {
                TransitionGroup group = (TransitionGroup)this.owner;
                // The started flag makes beginTransition run only for the first child that starts.
                if(!group.started) {
                    group.beginTransition();
                    group.started = true;
                }

                break;
            }
        }
    }
}
