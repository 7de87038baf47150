/*
 * Base set of CoordinatorLayout child hooks that subclasses override selectively. Every boolean
 * hook returns false, and every void hook does nothing. Saved state is the shared empty base
 * state. Only onNestedScroll does work: it adds the offered scroll amounts to the consumed array.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A false return from the boolean hooks tells the caller this default declined to act, so the
 * layout handles that step itself.
 */
public abstract class CoordinatorBehavior {
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean canDismiss(View view) {
        return false;
    }

    public boolean isDependentOn(View view, View view2) {
        return false;
    }

    public boolean isTouchBlocking(View view) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean z) {
        return false;
    }

    public void onDetachedFromLayout(CoordinatorLayout coordinatorLayout, View view) {
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
    }

    /**
     * Returns the framework's shared empty BaseSavedState instead of null; the matching
     * onRestoreInstanceState here ignores whatever it is given.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void reset() {
    }

    public void setCallback(BehaviorCallback behaviorCallback) {
    }

    /**
     * Adds the second and third int arguments to slots 0 and 1, so the default claims the whole
     * offered scroll. For example, consumed {0,0} with 5 and -3 becomes {5,-3}. The array must
     * have at least two elements.
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int[] iArr) {
        iArr[0] = iArr[0] + i2;
        iArr[1] = iArr[1] + i3;
    }
}
