/*
 * Smooth scroller whose behavior is picked by a fixed integer mode set at construction. Each
 * override checks the mode and either returns its own fixed value or defers to BaseSmoothScroller.
 * Mode 1 yields no scroll vector and zero offsets, mode 0 fixes the snap preference, and mode 2
 * changes the speed.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends BaseSmoothScroller {
    /**
     * Fixed at construction. Values other than 0, 1 and 2 defer every method to the superclass.
     */
    public final int mode;

    public CarouselSmoothScroller(Context context, int param) {
        super(context);
        this.mode = param;
    }

    /**
     * The layout manager is not stored, and the mode is always 1.
     */
    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetSnapPosition) {
        // Mode 1 returns null instead of a direction vector, and every other mode asks the
        // superclass.
        switch (this.mode) {
            case 1: return null;
            default: return super.computeScrollVectorForPosition(targetSnapPosition);
        }
    }

    @Override
    public int getSnapPreference() {
        // Only mode 0 forces a preference of 1.
        switch (this.mode) {
            case 0: return 1;
            default: return super.getSnapPreference();
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 1: return 0;
            default: return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 1: return 0;
            default: return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            // The speed scales inversely with screen density. For example, densityDpi 400 gives
            // 100 / 400 = 0.25.
            case 2: return 100.0f / ((float) displayMetrics.densityDpi);
            default: return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
