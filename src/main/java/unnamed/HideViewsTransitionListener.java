/*
 * When a transition ends, the listener unregisters itself, sets view to GONE and makes each view
 * in views VISIBLE. Pause, resume and cancel do nothing.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class HideViewsTransitionListener implements Transition.TransitionListener {
  public final View view;
  public final ArrayList views;

  @Override
  public final void onTransitionCancel(Transition transition) {
  }

  @Override
  public final void onTransitionPause(Transition transition) {
  }

  @Override
  public final void onTransitionResume(Transition transition) {
  }

  @Override
  public final void onTransitionStart(Transition transition) {
    // Transition keeps its listeners in a list, so removing before adding leaves this listener
    // registered once and onTransitionEnd does not run twice.
    transition.removeListener(this);
    transition.addListener(this);
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    // Unregistering first makes the swap a one-time action even if the transition is run again.
    transition.removeListener(this);
    this.view.setVisibility(View.GONE);
    // views is a raw list: each element is cast to View, so a non-View entry throws
    // ClassCastException here.
    int size = views.size();
    for (int i = 0; i < size; i++) {
      ((View) views.get(i)).setVisibility(View.VISIBLE);
    }

  }

  public HideViewsTransitionListener(View view, ArrayList views) {
    this.view = view;
    this.views = views;
  }
}
