/*
 * Holds a corner size as a fraction of a rectangle's shorter side. xwzp(RectF) multiplies
 * min(width, height) by the stored fraction, and equals, hashCode and toString all work from that
 * one float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectScorer {
    public final float xwzp;

    public RelativeCornerSize(float xwzp) {
        this.xwzp = xwzp;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof RelativeCornerSize) {
                RelativeCornerSize object2 = (RelativeCornerSize) object;
                return this.xwzp == object2.xwzp;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.xwzp});
    }

    @Override
    public final String toString() {
        StringBuilder obj = new StringBuilder();
        // The fraction is shown as a truncated percent, so 0.255 prints as 25% and 0.5 as 50%.
        obj.append((int) (this.xwzp * (float) 100));
        obj.append('%');
        return obj.toString();
    }

    @Override
    public final float xwzp(RectF rectF) {
        // Example: a 200×80 rectangle with a fraction of 0.5 gives min(200, 80) × 0.5 = 40.
        return Math.min(rectF.width(), rectF.height()) * this.xwzp;
    }
}
