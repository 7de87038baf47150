package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;

import java.util.ArrayList;

/**
 * Custom-action work posted to the main thread, chosen by kind: 0 marks the clicked node's bounds
 * (a Rect), 1 replays a recorded path (an Action), 2 marks where a played path (PointPath list)
 * starts.
 */
public final class FeedbackTask implements Runnable {
    public final BaseAccessibleService service;
    public final Object argument;
    public final int kind;

    public FeedbackTask(BaseAccessibleService service, Object argument, int kind) {
        this.service = service;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Rect bounds = (Rect) argument;
                service.showFeedbackAt(new Point(bounds.centerX(), bounds.centerY()));
                break;
            }
            case 1: {
                Action action = (Action) argument;
                service.playGesture(action.getPoints(), action.isCursorFeedback());
                break;
            }
            default: {
                PointPath first = (PointPath) ((ArrayList) argument).get(0);
                service.showFeedbackAt(new Point((int) first.x, (int) first.y));
                break;
            }
        }
    }
}
