package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales a side-anchored container while a back gesture is in progress, then slides it off screen
 * on commit or scales it back on reset. Scale distances are fixed pixel dimensions, turned into
 * fractions of the view size each frame.
 */
public final class BackProgressSideAnimator extends MotionViewBase {

    /**
     * Distance that the edge of the container should move horizontally from its starting point
     * towards the horizontal center of the view when it's fully scaled down.
     */
    public final float shrinkDistanceX;

    /**
     * Distance that the edge of the container should move horizontally from its starting point away
     * from the horizontal center of the view when it's fully scaled.
     */
    public final float growDistanceX;

    /**
     * Distance that the edge of the container should move vertically inward from its starting point
     * towards the center of the view when it's fully scaled down.
     */
    public final float maxScaleYDistance;

    public BackProgressSideAnimator(View view) {
        super(view);
        final Resources resources = view.getResources();

        shrinkDistanceX =
                resources.getDimension(
                        DimensionResources.m3_back_progress_side_container_max_scale_x_distance_shrink);
        growDistanceX =
                resources.getDimension(
                        DimensionResources.m3_back_progress_side_container_max_scale_x_distance_grow);
        maxScaleYDistance =
                resources.getDimension(
                        DimensionResources.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * The container grows when the swipe comes from the same screen side it is anchored to, and
     * shrinks otherwise. The view is left untouched when it has no size yet or a scale comes out
     * NaN.
     */
    public final void applyProgress(float linearProgress, boolean left, int edge) {
        // The scale distances are taken in relation to the container width and height to support
        // different screen dimensions.
        final float progress = interpolator.getInterpolation(linearProgress);
        final boolean isActuallyLeftEdge =
                (Gravity.getAbsoluteGravity(edge, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
        // "left" is the swipe side and the edge is the container's gravity. Both are compared as
        // absolute screen sides, so RTL layouts behave the same way.
        final boolean sameDirection = isActuallyLeftEdge == left;
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();

        if (viewWidth <= 0 || viewHeight <= 0) {
            // Ignore this progress if the view dimensions are invalid (for example if the view has
            // not yet been measured).
            return;
        }

        // For example, a 24px shrink distance on a 300px-wide view gives 0.08, so full progress
        // scales X to 0.92.
        final float scaleXDistanceShrink = shrinkDistanceX / viewWidth;
        final float scaleXDistanceGrow = growDistanceX / viewWidth;
        final float scaleYDistance = maxScaleYDistance / viewHeight;

        // The pivot sits on the anchored edge, so that edge stays put and only the opposite edge
        // moves.
        view.setPivotX(isActuallyLeftEdge ? 0 : viewWidth);

        final float scaleXDelta = db.xwzp(
                0,
                sameDirection ? scaleXDistanceGrow : -scaleXDistanceShrink,
                progress);
        final float parentScaleX = 1 + scaleXDelta;
        final float parentScaleY = 1 - db.xwzp(0, scaleYDistance, progress);

        if (Float.isNaN(parentScaleX) || Float.isNaN(parentScaleY)) {
            return;
        }

        view.setScaleX(parentScaleX);
        view.setScaleY(parentScaleY);

        if (view instanceof ViewGroup) {
            // Children are scaled together with the parent, so each child gets a pivot on the
            // parent's top edge and a counter scale derived from the parent's scale.

            final ViewGroup vg = ((ViewGroup) view);
            for (int i = 0; i < vg.getChildCount(); i++) {
                final View child = vg.getChildAt(i);
                final float childPivotX;
                if (isActuallyLeftEdge) {
                    // This works out to viewWidth - child.getLeft(). That is the parent's right
                    // edge in child coordinates, opposite the parent's pivot.
                    final int rightDiff = viewWidth - child.getRight();
                    childPivotX = rightDiff + child.getWidth();
                } else {
                    childPivotX = -child.getLeft();
                }
                child.setPivotX(childPivotX);
                // This is the parent's top edge in child coordinates.
                child.setPivotY(-child.getTop());

                // When growing, 1 - delta roughly cancels the parent's 1 + delta. For example, 1.1
                // * 0.9 = 0.99.
                final float childScaleX = sameDirection ? (1 - scaleXDelta) : 1;
                // This makes parentScaleY * childScaleY equal parentScaleX * childScaleX, so
                // children scale evenly on both axes. A zero parent Y scale falls back to 1
                // instead of dividing by zero.
                final float childScaleY = parentScaleY == 0 ? 1 : parentScaleX / parentScaleY * childScaleX;
                if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
                    continue;
                }

                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);

            }
        }
    }

    /**
     * The container slides off toward the screen edge by its current scaled width plus the
     * margin on that side.
     */
    public final void animateCommit(
            ji backEvent,
            int edge,
            AnimatorListenerAdapter listener,
            ValueAnimator.AnimatorUpdateListener animationUpdateListener) {
        // The swipe counts as left only when backEvent.tfhs is 0.
        final boolean left = backEvent.tfhs == 0;
        // Careful: we want to animate from the perspective of the screen, so LEFT/RIGHT refer
        // to the actual screen edges rather than depending on layout direction.
        final boolean screenLeftEdge = (Gravity.getAbsoluteGravity(edge, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
        // The slide distance is the on-screen width plus the margin on the anchored side. For
        // example, width 300 at scale 0.9 with margin 16 moves 286px.
        final float startX = view.getWidth() * view.getScaleX();
        int margin =
                view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        ? (screenLeftEdge
                        ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin
                        : ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin)
                        : 0;
        final float translationX = startX + (margin);
        ObjectAnimator animX =
                ObjectAnimator.ofFloat(
                        view, View.TRANSLATION_X, screenLeftEdge ? -translationX : translationX);
        if (animationUpdateListener != null) {
            animX.addUpdateListener(animationUpdateListener);
        }
        animX.setInterpolator(new TimeInterpolatorCompat(1));
        long finalWidthDuration =
                db.nvkl(durationMedium2, backEvent.nvkl, durationShort3);
        animX.setDuration(finalWidthDuration);
        // Listeners are called in the order added, so TranslateEndListener runs before the
        // caller's listener.
        animX.addListener(new TranslateEndListener(this, left, edge));
        animX.addListener(listener);
        animX.start();
    }

    /**
     * Clearing animationCallback first makes any later call a no-op until a new back event is
     * stored.
     */
    public final void animateReset() {
        final ji backEvent = animationCallback;
        animationCallback = null;
        if (backEvent == null) {
            return;
        }
        AnimatorSet setX = new AnimatorSet();
        setX.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f));
        if (view instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup) view);
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                setX.playTogether(
                        ObjectAnimator.ofFloat(child, View.SCALE_X, 1f),
                        ObjectAnimator.ofFloat(child, View.SCALE_Y, 1f));
            }
        }
        setX.setDuration(durationShort2);
        setX.start();
    }

}
