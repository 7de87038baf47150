package unnamed;

import android.graphics.Point;
import android.view.Gravity;

/**
 * One bulge of a curve menu. It grows from pivot, its place along the edge, towards (x, y), where
 * the finger is. With springs the peak is carried by springX and springY: the drag pair while the
 * finger is down (mode 0), the release pair once it lifts (mode 1). Without, x and y are the peak.
 * peakX and peakY hold where the peak was last drawn.
 */
public final class Wave {
    public SpringAnimator springX;
    public SpringAnimator springY;
    public final SpringAnimator dragSpringX;
    public final SpringAnimator dragSpringY;
    public final SpringAnimator releaseSpringX;
    public final SpringAnimator releaseSpringY;
    public float x;
    public float y;
    public float pivot;
    public int mode;
    public float peakX;
    public float peakY;

    public Wave(SpringAnimator dragSpringX, SpringAnimator dragSpringY, SpringAnimator releaseSpringX, SpringAnimator releaseSpringY, float x, float y, float pivot) {
        this.dragSpringX = dragSpringX;
        this.dragSpringY = dragSpringY;
        this.releaseSpringX = releaseSpringX;
        this.releaseSpringY = releaseSpringY;
        this.springX = dragSpringX;
        this.springY = dragSpringY;
        this.x = x;
        this.y = y;
        this.pivot = pivot;
    }

    // Where the peak goes; the springs move towards it.
    public final void setTarget(float x, float y) {
        this.x = x;
        this.y = y;
        if (springX != null) {
            springX.setEndValue(x);
            springY.setEndValue(y);
        }
    }

    // Puts the peak at (x, y) at once.
    public final void setCurrent(float x, float y) {
        this.x = x;
        this.y = y;
        if (springX != null) {
            springX.setCurrentValue(x);
            springY.setCurrentValue(y);
        }
    }

    // Swaps springX for the drag (0) or release (1) spring, which takes over its value.
    public final void setModeX(int mode) {
        SpringAnimator next = mode == 0 ? dragSpringX : releaseSpringX;
        if (next != springX) {
            next.setCurrentValue(springX.getCurrentValue());
            springX = next;
        }
    }

    // True once the menu is closed and the peak is back on the edge line (center.x for a side
    // edge, center.y for the bottom), within a pixel.
    public final boolean isCollapsed(int gravity, boolean open, Point center) {
        if (open) return false;
        boolean side = gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
        float peak = side ? (springX != null ? springX.getCurrentValue() : x) : (springY != null ? springY.getCurrentValue() : y);
        return Math.abs(peak - (side ? center.x : center.y)) < 1;
    }

    public final void destroy() {
        for (SpringAnimator spring : new SpringAnimator[]{dragSpringX, dragSpringY, releaseSpringX, releaseSpringY}) {
            if (spring != null) spring.destroy();
        }
    }
}
