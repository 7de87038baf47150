/*
 * Binds a tutorial layout's eight views for FragmentTuto4Binding. mapBindings fills an array
 * indexed by VIEW_IDS slots, four of those views go to the superclass, and dirtyFlags tracks a
 * pending rebind. The constructor marks the binding dirty and requests a rebind. executeBindings
 * binds nothing and only clears the flag, after which hasPendingBindings reports false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTuto6RecordActionImageBinding extends FragmentTuto4Binding {
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is the root ScrollView, which has
     * no entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public FragmentTuto6RecordActionImageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 8, null, VIEW_IDS));
    }

    private FragmentTuto6RecordActionImageBinding(View view, Object[] objs) {
        // Slots 3, 7, 4 and 5 must hold the view types cast here, or construction throws
        // ClassCastException.
        super(null, view, (TextView) objs[3], (TextView) objs[7], (AppCompatImageView) objs[4], (RecyclerView) objs[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[1];
        TextView textView = (TextView) objs[2];
        ComposeView composeView = (ComposeView) objs[6];
        ((ScrollView) objs[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_IDS.put(ViewIds4.main, 1);
        VIEW_IDS.put(ViewIds4.title, 2);
        VIEW_IDS.put(ViewIds4.description, 3);
        VIEW_IDS.put(ViewIds4.test_image, 4);
        VIEW_IDS.put(ViewIds4.tuto_recyclerview, 5);
        VIEW_IDS.put(ViewIds4.tuto_kuiver, 6);
        VIEW_IDS.put(ViewIds4.imageViewStatus, 7);
    }
}
