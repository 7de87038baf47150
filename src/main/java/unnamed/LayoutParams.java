/*
 * Layout parameters that add a gravity and a flags field to ItemLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParams extends ItemLayoutParams {
    public int flags;
    public int gravity;

    public LayoutParams(int i, int i2) {
        super(i, i2);
        // Only this constructor sets gravity to -1. The other constructors leave gravity and flags
        // at Java's default of 0.
        this.gravity = -1;
        this.flags = 0;
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
