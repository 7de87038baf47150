package unnamed;

import java.util.ArrayList;

/**
 * Dispatches a point list as gestures for the menu of the given id, synced with the feedback
 * overlay when one is shown.
 */
public final class GestureDrawTask implements Runnable {
    public final BaseAccessibleService service;
    public final ArrayList points;
    public final boolean withFeedback;
    public final int menuId;

    public GestureDrawTask(BaseAccessibleService service, ArrayList points, boolean withFeedback, int menuId) {
        this.service = service;
        this.points = points;
        this.withFeedback = withFeedback;
        this.menuId = menuId;
    }

    @Override
    public final void run() {
        service.performCurveDraw(menuId, points, false, withFeedback);
    }
}
