package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import eu.galsano.ubktouch.IUserService;

public final class PrivilegedServiceConnection implements ServiceConnection {
    public final BaseShizukuAccessibilityService owner;

    public PrivilegedServiceConnection(BaseShizukuAccessibilityService owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IUserService iUserService = IUserService.Stub.asInterface(service);
        // bridge is published before attachClient, and a RemoteException there is ignored, so the
        // connection is still logged as established.
        owner.bridge = iUserService;
        try {
            iUserService.attachClient(new Binder(), Prefs.readBoolean("LOG_ENABLE", false));
        } catch (RemoteException ignored) {

        }

        Logger3.withTag("UBK_AccessibleService5").log("Connection established with the privileged worker!");
        Log.v("UBK_AccessibleService5", "onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger3.withTag("UBK_AccessibleService5").log("onServiceDisconnected");
        Log.v("UBK_AccessibleService5", "onServiceDisconnected");
        // Cleared so later users of bridge see null rather than the lost connection's interface.
        owner.bridge = null;
    }
}
