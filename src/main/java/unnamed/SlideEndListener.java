package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that runs when a slide animation ends: it clears the panel view's horizontal
 * offset and applies the stored position and visibility to the owning panel with zero offset.
 */
public final class SlideEndListener extends AnimatorListenerAdapter {
    public final SlidingPanel target;
    public final boolean visible;
    public final int position;

    public SlideEndListener(SlidingPanel owner, boolean visible, int position) {
        super();
        this.target = owner;
        this.visible = visible;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        target.panelView.setTranslationX(0.0f);
        target.applyPosition(position, 0.0f, visible);
    }
}
