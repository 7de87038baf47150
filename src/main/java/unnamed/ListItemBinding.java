/*
 * Data binding for a list-item layout that pulls eight views out of the root by id, tags the root
 * and tracks pending work with a dirty-flag long guarded by the instance lock. The constructor
 * marks bindings pending and requests a rebind. executeBindings updates no views and only clears
 * the flag, which makes hasPendingBindings report false afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class ListItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 7 of the array that mapBindings returns; slot 0 is read as the
     * root CardView.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts at -1 (all bits set) and is set to 1 in the constructor; any nonzero value means
     * bindings are pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        ListItemBinding.sViewIds.put(2131362098, 1);
        ListItemBinding.sViewIds.put(2131362068, 2);
        ListItemBinding.sViewIds.put(2131362698, 3);
        ListItemBinding.sViewIds.put(2131362547, 4);
        ListItemBinding.sViewIds.put(2131362750, 5);
        ListItemBinding.sViewIds.put(2131362065, 6);
        ListItemBinding.sViewIds.put(2131362112, 7);
    }

    public ListItemBinding(final View root) {
        super(root, 0, null);
        // 8 is the slot count: index 0 plus the seven ids in sViewIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(root, 8, null, ListItemBinding.sViewIds);
        final CardView cardView = (CardView) mapBindings[0];
        final AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[6];
        final TextView textView = (TextView) mapBindings[2];
        final AppCompatImageView appCompatImageView2 = (AppCompatImageView) mapBindings[1];
        final AppCompatImageView appCompatImageView3 = (AppCompatImageView) mapBindings[7];
        final TextView textView2 = (TextView) mapBindings[4];
        final TextView textView3 = (TextView) mapBindings[3];
        final AppCompatImageView appCompatImageView4 = (AppCompatImageView) mapBindings[5];
        // The CardView's tag is cleared first, then setRootTag tags the root view.
        cardView.setTag(null);
        setRootTag(root);
        // Marks bindings pending under the lock before requestRebind runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock that hasPendingBindings reads keeps the two
            // calls consistent across threads.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
