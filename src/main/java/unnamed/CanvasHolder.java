/*
 * Holds one statically created Canvas that any caller can share for scratch drawing.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas scratchCanvas = new Canvas();
}
