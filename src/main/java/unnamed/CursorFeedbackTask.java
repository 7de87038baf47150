package unnamed;

import android.graphics.Point;

/**
 * Marks where a custom action tapped (kind 0) or pressed (kind 1).
 */
public final class CursorFeedbackTask implements Runnable {
    public final BaseAccessibleService service;
    public final Point point;
    public final int kind;

    public CursorFeedbackTask(BaseAccessibleService service, Point point, int kind) {
        this.service = service;
        this.point = point;
        this.kind = kind;
    }

    @Override
    public final void run() {
        service.showFeedbackAt(point);
    }
}
