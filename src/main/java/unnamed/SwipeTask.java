package unnamed;

import com.syvetor.model.Action;

import java.util.ArrayList;

/**
 * Plays a swipe of a custom action from its sampled points: kind 0 for a swipe to a screen edge,
 * 1 for a straight drag.
 */
public final class SwipeTask implements Runnable {
    public final BaseAccessibleService service;
    public final ArrayList points;
    public final Action action;
    public final int kind;

    public SwipeTask(BaseAccessibleService service, ArrayList points, Action action, int kind) {
        this.service = service;
        this.points = points;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        service.playGesture(points, action.isCursorFeedback());
    }
}
