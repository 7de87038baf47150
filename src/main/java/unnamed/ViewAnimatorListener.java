/*
 * Listens to one RecyclerView item animation. The constructor used sets the mode: 0 when the
 * animator comes before the view, 1 when the view comes first. When the animation ends, both modes
 * clear the listener, tell the owner the holder is finished, drop the holder from one of the
 * owner's lists and call dispatchFinishedWhenDone. Mode 0 uses removeAnimations and resets alpha;
 * mode 1 uses addAnimations. On cancel, mode 1 resets the view's alpha to 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ListItemAnimator animatorOwner;
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final RecyclerView.ViewHolder viewHolder;

    public ViewAnimatorListener(ListItemAnimator animationsOwner, RecyclerView.ViewHolder viewHolder, View itemView, ViewPropertyAnimator animator) {
        this.mode = 1;
        this.animatorOwner = animationsOwner;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.animator = animator;
    }

    public ViewAnimatorListener(ListItemAnimator animationsOwner, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator animator, View view) {
        this.mode = 0;
        this.animatorOwner = animationsOwner;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                // Both modes only null-check the owner; no other work is done at start.
                this.animatorOwner.getClass();
                return;
            default:
                this.animatorOwner.getClass();
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                // A cancelled mode 1 animation leaves the view fully opaque; the end handler still
                // runs afterward.
                this.itemView.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.mode;
        RecyclerView.ViewHolder holder = this.viewHolder;
        ListItemAnimator animationsOwner = this.animatorOwner;
        ViewPropertyAnimator animator = this.animator;
        switch (i) {
            case 0:
                // Clearing the listener first stops this object from getting callbacks for later
                // animations on the same view's animator.
                animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                animationsOwner.dispatchAnimationFinished(holder);
                // The holder leaves removeAnimations before dispatchFinishedWhenDone runs.
                animationsOwner.removeAnimations.remove(holder);
                animationsOwner.dispatchFinishedWhenDone();
                return;
            default:
                animator.setListener(null);
                animationsOwner.dispatchAnimationFinished(holder);
                // The holder leaves addAnimations before dispatchFinishedWhenDone runs.
                animationsOwner.addAnimations.remove(holder);
                animationsOwner.dispatchFinishedWhenDone();
                return;
        }
    }
}
