/*
 * Data-binding class for a settings item layout with a FrameLayout root. It maps four child view
 * IDs to binding slots. It has no bound variables, so the dirty flags only record whether a rebind
 * is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ItemSettingsBinding extends ViewDataBinding {
    /**
     * Keys are view IDs and values are slot indices in the array returned by mapBindings; slot 0
     * holds the root.
     */
    public static final SparseIntArray sViewIdsToIndex = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIdsToIndex.put(2131362506, 1);
        sViewIdsToIndex.put(2131362484, 2);
        sViewIdsToIndex.put(2131362485, 3);
        sViewIdsToIndex.put(2131362487, 4);
    }

    public ItemSettingsBinding(View view) {
        super(view, 0, null);
        // All bits are set while construction runs, then narrowed to 1 below once the views are
        // mapped.
        this.mDirtyFlags = -1;
        // Five slots: the root at index 0 and the four mapped IDs at indices 1 to 4.
        Object[] mapBindings = mapBindings(view, 5, null, sViewIdsToIndex);
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[2];
        TextView textView = (TextView) mapBindings[3];
        TextView textView2 = (TextView) mapBindings[4];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[1];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        frameLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks one pending change so that the requestRebind call below schedules an
            // executeBindings pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a bind pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
