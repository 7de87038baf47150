package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws nothing until progress exceeds 0.5; paint must be set before drawing, tinting or changing
 * alpha.
 */
public final class LinesDrawable extends Drawable {
    public Paint paint;
    public float progress;
    public int size;

    public LinesDrawable() {
    }

    @Override
    public final int getIntrinsicWidth() {
        // Example: size 100 gives an intrinsic width and height of 80.
        return (int) (size * 0.8f);
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) (size * 0.8f);
    }

    // draws two crossing lines once the progress passes one half
    @Override
    public final void draw(Canvas canvas) {
        if (progress <= 0.5f) {
            return;
        }
        // With height 80 and progress 0.75 the offset is 60: y1 = bottom - 60, y2 = top + 60.
        int y1 = (int) (getBounds().bottom - getIntrinsicHeight() * progress);
        int y2 = (int) (getBounds().top + getIntrinsicHeight() * progress);
        canvas.drawLine(getBounds().left, y2, getBounds().right, y1, paint);

        int y3 = (int) (getBounds().bottom - getIntrinsicHeight() * progress);
        int y4 = (int) (getBounds().top + getIntrinsicHeight() * progress);
        // Uses the first line's end heights swapped, so the two lines mirror each other.
        canvas.drawLine(getBounds().left, y3, getBounds().right, y4, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
