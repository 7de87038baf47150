/*
 * Animator listener for one half of an item change animation. On end it puts the view back to its
 * resting state and reports the finish to the owning item animator. The phase picks the holder: 0
 * means the old holder, any other value the new one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final int phase;
    public final ItemAnimator owner;
    public final ViewHolderInfo item;
    public final ViewPropertyAnimator animator;
    public final View view;

    public FadeAnimatorListener(ItemAnimator owner1, ViewHolderInfo item1, ViewPropertyAnimator animator1, View view1, int phase) {
        this.phase = phase;
        this.owner = owner1;
        this.item = item1;
        this.animator = animator1;
        this.view = view1;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Both branches only call getClass, which throws if the owner is null and otherwise has no
        // effect.
        switch (this.phase) {
            case 0: {
                this.owner.getClass();
                break;
            }
            default: {
                this.owner.getClass();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ItemAnimator owner1 = this.owner;
        ViewPropertyAnimator animator1 = this.animator;
        View view1 = this.view;
        ViewHolderInfo item1 = this.item;
        switch (this.phase) {
            case 0: {
                // The listener is detached first because the view's animator is reused, and a
                // later animation would otherwise run this callback again.
                animator1.setListener(null);
                // Alpha and both translations go back to their resting values so the view is shown
                // normally when it is used again.
                view1.setAlpha(1.0F);
                view1.setTranslationX(0.0F);
                view1.setTranslationY(0.0F);
                // The finish is dispatched before the holder is removed from the running change
                // animations, and the clear runs last so it sees the removal.
                owner1.dispatchChangeFinished(item1.oldHolder);
                owner1.changeAnimations.remove(item1.oldHolder);
                owner1.clearFinishedAnimations();
                break;
            }
            default: {
                animator1.setListener(null);
                view1.setAlpha(1.0F);
                view1.setTranslationX(0.0F);
                view1.setTranslationY(0.0F);
                owner1.dispatchChangeFinished(item1.newHolder);
                owner1.changeAnimations.remove(item1.newHolder);
                owner1.clearFinishedAnimations();
            }
        }
    }
}
