/*
 * Transition callback that, when a transition ends, unregisters itself, hides targetView and shows
 * every view in revealedViews. Cancel, pause and resume do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements Callbacks2 {
    public final View targetView;
    public final ArrayList revealedViews;

    public VisibilityTransitionListener(View targetView, ArrayList revealedViews) {
        this.targetView = targetView;
        this.revealedViews = revealedViews;
    }

    @Override
    public final void onTransitionStart(Cleanup cleanup) {
        cleanup.removeListener(this);
        cleanup.addListener(this);
    }

    @Override
    public final void onTransitionCancel(Cleanup cleanup) {
    }

    @Override
    public final void onTransitionEnd(Cleanup cleanup) {
        cleanup.removeListener(this);
        // 8 is View.GONE, and the 0 used in the loop below is View.VISIBLE.
        this.targetView.setVisibility(8);
        int numberOfViews = this.revealedViews.size();
        for (int i = 0; i < numberOfViews; i++) {
            ((View) this.revealedViews.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }
}
