package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Loads a CursorView icon by resource id when DrawableCache has no copy of it.
 */
public final class CursorDrawableCallback implements IconProvider {
    public final int resId;
    public final CursorView view;

    public CursorDrawableCallback(int resId, CursorView view) {
        this.resId = resId;
        this.view = view;
    }

    @Override
    public final Drawable getIcon2() {
        return GraphicUtil.getDrawableById(view.context, resId);
    }
}
