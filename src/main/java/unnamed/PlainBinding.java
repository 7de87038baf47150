package unnamed;

import android.view.View;

/**
 * Binding of a layout that has no variables to bind: the code looks its views up itself, so
 * executing the bindings only clears the dirty flags.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public PlainBinding(View view) {
        this(view, 0, null);
    }

    public PlainBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
