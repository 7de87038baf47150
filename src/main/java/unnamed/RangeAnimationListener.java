/*
 * Animator update callback whose kind picks one of three behaviours: kinds 0 and 1 push the
 * animated float into the RangeBar and redraw a RangeOverlay with a radius that grows or shrinks
 * over the animation, and any other kind moves a CursorPointerView along a measured path by the
 * animated distance.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.appyvet.materialrangebar.RangeBar;

import eu.galsano.ubktouch.ui.menu.cursor.CursorPointerView;

public final class RangeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public RangeAnimationListener(Object target, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            // The radius rises from zero to R with the animated fraction; with R of 20, a fraction
            // of 0.25 gives 5.
            case 0: {
                ((RangeBar)this.target).j = ((float)((Float)animator.getAnimatedValue()).floatValue());
                ((RangeOverlay)this.holder).currentRadius = ((int)(animator.getAnimatedFraction() * ((RangeBar)this.target).R));
                ((RangeOverlay)this.holder).currentX = ((int)((RangeBar)this.target).j);
                ((RangeOverlay)this.holder).invalidate();
                ((RangeBar)this.target).invalidate();
                return;
            }
            // Mirror of kind 0: the radius falls from R to zero, so R of 20 at fraction 0.25 gives
            // 15.
            case 1: {
                ((RangeBar)this.target).j = ((float)((Float)animator.getAnimatedValue()).floatValue());
                ((RangeOverlay)this.holder).currentRadius = ((int)(((RangeBar)this.target).R - ((float)animator.getAnimatedFraction() * ((RangeBar)this.target).R)));
                ((RangeOverlay)this.holder).currentX = ((int)((RangeBar)this.target).j);
                ((RangeOverlay)this.holder).invalidate();
                ((RangeBar)this.target).invalidate();
                return;
            }
            default: {
                float distance = ((Float)animator.getAnimatedValue()).floatValue();
                float[] position = (float[])((CursorAnimationState)this.target).position;
                CursorPointerView cursor = (CursorPointerView)((CursorAnimationState)this.target).cursorView;
                if (cursor != null) {
                    ((CursorPathHolder)this.holder).pathMeasure.getPosTan(distance, position, null);
                    // getPosTan writes the path point into the shared position array; a point with
                    // either coordinate at zero is skipped, leaving the cursor where it was.
                    if ((position[0] != 0) && (position[1] != 0)) {
                        cursor.setCursorPosition((int)position[0], (int)position[1]);
                    }
                }

                return;
            }
        }
    }
}
