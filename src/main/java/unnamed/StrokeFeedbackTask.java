package unnamed;

import android.graphics.Point;

/**
 * Marks where the next stroke of a played path starts.
 */
public final class StrokeFeedbackTask implements Runnable {
    public final BaseAccessibleService service;
    public final int menuId;
    public final float x;
    public final float y;

    public StrokeFeedbackTask(BaseAccessibleService service, int menuId, float x, float y) {
        this.service = service;
        this.menuId = menuId;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        service.showFeedbackAt(new Point((int) x, (int) y));
    }
}
