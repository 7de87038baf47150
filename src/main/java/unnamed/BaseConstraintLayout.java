package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollCallback {
    public static final int DEFAULT_MODE = 0;

    protected BaseConstraintLayout() {
        // Passes a null context and null attributes to ConstraintLayout.
        super(null, null);
    }
}
