/*
 * Base class for measuring child views along one axis of a layout; subclasses supply insets,
 * limits, decorated sizes and child offsetting. The static factory picks an AxisOrientationHelper
 * for axis 0 or 1. getTotalSpaceChange compares the current total space with a remembered value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    public int lastTotalSpace;
    public final Object tmpRect;
    public final Object layoutManager;

    /**
     * This constructor starts lastTotalSpace at 0, so getTotalSpaceChange reports a change right
     * away. The other constructor uses Integer.MIN_VALUE, which reads as no change; the fields are
     * typed Object so they can hold either kind of host and scratch object.
     */
    public OrientationHelper(HelperHost helperHost) {
        this.lastTotalSpace = 0;
        this.tmpRect = new HelperState();
        this.layoutManager = helperHost;
    }

    public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int i) {
        if (i == 0) {
            return new AxisOrientationHelper(layoutManager, 0);
        }
        if (i != 1) {
            // Any orientation other than 0 or 1 goes to throwIllegal; the null return is reached
            // only if that call returns.
            ServiceCall.throwIllegal("invalid orientation");
            return null;
        }
        return new AxisOrientationHelper(layoutManager, 1);
    }

    public abstract int getStartInset();

    public abstract int getEndInset();

    public abstract int getEndPosition();

    public abstract int getEndLimit();

    public abstract int getMeasureMode();

    public abstract int getOtherMeasureMode();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public int getTotalSpaceChange() {
        // Integer.MIN_VALUE marks that no total has been recorded. For example, a recorded 500
        // with a current 620 gives 120.
        if (Integer.MIN_VALUE == this.lastTotalSpace) {
            return 0;
        }
        return getTotalSpace() - this.lastTotalSpace;
    }

    public abstract int getTotalSpace();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract void offsetChildren(int i);

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }
}
