/*
 * Data binding for a layout whose slot 0 view is a RelativeLayout and which has no bound
 * variables. The constructor maps the views, marks bindings dirty and requests a rebind, and
 * executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeLayoutDataBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Bits of pending binding work: -1 sets every bit and 0 means nothing is pending; every read
     * and write locks on this.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(2131362484, 1);
        viewIdIndexMap.put(2131362485, 2);
        viewIdIndexMap.put(2131362487, 3);
    }

    public RelativeLayoutDataBinding(final View root) {
        super(root, 0, null);
        // Maps 4 view slots from the root: slot 0 is cast to RelativeLayout and has its tag
        // cleared, and the ids in viewIdIndexMap fill slots 1 to 3.
        final Object[] bindings = mapBindings(
                root,
                4,
                null,
                viewIdIndexMap);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
