package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Loads the drawable for a IconDrawableCache key; called only on a cache miss, and a null result is
 * not cached.
 */
public interface IconDrawableLoader {
    Drawable getIcon2();
}
