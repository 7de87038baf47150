package eu.galsano.ubktouch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import unnamed.AppComponent;

/**
 * Binder interface of the root service (MyRootService), bound in the same process.
 */
public interface IRootService extends IInterface {

    boolean exec(String command) throws RemoteException;

    String execWithResult(String command) throws RemoteException;

    String getGlobalSetting(String name) throws RemoteException;

    boolean putGlobalSetting(String name, String value) throws RemoteException;

    boolean setNavBarOverlay(boolean isHidden, int screenId) throws RemoteException;

    boolean isNavBarOverlayEnabled(int screenId) throws RemoteException;

    boolean appOpsSet(String packageName, String operation, String mode) throws RemoteException;

    boolean grantPermission(String packageName, String permission) throws RemoteException;

    boolean revokePermission(String packageName, String permission) throws RemoteException;

    boolean killApp(String packagename) throws RemoteException;

    void removeTaskIDFromRecents(String taskid) throws RemoteException;

    void removeFromRecents(boolean onlyFirst) throws RemoteException;

    void removeFromRecentsAndStopApp(String packagename, String stackID) throws RemoteException;

    void moveToFront(String packageName) throws RemoteException;

    List<AppComponent> getRecents(int limit, boolean includeFirst) throws RemoteException;

    AppComponent previousApp() throws RemoteException;

    boolean ping() throws RemoteException;

    void setFileLoggingEnabled(boolean enabled) throws RemoteException;

    boolean isFileLoggingEnabled() throws RemoteException;

    void rootStopForegroundApp() throws RemoteException;

    void rootStopApp(String packagename) throws RemoteException;

    void clearLogs() throws RemoteException;

    abstract class Stub extends Binder implements IRootService {
        private static final String DESCRIPTOR = "eu.galsano.ubktouch.IRootService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRootService asInterface(IBinder binder) {
            return binder == null ? null : (IRootService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
