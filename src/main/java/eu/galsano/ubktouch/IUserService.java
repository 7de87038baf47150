package eu.galsano.ubktouch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import unnamed.AppComponent;

/**
 * Binder interface of the Shizuku user service (MyUserService), bound in the same process.
 */
public interface IUserService extends IInterface {

    void attachClient(IBinder clientBinder, boolean fileLogging) throws RemoteException;

    void destroy() throws RemoteException;

    void debugExit() throws RemoteException;

    void debugKillShizukuServer() throws RemoteException;

    boolean execCommand(String command) throws RemoteException;

    boolean grantPermission(String packageName, String permission) throws RemoteException;

    boolean grantSecureSettingsPermission(String packageName) throws RemoteException;

    boolean revokePermission(String packageName, String permission) throws RemoteException;

    String getSecureSetting(String key) throws RemoteException;

    boolean putSecureSetting(String key, String value) throws RemoteException;

    String getGlobalSetting(String key) throws RemoteException;

    boolean putGlobalSetting(String key, String value) throws RemoteException;

    List<AppComponent> getRecents(int maxTasks, boolean skipFirst) throws RemoteException;

    AppComponent previousApp() throws RemoteException;

    void removeFromRecents(boolean lastOnly, String keepPackage) throws RemoteException;

    void removeTaskIDFromRecents(String taskID) throws RemoteException;

    void removeFromRecentsAndStopApp(String packageName) throws RemoteException;

    void rootStopForegroundApp(String packageName) throws RemoteException;

    void rootStopApp(String packageName) throws RemoteException;

    boolean setNavBarOverlay(boolean on, int userId) throws RemoteException;

    boolean isNavBarOverlayEnabled(int userId) throws RemoteException;

    void setFileLoggingEnabled(boolean enabled) throws RemoteException;

    boolean isFileLoggingEnabled() throws RemoteException;

    int getSystemSettingInt(String key, int defaultValue) throws RemoteException;

    boolean putSystemSettingInt(String key, int value) throws RemoteException;

    void clearLogs() throws RemoteException;

    abstract class Stub extends Binder implements IUserService {
        private static final String DESCRIPTOR = "eu.galsano.ubktouch.IUserService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUserService asInterface(IBinder binder) {
            return binder == null ? null : (IUserService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
