package unnamed;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * Kind 0 moves a shown trigger strip to a new position and length, in percent of the edge, while
 * they are being set. Kind 1 shows the remote cursor's tracker at (first, second) for the edge
 * given as id (3 left, 5 right).
 */
public final class PositionTask implements Runnable {
    public final AccessibleService service;
    public final int id;
    public final int first;
    public final int second;
    public final int kind;

    public PositionTask(AccessibleService service, int id, int first, int second, int kind) {
        this.service = service;
        this.id = id;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TriggerBase trigger = service.triggers.get().get(id);
                if (trigger == null || trigger.anchor == null) return;
                trigger.onTriggerMove(trigger.menuPref.getInt(AppSettings.EDGE_THICKNESS), second, first, service.getScreenSize());
                AppUtil.updateViewSafely(trigger.windowManager, trigger.anchor, trigger.coreLayoutParams);
                return;
            }
            default: {
                // The remote cursor: the tracker and its pointer, the service's own cursor (id -1),
                // which clearOtherCursors(-1) has just removed.
                if (service.cursorMenu == null) {
                    service.cursorMenu = new AutoCursor(service.getApplicationContext(), service.windowManager, -1, id, service.prefs, service.getScreenSize(), service.getScreenRotation());
                }
                service.cursorMenu.restore(id, first, second, service.getScreenSize(), service.getScreenRotation());
            }
        }
    }
}
