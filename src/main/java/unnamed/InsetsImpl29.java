/*
 * Adapts a platform WindowInsets to the androidx Insets type. The system-gesture, mandatory
 * system-gesture and tappable-element insets are converted lazily, and each result is cached in
 * its own field. Insetting returns a new wrapper around the platform's inset result, and stable
 * insets cannot be set through this class.
 */
package unnamed;
import androidx.core.graphics.Insets;

import android.view.WindowInsets;

public class InsetsImpl29 extends InsetsImplBase {
    public Insets mandatorySystemGestureInsetsCache = null;
    public Insets systemGestureInsetsCache = null;
    public Insets tappableElementInsetsCache = null;

    public InsetsImpl29(WindowInsetsWrapper windowInsetsWrapper,
            WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
    }

    /**
     * Setting is a no-op here, so any value passed in is dropped and stable insets stay as the
     * platform reports them.
     */
    @Override
    public void setStableInsets(Insets insets) {
        // Ignored.
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return WindowInsetsWrapper.wrap(null,
                platformInsets.inset(left, top, right, bottom));
    }

    @Override
    public Insets getSystemGestureInsets() {
        // The first call converts and stores the platform value; later calls return the same
        // stored Insets without asking the platform again.
        if (systemGestureInsetsCache == null) {
            systemGestureInsetsCache = Insets.toCompatInsets(platformInsets
                    .getSystemGestureInsets());
        }
        return systemGestureInsetsCache;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (mandatorySystemGestureInsetsCache == null) {
            mandatorySystemGestureInsetsCache = Insets.toCompatInsets(platformInsets
                    .getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsetsCache;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (tappableElementInsetsCache == null) {
            tappableElementInsetsCache = Insets.toCompatInsets(platformInsets
                    .getTappableElementInsets());
        }
        return tappableElementInsetsCache;
    }
}
