/*
 * Abstract ConstraintLayout base that also takes the NestedScrollCallback contract, built from a
 * Context with no XML attributes.
 */
package unnamed;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollCallback {
    public static final int DEFAULT_MODE = 0;

    protected BaseConstraintLayout(Context context) {
        // Passes null attributes to ConstraintLayout.
        super(context, null);
    }
}
