/*
 * Holds the paints and derived colors for one drawing color. updateColors turns a single color
 * into three variants built by ColorMath.withAlpha with 68, 20 and 0, and puts the first one on
 * fillPaint. The constructor creates fillPaint before calling updateColors, because that method
 * writes into it. The other paints are made after that call.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ColorPalette {
    public static final int[] hsvBuffer = new int[3];

    public static final float[] hsvStops = {0f, 0.5f, 1f};

    public static final int[] argbBuffer = new int[4];

    public static final float[] argbStops = {0f, 0f, 0.5f, 1f};

    public final Path path = new Path();

    public int shadowColor;

    public int highlightColor;

    public int baseColor;

    public final Paint fillPaint, shadowPaint, glowPaint, clearPaint;

    /**
     * Creates the paints; the glow paint is a copy of the shadow paint.
     */
    public ColorPalette() {
        fillPaint = new Paint();
        updateColors(0xFF000000);
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        shadowPaint = new Paint(Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The Paint copy constructor takes over the dither flag and FILL style set just above, so
        // glowPaint starts with the same settings as shadowPaint.
        glowPaint = new Paint(shadowPaint);
    }

    /**
     * Derives three variants of one color with different alpha values.
     */
    public final void updateColors(int color) {
        this.shadowColor = ColorMath.withAlpha(color, 68);
        this.highlightColor = ColorMath.withAlpha(color, 20);
        this.baseColor = ColorMath.withAlpha(color, 0);
        this.fillPaint.setColor(shadowColor);
    }
}
