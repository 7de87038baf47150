package unnamed;

import android.view.View;

/**
 * Binding of a layout that has no variables to bind: the code looks its views up itself, so
 * it keeps ViewDataBinding's bindings, which only clear the dirty flags.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(View view) {
        this(view, 0, null);
    }

    public PlainBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
