package unnamed;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * Gives a shown trigger strip a new thickness, in pixels, while it is being set.
 */
public final class EdgeThicknessTask implements Runnable {
    public final AccessibleService service;
    public final int triggerId;
    public final int thickness;

    public EdgeThicknessTask(AccessibleService service, int triggerId, int thickness) {
        this.service = service;
        this.triggerId = triggerId;
        this.thickness = thickness;
    }

    @Override
    public final void run() {
        TriggerBase trigger = service.triggers.get().get(triggerId);
        if (trigger == null || trigger.anchor == null) return;
        MenuPref menuPref = trigger.menuPref;
        trigger.onTriggerMove(thickness, menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO), menuPref.getInt(AppSettings.EDGE_POSITION), service.getScreenSize());
        AppUtil.updateViewSafely(trigger.windowManager, trigger.anchor, trigger.coreLayoutParams);
    }
}
