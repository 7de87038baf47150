/*
 * Data binding for a permissions layout. mapBindings fills 8 slots: slot 0 is the root ScrollView,
 * and sViewsWithIds maps each listed view id to a slot from 1 to 7. Slots 3 to 7 are handed to the
 * superclass as text views, a button and a RecyclerView. mDirtyFlags, guarded by this instance's
 * monitor, records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PermissionsFragmentBinding extends ItemViewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362271, 1);
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131362068, 3);
        sViewsWithIds.put(2131362672, 4);
        sViewsWithIds.put(2131362673, 5);
        sViewsWithIds.put(2131362070, 6);
        sViewsWithIds.put(2131362743, 7);
    }

    public PermissionsFragmentBinding(View v) {
        this(v, BindingSupport.mapBindings(v, 8, null, PermissionsFragmentBinding.sViewsWithIds));
    }

    private PermissionsFragmentBinding(View v, Object[] bindings) {
        super(null, v, (TextView) bindings[3], (TextView) bindings[6], (Button) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[7]);
        ((ScrollView) bindings[0]).setTag(null);
        this.setRootTag(v);
        // Marks a rebind as pending before requestRebind; clearPendingBindings resets the flag to
        // 0, after which hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public void clearPendingBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
