package moe.shizuku.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import rikka.shizuku.ShizukuApiConstants;

/**
 * Stand-in for the Shizuku server, a host that is not here. It runs each requested user service in
 * this process (constructor with a Context when it has one) and has granted this app's permission;
 * it runs no shell command and starts no process.
 */
public class ShizukuServer extends IShizukuService.Stub {
    private static final int SHELL_UID = 2000;

    private final Context context;
    private final Map<ComponentName, IBinder> userServices = new HashMap<>();
    private IShizukuApplication application;

    public ShizukuServer(Context context) {
        this.context = context;
    }

    @Override
    public int getVersion() {
        return ShizukuApiConstants.SERVER_VERSION;
    }

    @Override
    public int getUid() {
        return SHELL_UID;
    }

    @Override
    public int checkPermission(String permission) {
        return PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) {
        throw new UnsupportedOperationException("no process is started here");
    }

    @Override
    public String getSELinuxContext() {
        return "u:r:shell:s0";
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        return defaultValue;
    }

    @Override
    public void setSystemProperty(String name, String value) {
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        IBinder service = userServices.get(component);
        if (service == null) {
            try {
                Class<?> type = Class.forName(component.getClassName());
                Object instance;
                try {
                    instance = type.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException e) {
                    instance = type.getConstructor().newInstance();
                }
                service = (IBinder) instance;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + component, e);
            }
            userServices.put(component, service);
        }
        if (connection != null) connection.connected(service);
        return 0;
    }

    @Override
    public int removeUserService(IShizukuServiceConnection connection, Bundle options) {
        userServices.remove((ComponentName) options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT));
        return 0;
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, true);
        if (application != null) application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return true;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return false;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, SHELL_UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext());
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, true);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        application.bindApplication(reply);
    }

    @Override
    public void exit() {
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
    }

    @Override
    public boolean isHidden(int uid) {
        return false;
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        return 0;
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
    }
}
