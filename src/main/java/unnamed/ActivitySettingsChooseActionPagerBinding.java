package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import eu.galsano.ubktouch.R;

/**
 * Binding of activity_settings_choose_action_pager: the included toolbar with its tabs, the page
 * area (bottom_sheet) and the pager in it.
 */
public final class ActivitySettingsChooseActionPagerBinding extends ViewDataBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ToolbarTabLayoutBinding toolbarBinding;
    public final View bottomBar;
    public final ViewPager pager;

    static {
        includes = new IncludedLayouts(4);
        includes.setRow(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_sheet, 2);
        viewsWithIds.put(R.id.pager, 3);
    }

    public ActivitySettingsChooseActionPagerBinding(View view) {
        super(view, 1, null);
        Object[] bindings = ViewDataBinding.mapBindings(view, 4, includes, viewsWithIds);
        this.toolbarBinding = (ToolbarTabLayoutBinding) bindings[1];
        this.bottomBar = (View) bindings[2];
        this.pager = (ViewPager) bindings[3];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}
