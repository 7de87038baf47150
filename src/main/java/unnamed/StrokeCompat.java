package unnamed;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;

/**
 * Strokes that a later segment continues (API 26 and up); willContinue keeps the finger down.
 */
public final class StrokeCompat {
    public static GestureDescription.StrokeDescription createStroke(Path path, long duration, boolean willContinue) {
        return new GestureDescription.StrokeDescription(path, 0L, Math.max(1L, duration), willContinue);
    }

    public static GestureDescription.StrokeDescription continueStroke(GestureDescription.StrokeDescription stroke, Path path, long duration, boolean willContinue) {
        return stroke.continueStroke(path, 0L, Math.max(1L, duration), willContinue);
    }
}
