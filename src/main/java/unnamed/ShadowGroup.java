/*
 * Draws a group of shadow operations as one: drawShadow forwards to each element of shadowOps in
 * list order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShadowGroup extends ShadowOperation {
    public final ArrayList shadowOps;
    public final Matrix transform;

    public ShadowGroup(ArrayList shadowOps, Matrix transform) {
        super();
        this.shadowOps = shadowOps;
        this.transform = transform;
    }

    @Override
    public final void drawShadow(Matrix matrix, ColorPalette colorPalette, int i, Canvas canvas) {
        ArrayList shadowOps = this.shadowOps;
        int size = shadowOps.size();
        int index = 0;
        while (index < size) {
            Object op = shadowOps.get(index);
            index++;
            ((ShadowOperation) op).drawShadow(transform, colorPalette, i, canvas);
        }
    }
}
