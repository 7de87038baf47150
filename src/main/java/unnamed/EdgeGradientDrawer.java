/*
 * Draws a linear gradient band along the segment from (startX, startY) to point, size pixels
 * thick. draw builds an axis-aligned rectangle in a local frame. A copy of the caller's matrix
 * rotates and translates that frame onto the segment, and the rectangle is filled with a gradient
 * that runs across the band's thickness. The colors come from the GradientSpec and are copied into
 * a static array that every caller shares.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeGradientDrawer
extends GradientDrawerBase {
    public final Point point;
    public final float startX;
    public final float startY;

    public EdgeGradientDrawer(Point point, float startX, float startY) {
        this.point = point;
        this.startX = startX;
        this.startY = startY;
    }

    public final float getAngle() {
        Point point = this.point;
        // Angle of the segment's slope in degrees, from -90 to 90. For a vertical segment the
        // float division gives infinity, so the angle is ±90.
        return (float)Math.toDegrees(Math.atan((point.y - this.startY) / (point.x - this.startX)));
    }

    @Override
    public final void draw(Matrix matrix, GradientSpec gradientSpec, int size, Canvas canvas) {
        Point point = this.point;
        float y = point.y;
        float startY = this.startY;
        float x = point.x;
        float startX = this.startX;
        float length = (float)Math.hypot(y - startY, x - startX);
        // Local frame: the band starts at the origin and runs length along the x axis. Example:
        // start (0,0), point (3,4) and size 10 give a 5-long rect from y -10 to 0, rotated by
        // about 53.13 degrees.
        RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix matrix2 = this.tempMatrix;
        // Copies the caller's matrix, so the caller's transform is left unchanged.
        matrix2.set(matrix);
        matrix2.preTranslate(startX, startY);
        matrix2.preRotate(this.getAngle());
        gradientSpec.getClass();
        rectF.bottom += (float)size;
        rectF.offset(0.0f, -size);
        int[] colors = GradientSpec.colors;
        colors[0] = gradientSpec.color0;
        colors[1] = gradientSpec.color1;
        colors[2] = gradientSpec.color2;
        Paint paint = gradientSpec.paint;
        float left = rectF.left;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float[] positions = GradientSpec.positions;
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // The gradient runs vertically in local space, so after rotation it varies across the
        // band, not along it.
        paint.setShader(new LinearGradient(left, top, left, bottom, colors, positions, mode));
        // save and restore keep the concatenated transform from affecting later drawing.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }
}
