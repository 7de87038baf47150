/*
 * Binding whose only state is dirtyFlags: hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it without updating anything else. VIEW_IDS is a fixed seven-entry table
 * filled once at class load, mapping its keys to indexes 1 through 7.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public final class LayoutBinding
extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362771, 1);
        VIEW_IDS.put(2131362772, 2);
        VIEW_IDS.put(2131362172, 3);
        VIEW_IDS.put(2131362510, 4);
        VIEW_IDS.put(2131361972, 5);
        VIEW_IDS.put(2131362173, 6);
        VIEW_IDS.put(2131362511, 7);
    }

    /**
     * Clears every pending change under the lock, so it cannot interleave with hasPendingBindings().
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public LayoutBinding(View view, int n, Object object) {
        super(view, n, object);
    }
}
