/*
 * Binding for a settings row with title, image and description mapped to slots 1 to 3. It binds no
 * variables, so its flag only records whether a rebind is pending. Unlike PieShortcutBinding, the
 * flag starts at 0, and only invalidateAll marks it dirty and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsItemBinding extends ConstraintLayoutHolder {
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(unnamed.IdRes.title, 1);
        sViewsWithIds.put(ViewIds4.image, 2);
        sViewsWithIds.put(ViewIds4.description, 3);
    }
    
    public long dirtyFlags=0;
    
    public SettingsItemBinding(BindingComponent bindingComponent, View view, ConstraintLayout cl) {
        super(bindingComponent, view, cl);
    }
    
    /**
     * With nothing to bind, clearing the flag is the whole rebind.
     */
    @Override public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags=0L;
        }
    }
    
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings reports
            // true by the time a rebind is scheduled.
            this.dirtyFlags=1L;
        }
        requestRebind();
    }
    
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags==0) return false;
        }
        return true;
    }
}
