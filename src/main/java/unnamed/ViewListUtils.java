package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewListUtils {
    /**
     * Every element must be a View; i goes straight to setVisibility.
     */
    public static final void setVisibilityAll(ArrayList arrayList, int i) {
        for (Object obj : arrayList) {
            ((View) obj).setVisibility(i);
        }
    }
}
