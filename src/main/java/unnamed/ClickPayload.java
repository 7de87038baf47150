package unnamed;

import android.graphics.Point;

/**
 * Event payload for a cursor click, long click or copy-text action: the screen point acted on.
 */
public final class ClickPayload implements ActionPayload {
    public final Point point;

    public ClickPayload(Point point) {
        this.point = point;
    }
}
