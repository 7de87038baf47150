/*
 * Keeps a container's layout suppression in step with a transition: resuming turns suppression on,
 * while pausing, cancelling or ending turns it off, and ending also detaches this listener from
 * the transition.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressListener extends NoOpCallbacks {
    public boolean layoutSuppressed = false;
    public final ViewGroup container;

    public LayoutSuppressListener(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final void onTransitionCancel(Transition3 transition3) {
        LayoutSuppression.setSuppressed(this.container, false);
        // Records that cancel has already lifted suppression, so onTransitionEnd skips a second
        // call.
        this.layoutSuppressed = true;
    }

    @Override
    public final void onTransitionResume() {
        LayoutSuppression.setSuppressed(this.container, true);
    }

    @Override
    public final void onTransitionPause() {
        LayoutSuppression.setSuppressed(this.container, false);
    }

    @Override
    public final void onTransitionEnd(Transition3 transition3) {
        if (!this.layoutSuppressed) {
            LayoutSuppression.setSuppressed(this.container, false);
        }
        transition3.removeListener(this);
    }
}
