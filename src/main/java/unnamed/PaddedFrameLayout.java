/*
 * A FrameLayout with no added behavior, built only from a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class PaddedFrameLayout extends FrameLayout {
    public PaddedFrameLayout(Context context) {
        super(context);
    }
}
