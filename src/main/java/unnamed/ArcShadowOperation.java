/*
 * Draws an arc segment's shadow as a radial gradient on a canvas. Every call overwrites the
 * palette's shared path, color and stop buffers and sets the shader on its shadow paint. A
 * positive sweep outsets the bounds by the elevation and clips out the arc's wedge; a negative
 * sweep reverses the color order and draws without a clip. The gradient is circular, and a
 * vertical scale of height over width stretches it to the bounds' shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowOperation extends ShadowOperation {

    public ArcShadowOperation(ArcSegment shadowParams) {
        this.shadowParams = shadowParams;
    }

    public final ArcSegment shadowParams;

    @Override
    public final void draw(Matrix transform, ColorPalette colorPalette, int shadowElevation, Canvas canvas) {
        ArcSegment params = shadowParams;

        float startAngle = params.startAngle;
        float sweepAngle = params.sweepAngle;
        RectF shadowBounds = new RectF(params.left, params.top, params.right, params.bottom);
        Paint shadowPaint = colorPalette.shadowPaint;

        Path arcPath = colorPalette.arcPath;
        int[] colors = colorPalette.argbBuffer;
        boolean reverse = sweepAngle < 0;
        // A negative sweep uses the gradient colors in reverse order
        if (reverse) {
            colors[0] = 0;
            colors[1] = colorPalette.baseColor;
            colors[2] = colorPalette.highlightColor;
            colors[3] = colorPalette.shadowColor;
        } else {
            // Build the arc's wedge path so it can be clipped out, then outset the bounds by the
            // elevation for the shadow.
            arcPath.rewind();
            arcPath.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
            arcPath.arcTo(shadowBounds, startAngle, sweepAngle);
            arcPath.close();
            // A negative inset grows the bounds; for example, width 100 with elevation 8 becomes
            // 116.
            float shadowOffset = -shadowElevation;
            shadowBounds.inset(shadowOffset, shadowOffset);
            colors[0] = 0;
            colors[1] = colorPalette.shadowColor;
            colors[2] = colorPalette.highlightColor;
            colors[3] = colorPalette.baseColor;
        }
        float radius = shadowBounds.width() / 2.0f;
        // Radius is not positive, so draw nothing.
        if (radius <= 0) {
            return;
        }
        // With radius 58 and elevation 8, stops[1] is 1 - 8/58 ≈ 0.862 and stops[2] is ≈ 0.931;
        // stops[0] and stops[3] keep whatever values the palette buffer already holds.
        float minRatio = 1 - shadowElevation / radius;
        float[] stops = colorPalette.argbStops;
        stops[1] = minRatio;
        stops[2] = minRatio + ((1 - minRatio) / 2);
        RadialGradient shadowGradient =
                new RadialGradient(
                        shadowBounds.centerX(),
                        shadowBounds.centerY(),
                        radius,
                        colors,
                        stops,
                        Shader.TileMode.CLAMP);
        shadowPaint.setShader(shadowGradient);
        // The save and restore undo the transform, the scale and the clip, so later drawing on
        // this canvas is unaffected.
        canvas.save();
        canvas.concat(transform);
        canvas.scale(1, shadowBounds.height() / shadowBounds.width());

        if (!reverse) {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, colorPalette.clearPaint);
        }
        // Passing true for useCenter draws a pie wedge down to the center, not just a band.
        canvas.drawArc(shadowBounds, startAngle, sweepAngle, true, shadowPaint);
        canvas.restore();
    }

}
