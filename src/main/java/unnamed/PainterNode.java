/*
 * Draws filled rectangles onto a surface, keeping one lazily built fill paint that is reused
 * across calls. Density and font scale come from the draw state, which starts with default
 * density, left-to-right direction, an empty surface and zero size.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;

public final class PainterNode implements DrawingScope {
    public DialogBuilder paint;
    public final DrawState drawParams;
    public final BarStats drawContext;

    public PainterNode() {
        ScreenDensity density = BitmapWriter.density;
        LayoutDir direction = LayoutDir.Ltr;
        final DrawState state = new DrawState();
        state.density = density;
        state.direction = direction;
        state.surface = EmptySurface.INSTANCE;
        state.size = 0L;
        this.drawParams = state;
        this.drawContext = new BarStats(this);
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final BarStats getDrawContext() {
        return this.drawContext;
    }

    @Override
    public final void drawRect(long color, long size, ModelType modelType) {
        DrawSurface surface = this.drawParams.surface;
        // size holds the width bits in its high and the height bits in its low 32 bits
        int widthBits = (int) (size >> 32);
        int heightBits = (int) (size & 4294967295L);
        // The rectangle always starts at the origin and spans the packed size, so a width of 100
        // and a height of 50 draw from (0, 0) to (100, 50).
        float right = Float.intBitsToFloat(0) + Float.intBitsToFloat(widthBits) + Float.intBitsToFloat(0);
        float bottom = Float.intBitsToFloat(heightBits) + Float.intBitsToFloat(0);
        if (NodeUtils.areEqual(modelType, ModelType.FILL)) {
            DialogBuilder dialogBuilder = this.paint;
            if (dialogBuilder == null) {
                dialogBuilder = ToastUtils.createPaint();
                ((Paint) dialogBuilder.nativePaint).setStyle(Paint.Style.FILL);
                this.paint = dialogBuilder;
            }
            Paint paint = (Paint) dialogBuilder.nativePaint;
            long currentColor;
            // Before API 29 the ARGB int is shifted into the high 32 bits of a long before it is
            // compared with the requested color.
            if (Build.VERSION.SDK_INT >= 29) {
                currentColor = PaintColorReader.INSTANCE.readColor(paint);
            } else {
                currentColor = (long) paint.getColor() << 32;
                int colorSpace = ColorValue.defaultColorSpace;
            }
            // Color and index are changed only when they differ, so repeated draws with the same
            // color leave the cached paint untouched.
            if (!ColorValue.sameColor(currentColor, color)) {
                dialogBuilder.setColor(color);
            }
            if (dialogBuilder.index != 3) {
                dialogBuilder.setIndex(3);
            }
            if (!paint.isFilterBitmap()) {
                paint.setFilterBitmap(true);
            }
            surface.drawRect(0.0f, 0.0f, right, bottom, dialogBuilder);
            return;
        }
        // Any model type other than FILL draws nothing and is reported as unsupported.
        Logger3.unsupported();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }
}
