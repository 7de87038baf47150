package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.galsano.ubktouch.IUserService;

/**
 * Connection of the accessibility service to ShizukuBridgeService: the privileged worker that the
 * bridge holds becomes the service's bridge.
 */
public final class BridgeConnection implements ServiceConnection {
    public final BaseShizukuAccessibilityService owner;

    public BridgeConnection(BaseShizukuAccessibilityService owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IUserService worker = ((BridgeBinder) service).service.shizukuClient;
        AppLog.tag("UBK_AccessibleService5").debug("Bridge service connected, worker %s", worker);
        // A bridge that has no worker yet leaves the current one in place.
        if (worker != null) {
            owner.bridge = worker;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLog.tag("UBK_AccessibleService5").debug("Bridge service disconnected");
    }
}
