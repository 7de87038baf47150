package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import eu.galsano.ubktouch.service.MonitorService;

/**
 * Watches enabled_accessibility_services for MonitorService: on each change the re-enable step
 * (DispatchTask 28) is posted, which puts this app's service back when it was removed.
 */
public final class SettingsObserver extends ContentObserver {
    public final MonitorService service;
    public final Handler handler;

    public SettingsObserver(MonitorService service, Handler observerHandler, Handler handler) {
        super(observerHandler);
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        handler.post(new DispatchTask(28, this));
    }
}
