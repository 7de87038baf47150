package unnamed;

import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.TreeMap;

/**
 * Kind 0 rebuilds every trigger, after a rotation or a reload of the settings: the old ones are
 * released and one is created for each menu preference; menuRefreshPending stays set while they
 * are shown.
 * Kind 1 only releases the triggers, with the touch overlay too when rotate is set.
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

    public MenuRefreshTask(AccessibleService service, boolean rotate, int kind) {
        this(service, null, rotate, kind);
    }

    @Override
    public final void run() {
        if (kind == 1) {
            service.releaseTriggers(rotate);
            return;
        }
        service.releaseTriggers(false);
        for (Integer id : menusPref.keySet()) {
            new ServiceTask(service, id, rotate, 0).run();
        }
    }
}
