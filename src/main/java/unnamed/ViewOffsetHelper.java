/*
 * Holds a view at a target top offset from its recorded layout position. It also moves the left
 * edge back to layoutLeft whenever offsets are applied.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper
{
    public final View view;
    public int offsetTop;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View v)
    {
        view = v;
    }

    public final void applyOffsets()
    {
        int original = offsetTop;
        // Shifts by the gap between the target offset and the current one. For example, layoutTop
        // 100, getTop 110 and offsetTop 30 give a shift of 20, so the top ends at 130.
        original -= (view.getTop() - layoutTop);

        view.offsetTopAndBottom(original);
        view.offsetLeftAndRight
            (0 - (view.getLeft() - layoutLeft));
    }

    public final boolean setOffsetTop(int offsetTop)
    {
        // An unchanged offset returns false and leaves the view untouched.
        if (this.offsetTop != offsetTop)
        {
            this.offsetTop = offsetTop;
            applyOffsets();
            return true;
        }
        else return false;
    }
}
