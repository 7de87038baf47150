package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An icon picked in the icon dialog: ItemCallback.submit hands over a list of them, and the first
 * one's drawable is saved as the custom icon.
 */
public final class IconResult {
    public final Drawable drawable;

    public IconResult(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
