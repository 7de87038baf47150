/*
 * Binds the pie settings layout. The constructor maps seven view slots, keeps the drawer, frame,
 * navigation view, bottom sheet and included toolbar binding as fields, then marks itself dirty
 * and requests a rebind. It has no variables of its own, so its pending state is its own flag plus
 * the toolbar's. Executing bindings clears the flag and then runs the toolbar's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.navigation.NavigationView;

import eu.galsano.ubktouch.ui.helper.CustomDrawerLayout;

public final class PieSettingsBinding extends ViewDataBinding {
    public final View bottomSheet;
    public final CustomDrawerLayout drawerLayout;
    public final FrameLayout frameLayout;
    public long pendingFlags;
    public final NavigationView navView;
    public final ToolbarPieBinding toolbarBinding;

    /**
     * Seven view slots. Row 1 records that slot 3 inside the coordinator at slot 1 is an included
     * toolbar_pie layout.
     */
    public static final IncludedLayouts defaultInstance = new IncludedLayouts(7);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        defaultInstance.setRow(1, new String[]{"toolbar_pie"}, new int[]{3}, new int[]{LayoutResources.toolbar_pie});
        // Views found by id go to fixed slots 2, 4, 5 and 6. Slot 0 is the RelativeLayout root and
        // slot 1 the CoordinatorLayout.
        viewIdMap.put(ViewIds4.bottom_sheet, 2);
        viewIdMap.put(ViewIds4.drawer_layout, 4);
        viewIdMap.put(ViewIds4.frameLayout, 5);
        viewIdMap.put(ViewIds4.nav_view, 6);
    }

    public PieSettingsBinding(View bindable) {
        super(bindable, 1, null);
        Object[] views = ViewDataBinding.mapBindings(bindable, 7, defaultInstance, viewIdMap);
        ToolbarPieBinding toolbarLayoutBinding = (ToolbarPieBinding) views[3];
        View view = (View) views[2];
        CustomDrawerLayout customDrawerLayout = (CustomDrawerLayout) views[4];
        FrameLayout frameLayout = (FrameLayout) views[5];
        // The coordinator at slot 1 is not kept as a field. Only its tag is cleared.
        View view2 = (View) ((CoordinatorLayout) views[1]);
        NavigationView navigationView = (NavigationView) views[6];
        this.toolbarBinding = toolbarLayoutBinding ;
        this.bottomSheet = view ;
        this.drawerLayout = customDrawerLayout ;
        this.frameLayout = frameLayout ;
        this.navView = navigationView ;
        this.pendingFlags = -1;
        // Links the included binding back so that its changes reach this binding.
        if (this.toolbarBinding != null) {
            this.toolbarBinding.containingBinding = this;
        }
        view2.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(bindable);
        synchronized (this) {
            // A nonzero pendingFlags marks pending work; hasPendingBindings reports it until
            // executeBindings resets it to 0.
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
        // Pending work in the included toolbar also counts as pending here.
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
        // Runs after this binding's flag is cleared, so the toolbar's work completes within the
        // same execute call.
        this.toolbarBinding.executePendingBindings();
    }
}
