/*
 * Binding for a single ListView whose only state is activeFlag: activate sets it to 1 and then
 * requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears
 * it back to 0.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ListViewHolder extends BindingBase {
    public static final int FIELD_COUNT;
    public long activeFlag;
    public final ListView listView;

    static {
        FIELD_COUNT = 0;
    }

    public ListViewHolder(BindingComponent bindingComponent, View view, ListView listView) {
        super(view, 0, bindingComponent);
        this.listView = listView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.activeFlag = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.activeFlag != 0L;
        }
    }

    public final void activate() {
        synchronized (this) {
            this.activeFlag = 1L;
        }
        // The rebind request is made after leaving the lock, so the lock is not held while it
        // runs.
        this.requestRebind();
    }
}
