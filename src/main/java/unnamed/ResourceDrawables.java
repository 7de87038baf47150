package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawables of the app's resources, kept by resource id in DrawableCache. The source draws the
 * drawable only on a miss.
 */
public final class ResourceDrawables {

    public static Drawable load(int resId, DrawableSource source) {
        return DrawableCache.getDrawable(resId, source::getDrawable);
    }
}
