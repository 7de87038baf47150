package unnamed;

import eu.galsano.ubktouch.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentDialogJsonfilesBinding extends ViewDataBinding {

    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    static {
        // There are three bound slots. Slot 0 includes the toolbar_import layout, which fills slot
        // 1; slot 2 is the card list, found by view id.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setRow(
                0,
                new String[] {"toolbar_import"},
                new int[] {1},
                new int[] {R.layout.toolbar_import});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds4.cardListView, 2);
    }

    public final ToolbarImportBinding toolbarBinding;

    public long dirtyFlags;

    public FragmentDialogJsonfilesBinding(final View view) {
        super(view, 1, null);

        // The count of 3 must match INCLUDES. Slot 0 is the root LinearLayout, slot 1 the toolbar
        // binding and slot 2 the RecyclerView, as the casts below expect.
        var includes = mapBindings(view, 3, INCLUDES, VIEW_IDS);

        var toolbar = (ToolbarImportBinding)includes[1];
        var cardList = (RecyclerView)includes[2];

        toolbarBinding = toolbar;
        dirtyFlags = -1L;

        if (toolbarBinding != null) {
            toolbarBinding.containingBinding = this;
        }

        ((LinearLayout)includes[0]).setTag(null);

        setRootTag(view);

        // Mark the bindings dirty and request a rebind.
        synchronized (this) {
            // This replaces the all-bits value set above with 0x2, under the same lock the other
            // methods use, before the toolbar's invalidateAll() and the requestRebind() call run.
            dirtyFlags = 0x2L;
        }

        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if its own flags are nonzero or if the included
            // toolbar binding reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Own flags are cleared under the lock first; the included toolbar then runs its own
            // pass.
            dirtyFlags = 0x0L;
        }

        toolbarBinding.executePendingBindings();
    }
}
