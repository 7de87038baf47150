package unnamed;

import android.view.View;

public abstract class HotspotUtils {

    /**
     * Passes a hotspot position to the view, in the view's local coordinates.
     */
    public static void notifyHotspotChanged(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
