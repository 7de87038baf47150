/*
 * Runs one step of the Shizuku user service connection on its manager, chosen by taskType. Type 0
 * handles a bind that got no answer, 1 and 2 reset the connection, 3 runs a scheduled retry of
 * pending actions, 4 starts a bind and 5 handles binder death. Any other value resumes pending
 * work or queues a bind. Every step reads or changes the manager's shared state, chiefly
 * userService, connecting, bindPending, bindAttempts and the pending action list. Steps chain into
 * ensureConnection or bindUserService, or into a new type-4 task on the main thread.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import eu.galsano.ubktouch.R;

import java.util.ArrayList;
import java.util.Iterator;

import rikka.shizuku.Shizuku;

public final class UserServiceTask implements Runnable {
    public final int taskType;
    public final ShizukuUserServiceManager manager;

    public UserServiceTask(ShizukuUserServiceManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final void run() {
        ShizukuUserServiceManager shizukuUserServiceManager = this.manager;
        switch (taskType) {
            case 0:
                // If the service answered in the meantime, the timeout is ignored.
                if (shizukuUserServiceManager.userService == null) {
                    Logger2.tag("ShizukuUserServiceMgr").warn("UserService bind timeout (attempt %d/%d) — le worker n'a jamais répondu (probable crash côté OEM)", shizukuUserServiceManager.bindAttempts, 3);
                    // Ask the Shizuku server to drop the user service that never answered
                    try {
                        // Any failure here is swallowed so the retry logic still runs.
                        Shizuku.unbindUserService(shizukuUserServiceManager.bindRequest, null, true);
                    } catch (Exception unused) {
                    }
                    // Retries while fewer than 3 attempts have been made and the Shizuku binder answers;
                    // otherwise the bind is given up.
                    if (shizukuUserServiceManager.bindAttempts < 3 && Shizuku.pingBinder()) {
                        // Each retry goes through bindUserService again; the attempt count
                        // compared with 3 is reset only when case 4 starts a fresh bind.
                        shizukuUserServiceManager.bindUserService();
                        return;
                    } else {
                        // Giving up: the manager is released before any notice to the user is
                        // considered.
                        shizukuUserServiceManager.release();
                        Context context = shizukuUserServiceManager.context;
                        if (context != null) {
                            try {
                                // Checks whether the Shizuku manager package is installed; if it
                                // is not, the catch returns and no notice is shown.
                                context.getPackageManager().getApplicationInfo("moe.shizuku.privileged.api", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                return;
                            }
                            // Shizuku is installed and granted but the worker keeps failing: point to the known issue
                            if (Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
                                Context notificationContext = shizukuUserServiceManager.context;
                                int smallIcon = R.drawable.ic_app_logo_notification;
                                int titleRes = R.string.shizukus_malfunction;
                                int textRes = R.string.shizukus_malfunction_summary;
                                int bigTextRes = R.string.shizukus_malfunction_long_text;
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://github.com/RikkaApps/Shizuku/issues/1198"));
                                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                // non-activity context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                                // and refreshes its intent; FLAG_IMMUTABLE stops whoever receives
                                // it from changing it.
                                PendingIntent pendingIntent = PendingIntent.getActivity(notificationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                int actionTitleRes = R.string.open_browser;
                                // The id 1001 and the channel id are the same on every failure.
                                NotificationParams spec = new NotificationParams(1001, notificationContext, "ubk_shizuku_channel");
                                spec.channelName = "Shizuku";
                                spec.channelDescription = "Information about Shizuku";
                                spec.importance = NotificationManager.IMPORTANCE_HIGH;
                                spec.icon = smallIcon;
                                spec.titleRes = titleRes;
                                spec.textRes = textRes;
                                spec.priority = NotificationCompat.PRIORITY_HIGH;
                                spec.bigTextRes = bigTextRes;
                                spec.ongoing = false;
                                spec.showToastOnFailure = false;
                                // No content intent is set, so the browser page is reached only
                                // through the action button set just below.
                                spec.contentIntent = null;
                                spec.actionIcon = 0;
                                spec.actionTitleRes = actionTitleRes;
                                spec.actionIntent = pendingIntent;
                                spec.autoCancel = true;
                                // The builder receives a copy made from spec, not spec itself.
                                UbkUtil.buildNotification(new NotificationParams(spec));
                            }
                        }
                        return;
                    }
                }
                return;
            case 1:
                // Types 1 and 2 do the same thing: they drop the current connection state.
                shizukuUserServiceManager.resetConnection();
                return;
            case 2:
                shizukuUserServiceManager.resetConnection();
                return;
            case 3:
                ArrayList pendingActions = shizukuUserServiceManager.pendingActions;
                // The retry flag is cleared at the start, whatever the outcome below.
                shizukuUserServiceManager.retryScheduled = false;
                if (Shizuku.pingBinder()) {
                    // With the binder alive, the manager reconnects only if actions are waiting;
                    // an empty list leaves nothing to do.
                    if (!pendingActions.isEmpty()) {
                        shizukuUserServiceManager.ensureConnection();
                        return;
                    }
                    return;
                }
                // The binder is unreachable, so the waiting actions are dropped and their count is
                // logged; for example, 2 queued actions log 2 and are then cleared.
                Logger2.tag("ShizukuUserServiceMgr").warn("Shizuku n'est pas joignable (serveur arrêté ?) : %d action(s) abandonnée(s)", pendingActions.size());
                shizukuUserServiceManager.clearPendingActions();
                Iterator iterator = shizukuUserServiceManager.pendingCallbacks.iterator();
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpected(iterator);
                }
                // Reports idle to the notification helper once the queue has been abandoned.
                NotificationHelper.onIdle(shizukuUserServiceManager.context);
                return;
            case 4:
                // A service that is already bound or a bind in progress makes this a no-op, so
                // repeated requests do not start a second bind.
                if (shizukuUserServiceManager.userService == null && !shizukuUserServiceManager.connecting) {
                    if (shizukuUserServiceManager.packageName == null) {
                        Logger2.tag("ShizukuUserServiceMgr").warn("bind() sans packageName ni init(context)");
                        return;
                    }
                    // bindPending is set before the binder and permission checks, so a deferred
                    // bind stays marked and the default case can queue this task again later.
                    shizukuUserServiceManager.bindPending = true;
                    if (!Shizuku.pingBinder()) {
                        Logger2.tag("ShizukuUserServiceMgr").debug("bind() différé : binder Shizuku pas encore reçu");
                        return;
                    }
                    if (Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
                        Logger2.tag("ShizukuUserServiceMgr").debug("bind() différé : permission Shizuku non accordée");
                        return;
                    }
                    // Marks the bind as in progress and restarts the attempt count that the
                    // timeout step compares with 3.
                    shizukuUserServiceManager.connecting = true;
                    shizukuUserServiceManager.bindAttempts = 0;
                    shizukuUserServiceManager.bindUserService();
                    return;
                }
                return;
            case 5:
                Logger2.tag("ShizukuUserServiceMgr").error("Shizuku binder dead");
                // Read before resetConnection, since it must describe the state before the reset.
                boolean wasBound = shizukuUserServiceManager.userService != null || shizukuUserServiceManager.connecting;
                shizukuUserServiceManager.resetConnection();
                if (wasBound) {
                    // Only a connection that existed or was starting is marked to be bound again.
                    shizukuUserServiceManager.bindPending = true;
                }
                if (!shizukuUserServiceManager.pendingActions.isEmpty()) {
                    shizukuUserServiceManager.ensureConnection();
                    return;
                } else {
                    NotificationHelper.onIdle(shizukuUserServiceManager.context);
                    return;
                }
            default:
                // Pending actions take priority; otherwise a marked bind is queued as a type-4
                // task on the main thread.
                if (!shizukuUserServiceManager.pendingActions.isEmpty()) {
                    shizukuUserServiceManager.ensureConnection();
                    return;
                } else {
                    if (shizukuUserServiceManager.bindPending) {
                        shizukuUserServiceManager.runOnMainThread(new UserServiceTask(shizukuUserServiceManager, 4));
                        return;
                    }
                    return;
                }
        }
    }
}
