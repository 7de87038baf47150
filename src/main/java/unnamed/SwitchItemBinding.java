/*
 * Data-binding class for a switch list item. It finds the item's views once, hands the switch and
 * the recycler view to SwitchViewHolder, and tracks pending work in mDirtyFlags. The constructor
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag, so
 * hasPendingBindings returns true until the first bind runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SwitchItemBinding extends SwitchViewHolder {
    public long mDirtyFlags;
    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0, read below as the root
     * ScrollView, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362271, 1);
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131362068, 3);
        sViewsWithIds.put(2131362675, 4);
        sViewsWithIds.put(2131362743, 5);
    }

    public SwitchItemBinding(View view) {
        // 6 is the array size: slot 0 plus the five ids registered above.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed over here
    private SwitchItemBinding(View view, Object[] bindings) {
        super(null, view, (Switch) bindings[4], (RecyclerView) bindings[5]);
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(view);
        // Set under the same lock that hasPendingBindings and executeBindings use, so the dirty
        // flag reads consistently across threads.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
