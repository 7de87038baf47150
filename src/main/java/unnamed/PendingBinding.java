/*
 * A ViewDataBinding whose executeBindings only clears dirtyFlags, while hasPendingBindings reports
 * whether that field is nonzero. Both methods lock the instance, so a check and a clear never
 * interleave.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;

public final class PendingBinding extends ViewDataBinding {
    /**
     * Maps five view ids of the layout to indices 1 through 5; the static block fills it once,
     * when the class is loaded.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.ach_delete_btn_pending, 1);
        sparseIntArray.put(R.id.ach_search_btn_pending, 2);
        sparseIntArray.put(R.id.ach_sort_btn_pending, 3);
        sparseIntArray.put(R.id.ach_headers_linear_layout_pending, 4);
        sparseIntArray.put(R.id.ach_headers_scroll_view_pending, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public PendingBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
