package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * A UI toolkit's root-window-insets lookup copied into WindowInsetsHelper; nothing in the app
 * calls it and its insets classes are missing. Moved unchanged out of WindowInsetsHelper; this
 * file stays out of the build.
 */
public abstract class WindowInsetsHelperLibraryCopies {
    /**
     * Returns null when the view has no root window insets, such as before attachment. Otherwise
     * it fills in data from the root view.
     */
    public static InsetsWrapper getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsWrapper windowInsets = InsetsWrapper.wrap(null, rootWindowInsets);
        InsetsImpl impl = windowInsets.impl;
        impl.setRootInsets(windowInsets);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.copyRootViewData(rootView);
        impl.refresh();
        return windowInsets;
    }
}
