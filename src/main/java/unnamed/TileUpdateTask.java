/*
 * Runnable for the accessibility service, with two modes. Mode 0 queues menu task 5 on the main
 * executor, updates the tile controller, asks the system to start listening to the quick-settings
 * tile, and refreshes the menu. Any other mode flushes analytics and reposts itself every 30
 * seconds.
 */
package unnamed;

import android.content.ComponentName;
import android.service.quicksettings.TileService;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.UbkTileService;

public final class TileUpdateTask implements Runnable {
    public final int mode;
    public final AccessibleService service;

    public TileUpdateTask(AccessibleService service, int i) {
        this.mode = i;
        this.service = service;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AccessibleService accessibleService = this.service;
        switch (i) {
            case 0:
                MenuController menuController = accessibleService.menuController;
                ThreadPoolManager.runTask(new MenuTaskRunnable(menuController, 5), ExecutorType.MAIN);
                accessibleService.tileController.updateState();
                AccessibleService target = accessibleService.tileController.service;
                // requestListeningState asks the system to bind UbkTileService and deliver
                // onStartListening, so the tile can show the updated state.
                TileService.requestListeningState(target, new ComponentName(target, UbkTileService.class));
                accessibleService.menuController.refresh();
                return;
            default:
                Analytics.getDefaultInstance(accessibleService).flush();
                // Reposting the same runnable makes this a repeating 30-second flush until the
                // handler's callbacks are removed.
                accessibleService.handler.postDelayed(this, 30000L);
                return;
        }
    }
}
