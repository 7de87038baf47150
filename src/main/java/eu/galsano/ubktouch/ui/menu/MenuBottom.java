/*
 * A direction-2 menu that measures touches as angle and radius around center and spreads items
 * evenly over a half circle, each slice given a start angle and sweep in radians.
 */
package eu.galsano.ubktouch.ui.menu;

import android.content.Context;
import android.graphics.PointF;

import unnamed.MenuCallback;
import unnamed.MenuItem2;

public abstract class MenuBottom extends Menu {

    public int offset;

    public MenuBottom(Context context, MenuCallback config, boolean shared) {
        super(context, 2, config, shared);
    }

    /**
     * Radians to degrees, then minus 180: PI/2 becomes -90.
     */
    public float toDegrees(double paramDouble) {
        return (float) (paramDouble * 180.0D / 3.141592653589793D - 180.0D);
    }

    /**
     * Never returns less than center.y - offset: with center.y 1000 and offset 50, y 900 becomes
     * 950.
     */
    public float clampY(float y) {
        float bottomLimit = center.y - offset;
        if (y < bottomLimit) {
            return bottomLimit;
        } else {
            return y;
        }

    }

    /**
     * Returns the angle in radians in x and the radius in y. A point 100 px left of and above
     * center gives radius about 141.4 and angle PI/4; a point to the right uses PI - asin.
     */
    public PointF toPolar(float x, float y) {
        PointF polar = new PointF();
        float temp_x;
        float temp_y;
        if (Math.abs(y - center.y) < 100 && Math.abs(x - center.x) < 100) {
            temp_x = center.x;
            temp_y = center.y;
        } else {
            temp_x = (center.x - x);
            temp_y = center.y - y;
        }

        polar.y = (float) Math.sqrt(temp_y * temp_y + temp_x * temp_x);

        if (temp_x > 0) {
            polar.x = (float) Math.asin(temp_y / polar.y);
        } else if (temp_x < 0) {
            polar.x = (float) (Math.PI - Math.asin(temp_y / polar.y));
        } else {
            polar.x = (float) (Math.PI / 2);
        }

        return polar;
    }

    @Override
    public void layoutItems() {
        // Item i gets startAngle i * PI / n: four items start at 0, PI/4, PI/2 and 3PI/4.
        float sweep = (float) Math.PI / items.size();
        float halfSweep = sweep / 2;
        float angle = halfSweep;

        for (MenuItem2 item : items) {
            item.startAngle = angle - halfSweep;
            item.sweep = sweep;
            angle += sweep;
        }
    }
}
