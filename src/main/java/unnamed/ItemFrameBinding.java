/*
 * Binding base for an item layout that exposes a frame and a title view. The constructor passes
 * the root view, 0 and the binding component to BindingBase, then keeps both views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ItemFrameBinding extends BindingBase {

    public static final int DEFAULT_VALUE = 0;

    public final FrameLayout frame;

    public final TextView title;

    public ItemFrameBinding(BindingComponent bindingComponent, View root, FrameLayout frame, TextView title) {
        super(root, 0, bindingComponent);
        this.frame = frame;
        this.title = title;
    }

}
