/*
 * Tracks a 2D position and a direction vector, scale, that starts at (1,0). Both can be moved,
 * stretched vertically, rotated about the origin and reset. The matrix is only scratch space for
 * rotate.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

public final class PointTransform {
    public final float[] position = new float[2];
    public final float[] scale = new float[2];
    public final Matrix matrix;

    public PointTransform() {
        this.scale[0] = 1.0f;
        this.matrix = new Matrix();
    }

    public PointTransform(float[] position, float[] scale) {
        System.arraycopy(position, 0, this.position, 0, 2);
        System.arraycopy(scale, 0, this.scale, 0, 2);
        this.matrix = new Matrix();
    }

    public final void translateX(float dx) {
        position[0] += dx;
        position[1] += 0.0f;
    }

    /**
     * Scales y of both vectors; position (2,3) with factor 2 becomes (2,6).
     */
    public final void scaleY(float factor) {
        position[0] *= 1.0f;
        position[1] *= factor;
        scale[0] *= 1.0f;
        scale[1] *= factor;
    }

    public final void rotate(float degrees) {
        matrix.reset();
        matrix.setRotate(degrees);
        // Both vectors rotate about the origin, not about the position.
        matrix.mapPoints(this.position);
        matrix.mapPoints(this.scale);
    }

    /**
     * Restores the no-arg constructor's state: position (0,0), direction (1,0).
     */
    public final void reset() {
        Arrays.fill(this.position, 0.0f);
        Arrays.fill(this.scale, 0.0f);
        scale[0] = 1.0f;
        this.matrix.reset();
    }

    // moves the position perpendicular to the current direction
    public final void moveAlongNormal(float offset) {
        // Adds 90 degrees to the direction's angle, so a direction of (1,0) and an offset of 2
        // move the position by (0,2).
        float angleRadians = (float) (Math.atan2(scale[1], scale[0]) + 1.5707963267948966d);
        position[0] = (float) ((Math.cos(angleRadians) * offset) + position[0]);
        position[1] = (float) ((Math.sin(angleRadians) * offset) + position[1]);
    }
}
