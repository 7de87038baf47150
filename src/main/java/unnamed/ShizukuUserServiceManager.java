package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import eu.galsano.ubktouch.IUserService;
import eu.galsano.ubktouch.MyUserService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuProvider;

/**
 * ShizukuUserServiceManager — Gestionnaire de liaison UserService via Shizuku.
 *
 * <p>Ce singleton encapsule la logique de connexion au {@code MyUserService}
 * et expose deux modes d'utilisation :
 *
 * <ul>
 *   <li><b>Mode asynchrone</b> ({@link #dispatch}) — l'action est transmise au main thread.
 *   </li>
 *   <li><b>Mode synchrone</b> ({@link #executeSync}) — bloque jusqu'au résultat.
 *       <em>Ne jamais l'appeler depuis le main thread</em> : si le service n'est pas encore
 *       connecté, elle retourne immédiatement la valeur par défaut.
 *   </li>
 * </ul>
 */
public final class ShizukuUserServiceManager
{
    /**
     * Action envoyée par executeSync() appelé depuis le main thread sans service connecté.
     */
    public static final EmptyUserServiceCallback defaultAction = new EmptyUserServiceCallback();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList<Object> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * File d'attente des actions asynchrones soumises avant que la connexion soit établie.
     */
    public final ArrayList<UserServiceCallback> pendingActions = new ArrayList<>();
    public final UserServiceTask bindTimeoutTask = new UserServiceTask(this, 0);
    /**
     * Listener de mort du binder du service distant.
     */
    public final BinderDeathCallback binderDeathRecipient = new BinderDeathCallback(1, this);
    /**
     * Nombre de tentatives de liaison.
     */
    public int bindAttempts = 0;
    /**
     * Indique qu'une tentative de liaison est en cours.
     */
    public boolean connecting = false;
    /**
     * Mis à vrai quand le binder Shizuku est indisponible au moment de bindUserService().
     */
    public boolean bindPending = false;
    /**
     * Reçoit les callbacks de liaison du service.
     */
    public final UserServiceConnection serviceConnection = new UserServiceConnection(this);
    /**
     * L'interface AIDL du service distant, obtenue à la connexion.
     * volatile — lue aussi depuis les threads appelant executeSync().
     */
    public volatile IUserService userService = null;
    /**
     * Nom du package parent, sert à construire le nom du composant de service.
     */
    public String packageName;
    public Shizuku.UserServiceArgs bindRequest;
    /**
     * Contexte utilisé pour demander le binder Shizuku hors du process du provider.
     */
    public Context context;
    public boolean permissionAllowed = true;
    public long lastBinderRequestTime = 0;
    public boolean retryScheduled = false;
    public final UserServiceTask retryTask = new UserServiceTask(this, 3);

    public static ShizukuUserServiceManager instance;

    public ShizukuUserServiceManager()
    {
        PermissionResultListener permissionResultListener = new PermissionResultListener(this);
        BinderReceivedListener binderReceivedListener = new BinderReceivedListener(this);
        BinderDeadListener binderDeadListener = new BinderDeadListener(this);
        Shizuku.addRequestPermissionResultListener(permissionResultListener);
        // Binder déjà reçu : notification immédiate
        Shizuku.addBinderReceivedListenerSticky(binderReceivedListener);
        Shizuku.addBinderDeadListener(binderDeadListener);
    }

    /**
     * Retourne l'instance unique du gestionnaire.
     * Si l'instance n'existe pas encore, elle est créée.
     *
     * @return L'instance singleton du ShizukuUserServiceManager.
     */
    public static synchronized ShizukuUserServiceManager getInstance()
    {
        if (instance == null)
        {
            instance = new ShizukuUserServiceManager();
        }
        return instance;
    }

    /**
     * Donne le contexte et le nom du package dont la liaison a besoin.
     */
    public final void init(Context context)
    {
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
    }

    /**
     * Vide les actions en attente et marque la liaison comme terminée.
     */
    public final void release()
    {
        this.connecting = false;
        this.clearPendingActions();
        Iterator<Object> iterator = this.pendingCallbacks.iterator();

        // La liste doit être vide : tout élément est une erreur
        if (iterator.hasNext())
        {
            throw IteratorErrors.unexpected(iterator);
        }
    }

    /**
     * Exécute le bloc sur le main thread, immédiatement si l'appelant y est déjà.
     */
    public final void runOnMainThread(Runnable action)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            action.run();
        } else
        {
            mainHandler.post(action);
        }
    }

    /**
     * Exécute une action synchrone sur le service et retourne son résultat.
     * <p>
     * <b>Cette méthode bloque le thread appelant.</b> Elle doit être appelée depuis
     * un background thread (ou un Executor), jamais depuis le main thread.
     * Appelée depuis le main thread sans service connecté, elle envoie
     * {@link #defaultAction} via {@link #dispatch} et retourne defaultValue.
     * <p>
     * Timeout fixé à 5 secondes pour éviter qu'un deadlock ne bloque indéfiniment.
     *
     * @param action       L'action sur la donnée fournie par le service distant.
     * @param defaultValue Valeur retournée en cas de timeout ou d'erreur.
     * @return Le résultat renvoyé par le service, ou defaultValue en cas d'erreur.
     */
    public final Object executeSync(ServiceAction action, Object defaultValue)
    {
        IUserService service = userService;

        // Vérifie que le binder est encore vivant
        if (service != null && !service.asBinder().pingBinder())
        {
            service = null;
            runOnMainThread(new UserServiceTask(this, 1));
        }

        // Chemin rapide — service déjà connecté, exécution directe sur le thread appelant
        if (service != null)
        {
            try
            {
                return action.call(service);
            } catch (RemoteException e)
            {
                Logger2.tag("ShizukuUserServiceMgr").error(e, "UserService sync call failed");
                runOnMainThread(new UserServiceTask(this, 2));
                return defaultValue;
            }
        }

        // Garde-fou — ne pas bloquer le main thread en attente d'une connexion
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            Logger2.tag("ShizukuUserServiceMgr").e("executeSync() sur le main thread sans service connecté : fallback");
            dispatch(defaultAction, true);
            return defaultValue;
        }

        // Connexion pas encore établie — on enfile UNE SEULE action qui signale le résultat
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>(defaultValue);
        final AtomicBoolean timedOut = new AtomicBoolean(false);

        dispatch(new ServiceBindCallback(timedOut, result, action, latch), true);

        // Attend le résultat — interruptible proprement
        try
        {
            if (!latch.await(5000L, TimeUnit.MILLISECONDS))
            {
                timedOut.set(true); // marque l'action en attente comme abandonnée
                Logger2.tag("ShizukuUserServiceMgr").e("executeSync() timeout après %d ms", 5000L);
                return defaultValue;
            }
        } catch (InterruptedException e)
        {
            timedOut.set(true);
            Thread.currentThread().interrupt();
            return defaultValue;
        }

        return result.get();
    }

    /**
     * Invoque l'action sur le service distant de manière sécurisée.
     * En cas de RemoteException, la connexion est réinitialisée et l'action notifiée ;
     * les RuntimeException sont seulement journalisées.
     *
     * @param service L'instance d'IUserService connectée.
     * @param action  L'action à exécuter.
     */
    public final void invokeAction(IUserService service, UserServiceCallback action)
    {
        try
        {
            action.onServiceConnected(service);
        } catch (RemoteException e)
        {
            Logger2.tag("ShizukuUserServiceMgr").error(e, "UserService call failed");
            resetConnection();
            action.onServiceDisconnected();
        } catch (RuntimeException e)
        {
            Logger2.tag("ShizukuUserServiceMgr").error(e, "ServiceAction threw");
        }
    }

    /**
     * Vide la file d'attente et notifie chaque action en attente avec
     * {@link UserServiceCallback#onServiceDisconnected()}. Appelé quand la liaison
     * est abandonnée (permission non accordée, permission refusée durablement, arrêt).
     */
    public final void clearPendingActions()
    {
        if (!pendingActions.isEmpty())
        {
            UserServiceCallback[] snapshot = pendingActions.<UserServiceCallback>toArray(new UserServiceCallback[0]);
            pendingActions.clear();
            for (UserServiceCallback cb : snapshot)
            {
                try
                {
                    cb.onServiceDisconnected();
                } catch (RuntimeException e)
                {
                    Logger2.tag("ShizukuUserServiceMgr").logException(e);
                }
            }
        }
    }

    /**
     * S'assure que la liaison au service est active. Démarre la liaison
     * ou demande la permission si nécessaire.
     */
    public final void ensureConnection()
    {
        if (!Shizuku.pingBinder())
        {
            Logger2.tag("ShizukuUserServiceMgr").e("Shizuku binder indisponible, %d action(s) en attente", pendingActions.size());
            boolean isInternalServiceProcess = false;
            if (context != null && packageName != null)
            {
                String currentProcessName = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                {
                    currentProcessName = Application.getProcessName();
                } else
                {
                    // Avant API 28 : nom du process lu dans /proc/self/cmdline
                    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline")))
                    {
                        String cmdline = reader.readLine();
                        if (cmdline != null)
                        {
                            currentProcessName = cmdline.trim().replace("\u0000", "");
                        }
                    } catch (IOException ignored)
                    {
                    }
                }

                // Process dédié du service
                isInternalServiceProcess = (packageName + ":service").equals(currentProcessName);
            }

            if (!isInternalServiceProcess)
            {
                if (context != null)
                {
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastBinderRequestTime >= 2000L)
                    {
                        lastBinderRequestTime = now;
                        try
                        {
                            ShizukuProvider.requestBinderForNonProviderProcess(context);
                            Logger2.tag("ShizukuUserServiceMgr").info("requestBinderForNonProviderProcess() envoyé");
                        } catch (Exception e)
                        {
                            Logger2.tag("ShizukuUserServiceMgr").error(e, "requestBinderForNonProviderProcess failed");
                        }
                    }
                }
            }

            if (!retryScheduled)
            {
                retryScheduled = true;
                mainHandler.postDelayed(retryTask, 3000L);
            }
            return;
        }
        mainHandler.removeCallbacks(retryTask);
        retryScheduled = false;

        int permissionStatus = Shizuku.checkSelfPermission();
        if (permissionStatus == PackageManager.PERMISSION_GRANTED)
        {
            // Permission accordée : plus aucune demande à afficher
            permissionAllowed = false;
            runOnMainThread(new UserServiceTask(this, 4));
        } else
        {
            if (!permissionAllowed)
            {
                Logger2.tag("ShizukuUserServiceMgr").info("Shizuku permission not granted, prompt not allowed");
                clearPendingActions();
                return;
            }

            // Refus définitif : une réponse positive du serveur est mémorisée
            boolean rationale = Shizuku.shouldShowRequestPermissionRationale();
            if (rationale)
            {
                Logger2.tag("ShizukuUserServiceMgr").e("Shizuku permission permanently denied");
                permissionAllowed = false;
                clearPendingActions();
            } else
            {
                permissionAllowed = false;
                Shizuku.requestPermission(1000);
            }
        }
    }

    public final void bindUserService()
    {
        if (!Shizuku.pingBinder())
        {
            connecting = false;
            bindPending = true;
            return;
        }

        bindPending = false;
        bindAttempts++;

        LogTree log = Logger2.tag("ShizukuUserServiceMgr");
        // uid et version du serveur Shizuku, mis en cache après la première lecture
        int uid = Shizuku.getUid();
        int version = Shizuku.getVersion();
        log.info("bind attempt=%d uid=%d version=%d", bindAttempts, uid, version);

        bindRequest = new Shizuku.UserServiceArgs(new ComponentName(packageName, MyUserService.class.getName()))
                .daemon(false)
                .processNameSuffix("privileged_worker");

        mainHandler.removeCallbacks(bindTimeoutTask);
        mainHandler.postDelayed(bindTimeoutTask, 4000L);

        try
        {
            Shizuku.bindUserService(bindRequest, serviceConnection);
        } catch (Exception e)
        {
            Logger2.tag("ShizukuUserServiceMgr").error(e, "bindUserService failed");
            mainHandler.removeCallbacks(bindTimeoutTask);
            release();
        }
    }

    /**
     * Transmet l'action au main thread pour son exécution sur le service.
     *
     * @param action L'action à exécuter sur le service.
     * @param enqueue Transmis à {@link ActionRunnable}.
     */
    public final void dispatch(UserServiceCallback action, boolean enqueue)
    {
        runOnMainThread(new ActionRunnable(2, this, action, enqueue));
    }

    public final void resetConnection()
    {
        mainHandler.removeCallbacks(bindTimeoutTask);
        IInterface service = userService;
        if (service != null)
        {
            try
            {
                service.asBinder().unlinkToDeath(binderDeathRecipient, 0);
            } catch (Exception ignored)
            {
            }
        }
        userService = null;
        connecting = false;
    }
}
