package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewListUtils {
    /**
     * Every element must be a View; visibility goes straight to setVisibility.
     */
    public static final void setVisibilityAll(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
