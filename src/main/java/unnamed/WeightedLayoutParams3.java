/*
 * FrameLayout.LayoutParams with two extra fields, weight and anchorIndex, which no constructor
 * sets, so they start at zero. The three constructors mirror the superclass ones for an explicit
 * size, XML attributes and copying generic params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeightedLayoutParams3 extends FrameLayout.LayoutParams {
    public float weight;
    public int anchorIndex;

    public WeightedLayoutParams3(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLayoutParams3(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
