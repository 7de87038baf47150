package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_help: the toolbar, and the FAQ list inside the bottom layout.
 */
public final class ActivityHelpBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setRow(0, new String[]{"toolbar_about"}, new int[]{1}, new int[]{LayoutResources.toolbar_about});
        sViewsWithIds.put(ViewIds4.bottom_sheet, 2);
        sViewsWithIds.put(ViewIds4.recycler_view, 3);
    }

    public final ToolbarAboutBinding toolbarAbout;
    public final ViewGroup bottomLayout;
    public final RecyclerView recyclerView;

    public ActivityHelpBinding(View root) {
        super(root, 1, null);
        Object[] views = ViewDataBinding.mapBindings(root, 4, sIncludes, sViewsWithIds);
        toolbarAbout = (ToolbarAboutBinding) views[1];
        bottomLayout = (ViewGroup) views[2];
        recyclerView = (RecyclerView) views[3];
        toolbarAbout.containingBinding = this;
        ((ViewGroup) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return toolbarAbout.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        toolbarAbout.executePendingBindings();
    }
}
