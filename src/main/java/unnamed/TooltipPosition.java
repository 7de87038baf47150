package unnamed;

import android.graphics.PointF;

/**
 * Where a shown TooltipPopup sits: its content and arrow points, and the offset added to both.
 */
public final class TooltipPosition {
    public final PointF contentPoint = new PointF();
    public final PointF arrowPoint = new PointF();
    public float offsetX;
    public float offsetY;
}
