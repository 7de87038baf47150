package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Window measures the helpers read. */
public final class PropertyAccessor {
    /**
     * The navigation bar's size in pixels: how much the real display exceeds the area apps get,
     * on the bar's side; -1 when the window manager has no display.
     */
    public static int getNavigationBarHeight(Context context, WindowManager wm) {
        if (wm.getDefaultDisplay() == null) return -1;
        Point real = AppUtil.getRealScreenSize(wm);
        Point usable = AppUtil.getScreenSize(wm);
        return Math.max(real.x - usable.x, real.y - usable.y);
    }
}
