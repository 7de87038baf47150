package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewListUtils {
    public static final DefaultViewListHelper defaultHelper = new DefaultViewListHelper();
    // Loaded reflectively; null when the implementation is unavailable
    public static final ViewListHelper implementation;

    static {
        ViewListHelper viewListHelper;
        try {
            // Any failure to construct leaves implementation null, so callers must check it.
            viewListHelper = (ViewListHelper) ViewListHelperImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
            viewListHelper = null;
        }
        implementation = viewListHelper;
    }

    /**
     * Every element must be a View; i goes straight to setVisibility.
     */
    public static final void setVisibilityAll(ArrayList arrayList, int i) {
        for (Object obj : arrayList) {
            ((View) obj).setVisibility(i);
        }
    }
}
