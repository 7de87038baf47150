/*
 * Draws two crossing lines across the bounds, one from left-low to right-high and one the other
 * way, with the crossing shrinking toward the middle as fraction grows. Intrinsic size is 80% of
 * size, and paint must be set before drawing or setting alpha or a filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class FractionLineDrawable extends Drawable {
    public Paint paint;
    public int size;
    public float fraction;

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn for fraction 0.5 or below.
        if (fraction <= 0.5) {
            return;
        }
        Rect bounds = getBounds();

        // Example: bounds top 0 and bottom 100, size 100 (height 80) and fraction 0.75 give an
        // offset of 60, so one line runs from (left, 60) to (right, 40) and the other from (left,
        // 40) to (right, 60).
        int bottom = (int) (bounds.bottom - getIntrinsicHeight() * fraction);

        int top = (int) (getBounds().top + getIntrinsicHeight() * fraction);
        canvas.drawLine(getBounds().left, top, getBounds().right, bottom, paint);


        int bottom2 = (int) (bounds.bottom - getIntrinsicHeight() * fraction);

        int top2 = (int) (getBounds().top + getIntrinsicHeight() * fraction);

        canvas.drawLine(
                getBounds().left, bottom2,
                getBounds().right, top2,
                paint
        );
    }

    @Override
    public final int getIntrinsicHeight() {
        // Truncated to int, so size 10 gives 8 and size 11 gives 8 (8.8).
        return (int) (size * 0.8F);
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int)(size * 0.8F);
    }

    @Override
    public final int getOpacity() {
        // Translucent is reported whatever the paint's colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
