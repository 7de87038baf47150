package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable of the app by id for DrawableCache.
 */
public final class ResourceDrawableLoader implements IconProvider {
    public final Context context;
    public final int resId;
    public final int kind;

    public ResourceDrawableLoader(Context context, int resId, int kind) {
        this.context = context;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final Drawable getIcon2() {
        return context.getDrawable(resId);
    }
}
