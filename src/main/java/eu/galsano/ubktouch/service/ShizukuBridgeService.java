package eu.galsano.ubktouch.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import java.util.Map;

import unnamed.AppLog;
import unnamed.BinderReceivedListener;
import unnamed.BridgeBinder;
import unnamed.ErrorReporter;
import unnamed.IPrivilegedWorker;
import unnamed.PermissionResultListener;
import unnamed.PrivilegedApi;
import unnamed.PrivilegedServerProxy;
import unnamed.PrivilegedWorker;
import unnamed.PrivilegedWorkerProxy;
import unnamed.ToastHelper;
import unnamed.WorkerArgs;
import unnamed.WorkerConnection;
import unnamed.WorkerConnectionGroup;
import unnamed.WorkerConnectionRegistry;

/**
 * Gets the Shizuku binder itself and binds PrivilegedWorker through the privileged server.
 * binderReceivedListener also covers a binder that arrives later.
 */
public class ShizukuBridgeService extends Service {
    public IPrivilegedWorker shizukuClient;
    public static final int initialState = 0;

    public final BridgeBinder binder = new BridgeBinder(this);

    public final BinderReceivedListener binderReceivedListener = new BinderReceivedListener(this, 1);

    @Override
    public final IBinder onBind ( Intent intent){
        return binder;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // On enregistre le "téléphone" d'attente pour quand Shizuku finira par sonner
        PrivilegedApi.addBinderReceivedListener(binderReceivedListener);

        // On tente de chopper les clés nous-mêmes immédiatement
        initShizukuStandalone();
    }

    @Override
    public final void onDestroy() {
        AppLog.tag("UBK_ShizukuBridgeS").debug("DESTROY 1");

        // Unregister here so the listener, which holds this service, is not called after destroy.
        PrivilegedApi.removeBinderReceivedListener(binderReceivedListener);

        if(shizukuClient != null) {
            AppLog.tag("UBK_ShizukuBridgeS").debug("DESTROY 2");
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ToastHelper.show(Toast.LENGTH_SHORT, this, "Shizuku n'est pas encore prêt, merci de réessayer");
        AppLog.tag("UBK_ShizukuBridgeS").debug("Signal de réveil reçu du Service d'Accessibilité");

        // Setup is only retried when no client is held at all. A held but dead client is not
        // retried from here.
        if(shizukuClient == null) {
            initShizukuStandalone();
        }

        // START_STICKY lets the system recreate the service. The redelivered intent may be null,
        // and this method never reads it.
        return Service.START_STICKY;
    }

    public final void initShizukuStandalone() {
        AppLog.tag("UBK_ShizukuBridgeS").debug( "Tentative d'initialisation autonome de Shizuku...");

        // Runs only when there is no client or its remote binder has died. The cast assumes
        // shizukuClient is always a PrivilegedWorkerProxy.
        if(shizukuClient == null || !((PrivilegedWorkerProxy)shizukuClient).remote.isBinderAlive()) {
            try {
                // 1. On va chercher le Binder auprès du ContentProvider
                Uri uri = Uri.parse("content://" + getPackageName() + ".binder_provider");
                ContentResolver cr = getContentResolver();
                // The method name "getBinder" and the Bundle key "binder" must match what this
                // app's "<package>.binder_provider" returns.
                Bundle extra = cr.call(uri, "getBinder", null, null);

                if (extra != null) {
                    IBinder binder = extra.getBinder("binder");
                    if (binder != null && binder.isBinderAlive()) {

                        // 2. On assigne le Binder à gérer la connexion
                        // On appelle la méthode interne par réflexion
                        try {
                            // The method is looked up by its declared name. If it is renamed,
                            // invoke throws, the error is only logged, and the permission check
                            // still runs.
                            PrivilegedApi.class.getDeclaredMethod("bgdu", IBinder.class, String.class).invoke(null, binder, getPackageName());

                        } catch (Exception e) {
                            AppLog.tag("UBK_ShizukuBridgeS").exception(e, "Erreur réflexion onBinderReceived");
                        }

                        // 3. On vérifie qu'on a les droits
                        if (PrivilegedApi.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
                            bindPrivilegedWorker();
                        } else {
                            // Pas de permission : on s'abonne au résultat de la demande
                            PrivilegedApi.addPermissionResultListener(new PermissionResultListener(this));

                            ToastHelper.show(Toast.LENGTH_SHORT, this, "Permission Shizuku manquante");
                            AppLog.tag("UBK_ShizukuBridgeS").warn("Permission Shizuku manquante pour le moment.");
                        }

                    } else {
                        ToastHelper.show(Toast.LENGTH_SHORT, this, "Shizuku n'est pas démarré");
                        AppLog.tag("UBK_ShizukuBridgeS").error("Le binder reçu de Shizuku est null ou mort.");
                    }
                } else {
                    AppLog.tag("UBK_ShizukuBridgeS").error("Le ContentProvider de Shizuku n'a pas répondu.");
                }

            } catch (Exception e) {
                // Any failure, including an unknown provider authority, is only logged and leaves
                // shizukuClient unchanged.
                AppLog.tag("UBK_ShizukuBridgeS").exception(e, "Erreur critique lors du setup autonome");
            }
        }
    }

    /**
     * Each call adds one more connection to a group keyed by the worker class name. The group is
     * created once and reused.
     */
    public final void bindPrivilegedWorker() {
        ComponentName componentName = new ComponentName(getPackageName(), PrivilegedWorker.class.getName());

        WorkerArgs wrapper = new WorkerArgs(componentName);
        wrapper.keepAlive = false;
        wrapper.processTag = "privileged_worker";

        WorkerConnection connection = new WorkerConnection(1, this);

        Map cachedConnections = WorkerConnectionRegistry.groups;

        String key = componentName.getClassName();
        WorkerConnectionGroup serviceDispatcher = (WorkerConnectionGroup) cachedConnections.get(key);
        if (serviceDispatcher == null) {
            serviceDispatcher = new WorkerConnectionGroup(wrapper);
            cachedConnections.put(key, serviceDispatcher);
        }

        // The connection is added before the remote call, so it stays in the group even when
        // bindWorker throws.
        serviceDispatcher.connections.add(connection);
        try {
            PrivilegedServerProxy iContentProviderT = (PrivilegedServerProxy) PrivilegedApi.getServer();
            Bundle args = WorkerArgs.toBundle(wrapper);
            iContentProviderT.bindWorker(serviceDispatcher, args);
        } catch (RemoteException e) {
            ErrorReporter.report(e);
        }
    }
}
