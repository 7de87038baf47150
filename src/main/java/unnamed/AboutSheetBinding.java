/*
 * Binds the about-screen layout. The constructor maps the inflated view tree into a seven-free,
 * four-slot array, keeps slots 1 to 3 as fields (one of them an included toolbar binding), then
 * marks itself dirty and requests a rebind. The binding has no variables of its own.
 * executeBindings only clears its flag and runs the toolbar's pending work, and hasPendingBindings
 * reports pending while either its own flag or the toolbar's is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AboutSheetBinding extends ViewDataBinding {
    /**
     * Four view slots. Row 0 records that slot 2 inside the root is an included toolbar_about
     * layout.
     */
    public static final IncludedLayouts bindingMap = new IncludedLayouts(4);
    public final View bottomSheet;
    public final RecyclerView cardList;
    public long pendingFlags;
    public final ToolbarAboutBinding toolbarBinding;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        bindingMap.setRow(0, new String[]{"toolbar_about"}, new int[]{2}, new int[]{LayoutResources.toolbar_about});
        // Views found by id are placed in fixed slots: the bottom sheet in 1 and the card list in
        // 3. Slot 0 is the CoordinatorLayout root.
        viewIdMap.put(ViewIds4.bottom_sheet, 1);
        viewIdMap.put(ViewIds4.cardListView, 3);
    }

    public AboutSheetBinding(View bindable) {
        super(bindable, 1, null);
        Object[] views = ViewDataBinding.mapBindings(bindable, 4, bindingMap, viewIdMap);
        ToolbarAboutBinding toolbarAboutBinding = (ToolbarAboutBinding) views[2];
        View view = (View) views[1];
        RecyclerView cardList = (RecyclerView) views[3];
        this.toolbarBinding = toolbarAboutBinding ;
        this.bottomSheet = view ;
        this.cardList = cardList ;
        this.pendingFlags = -1;
        ToolbarAboutBinding toolbarAboutBinding2 = this.toolbarBinding;
        if (toolbarAboutBinding2 != null) {
            // Links the included binding back to this one so that its changes can reach the outer
            // binding.
            toolbarAboutBinding2.containingBinding = this;
        }
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(bindable);
        // Replaces the -1 used during setup with a single dirty bit, which stays pending until
        // executeBindings clears it.
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        // Forces the toolbar to rebind fully together with this binding.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The flag is cleared first, then the included toolbar executes its own pending bindings.
        this.toolbarBinding.executePendingBindings();
    }
}
