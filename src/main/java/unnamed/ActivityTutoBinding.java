/*
 * Data binding for a layout whose root is a CoordinatorLayout holding a content view, an included
 * toolbar layout and a ViewPager. The constructor maps four views into slots with mapBindings,
 * assigns the typed fields, marks work pending and requests a rebind. executeBindings clears that
 * mark and flushes the toolbar's bindings. hasPendingBindings reports pending work from either
 * binding, with dirtyFlags read and written under this object's monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class ActivityTutoBinding extends ViewDataBinding {


    public final ToolbarAppDefaultActionBinding toolbarLayout;


    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The size 4 matches the four view slots, and row 0 records that the root includes
        // "toolbar", stored at slot 2.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setRow(0, new String[] {"toolbar" }, new int[] {2}, new int[] {2131558643});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131361959, 1);
        VIEWS_WITH_IDS.put(2131362274, 3);
    }

    public final View contentView;

    public final ViewPager viewPager;

    public long dirtyFlags;
    public ActivityTutoBinding(View root) {
        super(root, 1, null);
        Object[] viewPosition = ViewDataBinding.mapBindings(root, 4, INCLUDES, VIEWS_WITH_IDS);

        toolbarLayout = (ToolbarAppDefaultActionBinding) viewPosition[2];
        contentView = (View) viewPosition[1];
        CoordinatorLayout viewPos9 = (CoordinatorLayout) viewPosition[0];
        viewPager = (ViewPager) viewPosition[3];

        dirtyFlags = -1L;

        viewPos9.setTag(null);

        setRootTag(root);
        synchronized(this){
                // A nonzero value here makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
         requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0L;
        }
        toolbarLayout.executePendingBindings();
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


}
