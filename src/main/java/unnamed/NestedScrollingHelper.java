package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

import java.util.Objects;

/**
 * Provides a compatibility implementation of tree nesting requests and dispatches.
 */
public final class NestedScrollingHelper {
    /**
     * Type 0 tracks its parent in nonTouchParent and type 1 in touchParent. Other type values
     * never track a parent.
     */
    public final ViewGroup view;
    public boolean nestedScrollEnabled;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    /**
     * Scratch array used when a caller passes no consumed array. It is allocated on first need and
     * then reused.
     */
    public int[] tempOffset;

    /**
     * Returns true if a nested scrolling parent is currently tracked for the given type.
     *
     * @param type 0 or 1, selecting which tracked parent is checked.
     * @return true if the view tree currently has an active nested scroll operation.
     */
    public final boolean hasNestedScrollingParent(int type) {
        return getNestedScrollingParent(type) != null;
    }

    /**
     * Begin a chain of nested scrolling events starting with the given target axes.
     *
     * <p>Walks up the view hierarchy and asks each ancestor whether it accepts the nested
     * scroll. The first ancestor that accepts is remembered for the given type.</p>
     *
     * @param type 0 or 1, selecting which tracked parent is used.
     * @return true if a compatible ancestor was found and the nested scroll operation
     * has begun; false otherwise
     */
    public final boolean startNestedScroll(int axes, int type) {
        // An operation already in progress for this type is reported as started, without walking
        // the hierarchy again.
        if (hasNestedScrollingParent(type)) {
            // Already in progress
            return true;
        }

        // While nested scrolling is disabled, no ancestor is asked and false is returned.
        if (nestedScrollEnabled) {
            View child = view;
            View target = view;
            ViewParent p = view.getParent();
            // target is always this view. child is the ancestor's direct descendant on the path,
            // and non-View parents leave it unchanged.
            while (p != null) {
                boolean accepted = false;
                if (p instanceof NestedScrollListener) {
                    accepted = ((NestedScrollListener) p)
                            .onStartNestedScroll(child, target, axes, type);
                } else if (type == 0) {
                    try {
                        accepted = p.onStartNestedScroll(child, target, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(p);
                        accepted = false;
                    }
                }
                if (accepted) {
                    // With a type other than 0 or 1, an ancestor can accept without being stored,
                    // so later dispatches for that type find no parent.
                    if (type == 0) {
                        nonTouchParent = p;
                    } else if (type == 1) {
                        touchParent = p;
                    }

                    if (p instanceof NestedScrollListener) {
                        ((NestedScrollListener) p).onNestedScrollAccepted(child, target, axes, type);
                    } else if (type == 0) {
                        try {
                            p.onNestedScrollAccepted(child, target, axes);
                        } catch (AbstractMethodError e) {
                            Objects.toString(p);
                        }
                    }

                    return true;
                }
                if (p instanceof View) {
                    child = (View) p;
                }
                p = p.getParent();
            }
        }

        return false;
    }

    /**
     * Stop a nested scroll in progress.
     *
     * <p>Calling this method when a nested scroll is not currently in progress is harmless.</p>
     *
     * @param type 0 or 1, selecting which tracked parent is used.
     * @see #startNestedScroll(int, int)
     */
    public final void stopNestedScroll(int type) {
        // Safe to call with no operation in progress; nothing is notified then.
        ViewParent parent = getNestedScrollingParent(type);                                // nullable
        if (parent != null) {
            if (parent instanceof NestedScrollListener) {
                ((NestedScrollListener) parent).onStopNestedScroll(view, type);
            } else if (type == 0) {
                try {
                    parent.onStopNestedScroll(view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }

            // The tracked parent is cleared even if the stop callback failed with
            // AbstractMethodError.
            if (type == 0) {
                nonTouchParent = null;
            } else if (type == 1) {
                touchParent = null;
            }
        }
    }

    /**
     * Dispatch one step of a nested scrolling operation to the tracked parent.
     *
     * @param type 0 or 1, selecting which tracked parent is used.
     * @return true if the event was dispatched to a parent, false otherwise
     * @see #dispatchNestedPreScroll(int[], int[], int, int, int)
     */
    public final boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow,
            int type,
            int[] consumedOut) {
        if (!nestedScrollEnabled) {
            return false;
        }

        ViewParent parent = getNestedScrollingParent(type); // nullable
        if (parent == null) {
            return false;
        }
        // All-zero deltas are not dispatched. The window offset is reported as zero and false is
        // returned.
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }

        ViewGroup v = view;
        int startX = 0;
        int startY = 0;

        // offsetInWindow ends up as the view's movement during the parent callback. For example, y
        // at 100 before and 80 after gives -20.
        if (offsetInWindow != null) {
            v.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        }

        // A caller-supplied array is not cleared, so the parent adds to its existing contents.
        // Only the scratch array is zeroed.
        int[] consumed = consumedOut;
        if (consumedOut == null) {
            if (tempOffset == null) {
                tempOffset = new int[2];
            }
            consumed = tempOffset;
            consumed[0] = 0;
            consumed[1] = 0;
        }

        if (parent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3) parent).onNestedScroll(
                    v,
                    dxConsumed,
                    dyConsumed,
                    dxUnconsumed,
                    dyUnconsumed,
                    type,
                    consumed);
        } else {
            // A parent without NestedScrollingParent3 cannot report what it consumed, so all
            // unconsumed distance is treated as consumed. For example, dxUnconsumed of 5 adds 5 to
            // consumed[0].
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            if (parent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2) parent)
                        .onNestedScroll(v, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                try {
                    parent.onNestedScroll(v, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                } catch (AbstractMethodError e) {
                    Objects.toString(parent);
                }
            }
        }

        if (offsetInWindow != null) {
            v.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
        }

        // True means only that a parent was notified, not that it consumed anything.
        return true;
    }

    /**
     * Dispatch one step of a nested scrolling operation to the tracked parent before
     * this view scrolls itself.
     *
     * <p>The {@code consumed} parameter is effectively the return type of this method. If the
     * parent consumes any number of pixels, it will be indicated as a non-zero value in
     * the {@code consumed} array parameter.</p>
     *
     * @param type 0 or 1, selecting which tracked parent is used.
     * @return true if a nested scrolling parent consumed part of the scroll operation
     * @see #dispatchNestedScroll(int, int, int, int, int[], int, int[])
     */
    public final boolean dispatchNestedPreScroll(
            int[] consumed,
            int[] offsetInWindow,
            int dx,
            int dy,
            int type) {
        if (!nestedScrollEnabled) {
            return false;
        }

        ViewParent parent = getNestedScrollingParent(type); // nullable

        if (parent == null) {
            return false;
        }
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }

        ViewGroup v = view;
        int startX = 0;
        int startY = 0;

        if (offsetInWindow != null) {
            v.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        }

        if (consumed == null) {
            if (tempOffset == null) {
                tempOffset = new int[2];
            }
            consumed = tempOffset;
        }

        // Unlike dispatchNestedScroll, the consumed array is always zeroed here, including one the
        // caller passed in.
        consumed[0] = 0;
        consumed[1] = 0;

        if (parent instanceof NestedScrollListener) {
            ((NestedScrollListener) parent).onNestedPreScroll(v, dx, dy, consumed, type);
        } else if (type == 0) {
            try {
                parent.onNestedPreScroll(v, dx, dy, consumed);
            } catch (AbstractMethodError e) {
                Objects.toString(parent);
            }
        }

        if (offsetInWindow != null) {
            v.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
        }

        // True only if the parent wrote a non-zero amount on either axis.
        return consumed[0] != 0 || consumed[1] != 0;
    }

    /**
     * Dispatch a fling to the nested scrolling parent tracked for type 0.
     *
     * @param velocityX Horizontal velocity in pixels per second; positive for rightward
     *                  and negative for leftward motion
     * @param velocityY Vertical velocity in pixels per second; positive for downward
     *                  and negative for upward motion
     * @return true if a nested scrolling parent consumed the fling
     */
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (!nestedScrollEnabled) {
            return false;
        }

        // Only the type 0 parent receives pre-fling. NestedScrollListener parents get the plain
        // ViewParent call too.
        final ViewParent parent = getNestedScrollingParent(0); // nullable
        if (parent != null) {
            try {
                return parent.onNestedPreFling(view, velocityX, velocityY);
            } catch (AbstractMethodError e) {
                Objects.toString(parent);
            }
        }

        return false;
    }

    /**
     * nestedScrollEnabled starts false, so every start and dispatch returns false until it is set.
     */
    public NestedScrollingHelper(ViewGroup view) {
        this.view = view;
    }

    /**
     * Return the current nested scrolling parent for the specified type.
     * @param type 0 or 1; any other value yields null.
     *
     * @return the nested scrolling parent
     */
    public final ViewParent getNestedScrollingParent(int type) {
        switch (type) {
            case 0:
                return nonTouchParent;
            case 1:
                return touchParent;
            default:
                break;
        }
        return null;
    }
}
