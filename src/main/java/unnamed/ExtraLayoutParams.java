/*
 * Margin layout params with extra span size and gravity flags. Copying another instance of this
 * class carries over only gravityFlags; spanSize starts at zero in every constructor, and
 * gravityFlags also does except in that copy.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
    public int spanSize;
    public int gravityFlags;

    public ExtraLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtraLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravityFlags = 0;
    }

    public ExtraLayoutParams(ExtraLayoutParams layoutParams) {
        super(layoutParams);
        this.gravityFlags = 0;
        this.gravityFlags = layoutParams.gravityFlags;
    }
}
