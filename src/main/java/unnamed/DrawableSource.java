package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Draws one drawable on demand, for the resource caches that call it on a miss.
 */
public interface DrawableSource {
    Drawable getDrawable();
}
