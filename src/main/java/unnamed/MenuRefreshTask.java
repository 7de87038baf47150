package unnamed;

import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.TreeMap;

/**
 * Rebuilds every trigger, after a rotation or a reload of the settings: the old ones are
 * released, one is created for each menu preference, and the pending-rebuild flag is cleared.
 */
public final class MenuRefreshTask implements Runnable {
    public final AccessibleService service;
    public final TreeMap<Integer, MenuPref> menusPref;
    public final boolean rotate;
    public final int kind;

    public MenuRefreshTask(AccessibleService service, TreeMap<Integer, MenuPref> menusPref, boolean rotate, int kind) {
        this.service = service;
        this.menusPref = menusPref;
        this.rotate = rotate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        service.releaseTriggers(false);
        for (Integer id : menusPref.keySet()) {
            new ServiceTask(service, id, rotate, 0).run();
        }
        service.resetMenuPending(false);
    }
}
