/*
 * Margin layout params that carry extra order, weight, gravity and stretchable fields for child
 * views. Each constructor only forwards to MarginLayoutParams. So these four fields start at 0,
 * 0f, 0 and false, even when the source is another WeightedLayoutParams2.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams2 extends ViewGroup.MarginLayoutParams {
    public int order;

    public float weight;

    public int gravity;

    public boolean stretchable;

    public WeightedLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WeightedLayoutParams2(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
