/*
 * Data-binding base class that keeps a reference to a ConstraintLayout from its layout as a field.
 * Its constructor passes root, 0 and the component on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public final ConstraintLayout constraintLayout;

    public ConstraintLayoutBinding(
            BindingComponent component,
            View root,
            ConstraintLayout constraintLayout) {
        super(root, 0, component);
        this.constraintLayout = constraintLayout;
    }
}
