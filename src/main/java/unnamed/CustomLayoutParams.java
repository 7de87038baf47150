/*
 * Layout params that add one layoutInfo field to BaseLayoutParams. The four constructors only pass
 * their arguments on to the matching parent constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends BaseLayoutParams {
    /**
     * No constructor sets this, so it stays null until a caller assigns it.
     */
    public LayoutInfo layoutInfo;

    public CustomLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
