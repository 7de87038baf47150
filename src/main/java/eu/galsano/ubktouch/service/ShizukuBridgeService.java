package eu.galsano.ubktouch.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.MyUserService;

import rikka.shizuku.Shizuku;
import unnamed.AppLog;
import unnamed.BridgeBinder;
import unnamed.ErrorReporter;
import unnamed.UbkUtil;
import unnamed.WorkerConnection;

/**
 * Gets the Shizuku binder itself and binds the privileged worker (MyUserService) through Shizuku.
 * binderReceivedListener also covers a binder that arrives later.
 */
public class ShizukuBridgeService extends Service {
    public IUserService shizukuClient;
    public static final int initialState = 0;

    public final BridgeBinder binder = new BridgeBinder(this);

    public final Shizuku.OnBinderReceivedListener binderReceivedListener = this::initShizukuStandalone;

    private final Shizuku.OnRequestPermissionResultListener permissionResultListener = (requestCode, grantResult) -> {
        if (grantResult == PackageManager.PERMISSION_GRANTED) bindPrivilegedWorker();
    };

    private Shizuku.UserServiceArgs workerArgs;
    private WorkerConnection workerConnection;

    @Override
    public final IBinder onBind ( Intent intent){
        return binder;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // On enregistre le "téléphone" d'attente pour quand Shizuku finira par sonner
        Shizuku.addBinderReceivedListener(binderReceivedListener);

        // On tente de chopper les clés nous-mêmes immédiatement
        initShizukuStandalone();
    }

    @Override
    public final void onDestroy() {
        AppLog.tag("UBK_ShizukuBridgeS").debug("DESTROY 1");

        // Unregister here so the listener, which holds this service, is not called after destroy.
        Shizuku.removeBinderReceivedListener(binderReceivedListener);
        Shizuku.removeRequestPermissionResultListener(permissionResultListener);

        if(shizukuClient != null) {
            AppLog.tag("UBK_ShizukuBridgeS").debug("DESTROY 2");
        }

        if (workerArgs != null) {
            try {
                Shizuku.unbindUserService(workerArgs, workerConnection, true);
            } catch (RuntimeException e) {
                ErrorReporter.report(e);
            }
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        UbkUtil.showToast(Toast.LENGTH_SHORT, this, "Shizuku n'est pas encore prêt, merci de réessayer");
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

        // Runs only when there is no client or its binder has died.
        if(shizukuClient == null || !shizukuClient.asBinder().isBinderAlive()) {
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
                            Shizuku.class.getDeclaredMethod("onBinderReceived", IBinder.class, String.class).invoke(null, binder, getPackageName());

                        } catch (Exception e) {
                            AppLog.tag("UBK_ShizukuBridgeS").exception(e, "Erreur réflexion onBinderReceived");
                        }

                        // 3. On vérifie qu'on a les droits
                        if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
                            bindPrivilegedWorker();
                        } else {
                            // Pas de permission : on s'abonne au résultat de la demande
                            Shizuku.removeRequestPermissionResultListener(permissionResultListener);
                            Shizuku.addRequestPermissionResultListener(permissionResultListener);

                            UbkUtil.showToast(Toast.LENGTH_SHORT, this, "Permission Shizuku manquante");
                            AppLog.tag("UBK_ShizukuBridgeS").warn("Permission Shizuku manquante pour le moment.");
                        }

                    } else {
                        UbkUtil.showToast(Toast.LENGTH_SHORT, this, "Shizuku n'est pas démarré");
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
     * Each call adds one more connection for the worker; Shizuku keeps one group of connections
     * per worker class.
     */
    public final void bindPrivilegedWorker() {
        ComponentName componentName = new ComponentName(getPackageName(), MyUserService.class.getName());

        Shizuku.UserServiceArgs wrapper = new Shizuku.UserServiceArgs(componentName)
                .daemon(false).processNameSuffix("privileged_worker");

        WorkerConnection connection = new WorkerConnection(this);
        workerArgs = wrapper;
        workerConnection = connection;

        // The connection is added to its group before the remote call, so it stays there even
        // when the bind throws.
        try {
            Shizuku.bindUserService(wrapper, connection);
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
        }
    }
}
