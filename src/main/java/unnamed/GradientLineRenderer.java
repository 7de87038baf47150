/*
 * Draws a shadow band along the segment from a start point to an end operation's point, filled
 * with a three-color gradient across its height. draw builds an unrotated rectangle as long as the
 * segment and as tall as the elevation. It then rotates and moves that rectangle onto the segment
 * through the transform matrix inherited from ShadowOperation. On each call the palette's colors
 * are copied into ColorPalette's static color array before the gradient is built.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLineRenderer extends ShadowOperation {

    public final TranslatedPathOperation endPoint;

    public final float startY;

    public final float startX;

    public final float getAngle() {
        TranslatedPathOperation operation = this.endPoint;
        // atan of the slope gives angles between -90 and 90 degrees; start (0,0) and end (10,10)
        // give 45.
        return (float) Math.toDegrees(Math.atan((operation.y - this.startY) / (operation.x - this.startX)));
    }

    @Override
    public final void draw(Matrix baseMatrix, ColorPalette palette, int elevation, Canvas canvas) {
        TranslatedPathOperation operation = this.endPoint;
        float f = this.startY;
        float f2 = this.startX;
        RectF rectF = new RectF(0.0F, 0.0F, (float) Math.hypot(operation.y - f, operation.x - f2), 0.0F);
        Matrix matrix = this.transform;
        matrix.set(baseMatrix);
        // Because both are pre-concatenated, a point is rotated first, then moved to the start,
        // then mapped by baseMatrix.
        matrix.preTranslate(f2, f);
        matrix.preRotate(this.getAngle());
        palette.getClass();
        // Growing the bottom by elevation and then shifting up by elevation makes the rect span
        // from -elevation to 0, just above the line.
        rectF.bottom += (float) elevation;
        rectF.offset(0.0F, (float) -elevation);
        int[] colors = ColorPalette.edgeColors;
        colors[0] = palette.startColor;
        colors[1] = palette.middleColor;
        colors[2] = palette.endColor;
        Paint paint = palette.edgePaint;
        float left = rectF.left;
        paint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, ColorPalette.edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public GradientLineRenderer(TranslatedPathOperation endPoint, float f, float f2) {
        this.endPoint = endPoint;
        this.startX = f;
        this.startY = f2;
    }
}
