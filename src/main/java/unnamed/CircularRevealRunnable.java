/*
 * Makes a view visible with a circular reveal that grows from the view's center over the stored
 * duration, each time the runnable is run.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {
  public final View view;
  public final long durationMillis;

  public CircularRevealRunnable(View view, long durationMillis) {
    this.view = view;
    this.durationMillis = durationMillis;
  }

  public final void run() {
    // Starting a reveal animator on a detached view fails, so a detached view is skipped and its
    // visibility is left unchanged.
    if (view.isAttachedToWindow()) {
      view.setVisibility(View.VISIBLE);
      final int cx = view.getWidth() / 2;
      final int cy = view.getHeight() / 2;
      float startRadius = 0.0F;
      // The end radius is the longer side. A 300 by 200 view reveals from (150, 100) out to 300,
      // which covers the corners, since the half-diagonal is about 180.
      float endRadius = (float) Math.max(view.getWidth(), view.getHeight());
      Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, endRadius);
      animator.setDuration(this.durationMillis);
      animator.start();

    }
  }
}
