/*
 * Layout params that add public visibility, wrapping, mirroring and expansion flags plus start and
 * end margins, with three constructors that pass straight to BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlagLayoutParams extends BaseLayoutParams {

    public boolean expanded;
    public int marginEnd;

    public int marginStart;
    public boolean mirrored;
    public boolean visible;
    public boolean wrapped;

    /**
     * Both ints go unchanged to the superclass constructor.
     */
    public FlagLayoutParams(int i, int i3) {
        super(i, i3);

    }

    public FlagLayoutParams(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    /**
     * The added flags and margins keep their Java defaults, false and zero, in every constructor.
     */
    public FlagLayoutParams(ViewGroup.LayoutParams srcParam) {
        super(srcParam);
    }

}
