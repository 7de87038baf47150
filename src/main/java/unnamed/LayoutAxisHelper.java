package unnamed;

import android.view.View;

/**
 * Internal helper class to reduce code duplication between various orientations
 */
public final class LayoutAxisHelper {

    /**
     * Axis 0 selects the left and right edges; any other value selects top and bottom, so only 0
     * is treated specially.
     */
    public LayoutAxisHelper(androidx.recyclerview.widget.bgdu layoutManager, int axis) {
        this.axis = axis;
        this.layoutManager = layoutManager;
    }

    public final int axis;
    public final androidx.recyclerview.widget.bgdu layoutManager;

    /**
     * @return The end boundary (right or bottom) considering padding of the layout manager.
     */
    public final int getEndAfterPadding() {
        // Padding is subtracted from the far edge, so the result is the last usable coordinate
        // inside the layout manager.
        switch (axis) {
            case 0:
                return layoutManager.j - layoutManager.getPaddingRight();
            default:
                return layoutManager.k - layoutManager.getPaddingBottom();
        }
    }

    /**
     * @return The boundary where the ItemView starts including its margin.
     */
    public final int getDecoratedStart(View child) {

        switch (axis) {
            case 0: {
                // The cast requires every child to carry ItemLayoutParams, or a ClassCastException
                // is thrown. Subtracting the margin puts the start outside the margin.
                final ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.bgdu.E(child) - params.leftMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.bgdu.I(child) - params.topMargin;
            }
        }
    }

    /**
     * @return The start boundary (left or top) considering padding of the layout manager.
     */
    public final int getStartAfterPadding() {
        switch (axis) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return layoutManager.getPaddingTop();
        }
    }

    /**
     * @return The boundary where the ItemView ends including its margin.
     */
    public final int getDecoratedEnd(View view) {
        switch (axis) {
            case 0: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                // The margin is added on this side and subtracted in getDecoratedStart, so end
                // minus start covers the child plus both margins.
                return androidx.recyclerview.widget.bgdu.H(view) + params.rightMargin;
            }
            default: {
                final ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                return androidx.recyclerview.widget.bgdu.C(view) + params.bottomMargin;
            }
        }
    }
}
