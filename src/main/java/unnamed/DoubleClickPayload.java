package unnamed;

import android.graphics.Point;

/**
 * Event payload for a cursor double click: the menu id and the screen point acted on.
 */
public final class DoubleClickPayload implements ActionPayload {
    public final int menuId;
    public final Point point;

    public DoubleClickPayload(int menuId, Point point) {
        this.menuId = menuId;
        this.point = point;
    }
}
