/*
 * Abstract binding base that keeps one ConstraintLayout alongside the root view, passing the root,
 * 0 and the binding component up to BindingBase; FIELD_COUNT is fixed at 0.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintLayoutHolder extends BindingBase {
    public static final int FIELD_COUNT;
    public final ConstraintLayout constraintLayout;

    static {
        FIELD_COUNT = 0;
    }

    public ConstraintLayoutHolder(BindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(root, 0, bindingComponent);
        this.constraintLayout = constraintLayout;
    }
}
