/*
 * Manages the binding to the in-app review service on behalf of queued tasks. runWhenBound routes
 * each task by connection state. It starts a bind and queues the task when unbound, queues it
 * while a bind is in progress, and runs it directly once service is set and no bind is pending. A
 * failed bindService call fails the queued tasks through their error callbacks and empties the
 * queue. notifyBinderDied fails all registered listeners, and getHandler supplies a background
 * handler shared by instances with the same service name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.play.core.review.internal.zzf;
import com.google.android.play.core.review.internal.zzu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class InAppReviewConnection {
    public InAppReviewConnection(Context context, ReviewLogger reviewLogger, Intent serviceIntent) {
        this.context = context;
        this.logger = reviewLogger;
        this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.serviceIntent = serviceIntent;
        this.handlerRef = new WeakReference<>(null);
    }

    /**
     * Keyed by service name and shared by every instance of this class.
     */
    public static final HashMap handlers = new HashMap();

    public static void runWhenBound(InAppReviewConnection inAppReviewConnection, com.google.android.play.core.review.xwzp task) {
        zzf service = inAppReviewConnection.service;
        ReviewLogger logger = inAppReviewConnection.logger;
        ArrayList pendingRequests = inAppReviewConnection.pendingRequests;
        if (service == null && !inAppReviewConnection.binding) {
            logger.log("Initiate binding to the service.");
            pendingRequests.add(task);
            BindingConnection serviceConnection = new BindingConnection(1, inAppReviewConnection);
            inAppReviewConnection.serviceConnection = serviceConnection;
            // binding is set before bindService, so a later call that arrives while the bind is
            // still pending is queued instead of starting another bind.
            inAppReviewConnection.binding = true;
            // Flag 1 is Context.BIND_AUTO_CREATE, and a true return leaves the queued task waiting
            // for the connection callback.
            if (inAppReviewConnection.context.bindService(inAppReviewConnection.serviceIntent, serviceConnection, 1)) {
                return;
            }
            logger.log("Failed to bind to the service.");
            inAppReviewConnection.binding = false;
            int size = pendingRequests.size();
            int i = 0;
            // Each queued task is cast to SafeRunnable; a task whose errorCallback is null is
            // dropped without notice when the queue is cleared.
            while (i < size) {
                Object obj = pendingRequests.get(i);
                i++;
                zzu exception = new zzu();
                TaskSource error = ((SafeRunnable) obj).errorCallback;
                if (error != null) {
                    error.trySetException(exception);
                }
            }
            pendingRequests.clear();
            return;
        }
        if (inAppReviewConnection.binding) {
            logger.log("Waiting to bind to the service.");
            pendingRequests.add(task);
            return;
        }
        task.run();
    }

    public final void notifyBinderDied() {
        HashSet hashSet = this.binderDeathListeners;
        // Each listener gets its own RemoteException, such as
        // "com.google.android.finsky.inappreviewservice.InAppReviewService : Binder has died.",
        // and the set is emptied afterwards so no listener is failed twice.
        for (TaskSource taskSource : (HashSet<TaskSource>) hashSet) {
            String valueOf = String.valueOf(this.serviceName);
            taskSource.trySetException(new RemoteException(valueOf.concat(" : Binder has died.")));
        }
        hashSet.clear();
    }

    public final Handler getHandler() {
        Handler handler;
        HashMap hashMap = handlers;
        // Synchronised on the static map so only one HandlerThread is started per service name
        // across all instances.
        synchronized (hashMap) {
            if (!hashMap.containsKey(this.serviceName)) {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                HandlerThread handlerThread = new HandlerThread(this.serviceName, 10);
                handlerThread.start();
                hashMap.put(this.serviceName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) hashMap.get(this.serviceName);
        }
        return handler;
    }

    public BindingConnection serviceConnection;
    /**
     * True from just before bindService is called, and reset to false if that call fails.
     */
    public boolean binding;
    public final Context context;
    public final WeakReference handlerRef;
    public final ArrayList pendingRequests = new ArrayList();
    public final Intent serviceIntent;
    public final ReviewLogger logger;
    public zzf service;
    public final String serviceName;
    public final HashSet binderDeathListeners = new HashSet();
    public final Object lock = new Object();
    public final ConnectionDeathRecipient binderDeathRecipient = new ConnectionDeathRecipient(this);
    public final AtomicInteger requestCount = new AtomicInteger(0);
}
