package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of toolbar_about: the app bar (its root) and its toolbar, included by the about, help,
 * ADB, time-saved and support screens.
 */
public final class ToolbarAboutBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds4.toolbar, 1);
    }

    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public ToolbarAboutBinding(View root) {
        super(root, 0, null);
        Object[] views = ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) views[0];
        this.toolbar = (Toolbar) views[1];
        appBarLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
