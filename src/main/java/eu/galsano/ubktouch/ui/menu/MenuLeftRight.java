/*
 * Shared geometry for menus that open as a half circle. layoutItems splits a half turn of pi
 * radians into equal slices, and toPolar turns a touch into an angle on that same 0 to pi range
 * plus a radius, so the slice under the finger can be found. clampToEdge keeps a touch x within
 * edgeLimit of the menu's side.
 */
package eu.galsano.ubktouch.ui.menu;

import android.content.Context;
import android.graphics.PointF;

import unnamed.MenuCallback;
import unnamed.MenuItem2;

public abstract class MenuLeftRight extends Menu {
    public int edgeLimit;

    /**
     * Direction 0 caps x at edgeLimit; any other direction keeps it at least center.x - edgeLimit,
     * so with center.x 1080 and edgeLimit 100 a touch at 900 becomes 980.
     */
    public float clampToEdge(float touchX) {
        if (direction == 0) {
            return touchX > edgeLimit ? edgeLimit : touchX;
        } else {
            return touchX < center.x - edgeLimit ? center.x - edgeLimit : touchX;
        }
    }

    /**
     * Converts an angle in radians to degrees, measured as 270 minus the angle.
     *
     * @param value the input angle value in radians
     * @return the angle value in degrees
     */
    public float toAngle(double value) {
        return (float) (270f - (value * 180f / Math.PI));
    }

    @Override
    public void layoutItems() {
        // With four items the slices start at 0, pi/4, pi/2 and 3pi/4, each pi/4 wide.
        float sweepAngle = (float) Math.PI / items.size();
        float offset = sweepAngle / 2.0f;
        float currentAngle = offset;

        for (MenuItem2 item : items) {
            item.startAngle = currentAngle - offset;
            item.sweepAngle = sweepAngle;
            currentAngle += sweepAngle;
        }
    }

    public PointF toPolar(float touchX, float touchY) {
        PointF point = new PointF();

        float angle;
        float offset = center.x - touchX;
        // When center.x is under 40 the horizontal offset is flipped, so touches toward the inside
        // give positive angles on either side.
        if (center.x < 40) {
            offset = -offset;
        }
        float y = center.y - touchY;

        float radius = (float) Math.sqrt(offset * offset + y * y);

        // Straight above the centre gives 0, straight inward pi/2 and straight below pi; a touch
        // on the centre row, the centre itself included, takes pi/2 and never divides by a zero
        // radius.
        if (y > 0) {
            angle = (float) Math.asin(offset / radius);
        } else if (y < 0) {
            angle = (float) (Math.PI - Math.asin(offset / radius));
        } else {
            angle = (float) (Math.PI / 2);
        }

        // x holds the angle in radians and y the distance from the centre.
        point.x = angle;
        point.y = radius;

        return point;
    }

    public MenuLeftRight(Context context, int direction, MenuCallback callback, boolean reversed) {
        super(context, direction, callback, reversed);
    }
}
