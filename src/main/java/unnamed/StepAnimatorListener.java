/*
 * Animator listener whose kind selects the target. Kinds 0 and 1 restart a tooltip drawable's
 * outer and inner animator sets until a repeat count is reached. Kind 2, built by the
 * AnimatorHolder constructor, settles the holder's state when its animation ends. A cancel sets
 * cancelled, which stops the end handler from restarting or settling. Only kind 2 clears that flag
 * again, so a cancelled tooltip listener stays stopped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class StepAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public boolean cancelled;
    
    public StepAnimatorListener(AnimatorHolder holder) {
        super();
        this.kind=2;
        this.target=holder;
        this.cancelled=false;
    }
    
    public StepAnimatorListener(TooltipOverlayDrawable drawable, int kind) {
        super();
        this.kind=kind;
        this.target=drawable;
    }
    
    @Override public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0: {
                animator.getClass();
                super.onAnimationCancel(animator);
                cancelled=true;
                return;
            }
            case 1: {
                animator.getClass();
                super.onAnimationCancel(animator);
                cancelled=true;
                return;
            }
            default:
        cancelled=true;
        return;
        }
    }
    
    @Override public final void onAnimationEnd(Animator animator) {
        int kind=this.kind;
        Object target=this.target;
        switch (kind) {
            case 0: {
        TooltipOverlayDrawable tooltip=(TooltipOverlayDrawable) target;
        animator.getClass(); // null check
        // Kind 0 counts finished outer cycles in outerAlpha and restarts the outer set while the
        // count is below repeatCount. Starting from 0 with repeatCount 3, it restarts after the
        // first and second ends and stops at the third.
        if (!cancelled && tooltip.isVisible()) {
            if (++tooltip.outerAlpha < tooltip.repeatCount) {
                tooltip.outerSet.start();
            }
        }
        return;
            }
            case 1: {
        TooltipOverlayDrawable tooltip=(TooltipOverlayDrawable) target;
        AnimatorSet innerSet=tooltip.innerSet;
        animator.getClass(); // null check
        // Kind 1 reads the same counter without incrementing it, and restarts the inner set with
        // no delay while outer cycles remain.
        if (!cancelled && tooltip.isVisible()) {
            if (tooltip.outerAlpha < tooltip.repeatCount) {
                innerSet.setStartDelay(0);
                innerSet.start();
            }
        }
        return;
            }
            default: {
        AnimatorHolder holder=(AnimatorHolder) target;
        // A cancelled run only clears the flag, leaving the holder's state as it was for the next
        // run.
        if (cancelled) {
            cancelled=false;
        } else if (((Float) holder.animator.getAnimatedValue()).floatValue()==0.0f) {
            holder.state=0;
            holder.applyState(0);
        } else {
            holder.state=2;
            holder.view.invalidate();
        }
        return;
            }
        }
    }
}
