package unnamed;

import android.graphics.Point;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * Passes a tap on a trigger strip through to the app below: the strip stops taking touches and,
 * once it has been laid out again, LayoutChangeWaiter taps at point.
 */
public final class TriggerTouchTask implements Runnable {
    public final AccessibleService service;
    public final int triggerId;
    public final Point point;

    public TriggerTouchTask(AccessibleService service, int triggerId, Point point) {
        this.service = service;
        this.triggerId = triggerId;
        this.point = point;
    }

    @Override
    public final void run() {
        TriggerBase trigger = service.triggers.get().get(triggerId);
        if (trigger != null) {
            trigger.addLayoutListener(new LayoutChangeWaiter(service, triggerId, trigger, point));
        }
    }
}
