package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of view_recent_apps: the panel's views are looked up by the panel itself.
 */
public final class ViewRecentAppsBinding extends PlainBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public ViewRecentAppsBinding(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
