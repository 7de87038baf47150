/*
 * When a transition ends, hides one view and makes each view in a list visible, swapping what is
 * shown. Start only re-registers the listener. Pause, resume and cancel do nothing, so a cancelled
 * transition leaves visibility unchanged.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class ViewSwapTransitionListener
        implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public ViewSwapTransitionListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Removing and then adding leaves this listener registered once on the transition.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Detaches itself so later runs of the same transition do not repeat the swap.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        // Every element must be a View, or the cast in the loop throws.
        int size = views.size();
        for (int i = 0; i < size; i++) {
            ((View) views.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
