/*
 * A shape drawable that skips a rectangle when drawing its stroke, leaving a gap in the outline
 * where the cutout bounds lie. The rectangle lives in a CutoutState. setClipRect edits it in place
 * and invalidates only when a coordinate changes. mutate swaps in a new CutoutState built from the
 * current one.
 */
package unnamed;
import com.google.android.material.shape.MaterialShapeDrawable;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class InsetClipDrawable extends MaterialShapeDrawable {
    public static final int MODE_NONE;
    public CutoutState clipState;

    static {
        MODE_NONE = 0;
    }

    public InsetClipDrawable(ShapeDrawableState state) {
        super(state);
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        // An empty cutout draws the whole stroke with no save or restore.
        if (clipState.cutoutBounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        canvas.save();
        RectF bounds = clipState.cutoutBounds;
        // API 26 and later use clipOutRect. Older versions use Region.Op.DIFFERENCE, which also
        // leaves the rectangle out.
        if (Build.VERSION.SDK_INT >= 26) {
            CanvasApi26.clipOutRect(canvas, bounds);
        } else {
            canvas.clipRect(bounds, Region.Op.DIFFERENCE);
        }
        super.drawStrokeShape(canvas);
        // Pairs with the save above, so the clip does not spread into later drawing on the canvas.
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        clipState = new CutoutState(clipState);
        return this;
    }

    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF previousRect = clipState.cutoutBounds;
        if (left != previousRect.left || top != previousRect.top || right != previousRect.right || bottom != previousRect.bottom) {
            previousRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
