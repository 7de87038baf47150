package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.service.ShizukuBridgeService;

/**
 * Connection of ShizukuBridgeService to the privileged worker that Shizuku runs: the bridge holds
 * the worker while it is connected.
 */
public final class WorkerConnection implements ServiceConnection {
    public final ShizukuBridgeService service;

    public WorkerConnection(ShizukuBridgeService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        AppLog.tag("UBK_ShizukuBridgeS").debug("Privileged worker connected");
        service.shizukuClient = IUserService.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AppLog.tag("UBK_ShizukuBridgeS").debug("Privileged worker disconnected");
        service.shizukuClient = null;
    }
}
