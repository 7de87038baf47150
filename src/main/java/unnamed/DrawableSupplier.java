package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Draws the drawable resource resId of context when the drawable cache misses it.
 */
public final class DrawableSupplier implements DrawableSource {
    public final Context context;
    public final int resId;
    public final int kind;

    public DrawableSupplier(Context context, int resId, int kind) {
        this.context = context;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final Drawable getDrawable() {
        return GraphicUtil.getDrawableById(context, resId);
    }
}
