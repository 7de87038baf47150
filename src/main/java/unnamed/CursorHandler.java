/*
 * Drives the chained spring animators of a cursor pointer view. Each animator's progress becomes
 * the end value of the next animator on the same axis, and every progress update requests a
 * redraw. When the animator in y slot 3 moves, the view's frame count and its trail's step are
 * reset.
 */
package unnamed;

import eu.galsano.ubktouch.ui.menu.cursor.CursorPointerView;

public final class CursorHandler implements CursorListener
{
    public final CursorPointerView view;

    public CursorHandler(CursorPointerView view)
    {
        this.view = view;
    }

    @Override
    public final void onMove(float value, SpringAnimator animation)
    {
        SpringAnimator[] y_animators = view.yAnimators;
        // Only slot 3 of the y animators triggers the reset. An empty slot or any other animator
        // leaves the counters alone.
        SpringAnimator animator = y_animators[3];
        if (animator != null && animation.equals(animator))
        {
            view.frameCount = 0;
            CursorAnimator trail = view.trail;
            if (trail != null) trail.step = 0;
        }
    }

    @Override
    public final void onProgress(float progress, SpringAnimator animation)
    {
        SpringAnimator[] y_animators = view.yAnimators;
        SpringAnimator[] x_animators = view.xAnimators;

        // hand the value on to the next animator of the same axis
        int i = 0;
        // The last animator in each array has no successor, so its progress only leads to a
        // redraw. An animation found in neither array also falls through to the redraw.
        for (; i < x_animators.length; i++)
        {
            if (animation.equals(x_animators[i]))
            {
                if (i < x_animators.length - 1)
                {
                    SpringAnimator next = x_animators[i + 1];
                    next.setEndValue(progress);
                }
                break;
            }

            else if (animation.equals(y_animators[i]))
            {
                if (i < y_animators.length - 1)
                {
                    SpringAnimator next = y_animators[i + 1];
                    next.setEndValue(progress);
                }
                break;
            }
        }

        // Posted for the next animation frame whether or not a match was found.
        view.postInvalidateOnAnimation();
    }
}
