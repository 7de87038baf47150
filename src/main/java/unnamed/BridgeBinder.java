package unnamed;

import android.os.Binder;

import eu.galsano.ubktouch.service.ShizukuBridgeService;

/** What ShizukuBridgeService hands to the components bound to it: the service itself. */
public final class BridgeBinder extends Binder {
    public final ShizukuBridgeService service;

    public BridgeBinder(ShizukuBridgeService service) {
        this.service = service;
    }
}
