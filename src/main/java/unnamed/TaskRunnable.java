/*
 * Runs one of several unrelated jobs, chosen by taskType, with target and argument cast to the
 * types that branch expects. The branches cover guarded task execution, action log inserts,
 * database install and reset, icon saving for two settings screens, app list filtering, callbacks
 * guarded by activity state, job completion and root shell acquisition. Several branches hand
 * their results to the main thread, through a main Looper Handler or runOnUiThread. The shell
 * branch instead wraps its result in a type 27 TaskRunnable for the given executor. Task types
 * without a case do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;
import eu.galsano.ubktouch.ui.settings.CustomIconUtil;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Tâche exécutée selon son type, sur une cible et avec un argument */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. A value with no case leaves run doing nothing.
     */
    public final int taskType;
    /**
     * Each branch casts target and argument to the types it expects, so a mismatched pair fails
     * with ClassCastException when run is called.
     */
    public final Object target;
    public final Object argument;

    /**
     * Crée une tâche exécutée selon son type
     *
     * @param target   La cible de la tâche
     * @param taskType Le type de tâche à exécuter
     * @param argument L'argument de la tâche
     */
    public TaskRunnable(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (taskType) {
            case 2:
                Runnable queued = (Runnable) target;
                final ExecutorType type = (ExecutorType) argument;
                // Any exception from the queued task is logged with the executor type and not
                // rethrown, so it never leaves run.
                try {
                    queued.run();
                } catch (Exception e) {
                    Logger2.tag("AccessibleServiceThreadPool").error(e, "Erreur sur thread %s", type);
                }
                break;
            case 3:
                Analytics analytics = (Analytics) target;
                ArrayList<long[]> actions = (ArrayList<long[]>) argument;
                // Each long[] supplies the type at index 0 and the timestamp at index 1. For
                // example, {3, 1000} inserts type 3 with ts 1000.
                SQLiteDatabase db = ((ActionLogOpenHelper) analytics.first).getWritableDatabase();
                SQLiteStatement statement = db.compileStatement("INSERT INTO action_log (type, ts) VALUES (?, ?)");

                // All rows go in one transaction. If any insert throws, endTransaction runs
                // without the success mark and every row of the batch is rolled back.
                db.beginTransaction();
                try {
                    for (long[] action : actions) {
                        statement.bindLong(1, action[0]);
                        statement.bindLong(2, action[1]);
                        statement.executeInsert();
                        statement.clearBindings();
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case 4:
                Analytics installAnalytics = (Analytics) target;
                StatsLoadTask statsLoadTask = (StatsLoadTask) argument;
                ActionLogOpenHelper installHelper = (ActionLogOpenHelper) installAnalytics.first;
                SQLiteDatabase dbInstall = installHelper.getWritableDatabase();
                // Install runs on the writable database first, and only then is the stats load
                // task posted to the main thread, so it runs after install has returned.
                installHelper.install(dbInstall);
                new Handler(Looper.getMainLooper()).post(statsLoadTask);
                break;
            case 5:
                Analytics resetAnalytics = (Analytics) target;
                StatsLoadTask resetStatsLoadTask = (StatsLoadTask) argument;
                SQLiteDatabase db2 = ((ActionLogOpenHelper) resetAnalytics.first).getWritableDatabase();

                db2.beginTransaction();
                try {
                    db2.delete("action_log", null, null);
                    // Deleting the action_log row from sqlite_sequence resets the AUTOINCREMENT
                    // counter SQLite keeps for that table, if it has one.
                    db2.delete("sqlite_sequence", "name = ?", new String[]{"action_log"});

                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }

                // VACUUM runs after endTransaction because SQLite refuses it inside an open
                // transaction. It reclaims the space freed by the delete before the stats are
                // reloaded.
                db2.execSQL("VACUUM");
                new Handler(Looper.getMainLooper()).post(resetStatsLoadTask);
                break;
            case 6:
                final ActivitySettingsChooseAction activityChooseAction = (ActivitySettingsChooseAction) target;
                ArrayList<IconResult> results = (ArrayList<IconResult>) argument;
                // Only the first result's drawable is used, and an empty list throws
                // IndexOutOfBoundsException.
                Drawable drawable = results.get(0).getDrawable();

                String iconHash = ShortcutItem.md5(activityChooseAction.iconTargetKey);
                // When md5 returns null, no icon is written and nothing is notified. The adapters
                // are still refreshed and RESULT_OK is still set with the preference key as the
                // Intent data.
                if (iconHash != null) {
                    final File dst = AppUtil.getHashIconFile(activityChooseAction, iconHash);
                    BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(drawable), dst);
                    IconCache.invalidate(iconHash);
                    AccessibilityUtils.notifyIconChanged(activityChooseAction, iconHash);
                    AccessibilityUtils.sendUpdateMenu(activityChooseAction);
                }

                activityChooseAction.refreshAdapters();

                Intent i = new Intent();
                i.setData(Uri.parse(activityChooseAction.preferenceKey));
                activityChooseAction.setResult(Activity.RESULT_OK, i);
                break;
            case 7:
                ActivitySettingsChooseAppsBlackList activityChooseAppsBlackList = (ActivitySettingsChooseAppsBlackList) target;
                RecyclerView rvChooseAppsBlackList = (RecyclerView) argument;

                // Apps are loaded synchronously and sorted by ActionSource's natural order. Any
                // app whose package is in the string set stored under the activity's title is
                // dropped, with an empty set passed as the default.
                WeakHashMap<?, ActionSource> ais = AppUtil.loadCacheSync(activityChooseAppsBlackList, true);
                ArrayList<ActionSource> sortList = new ArrayList<>(ais.values());
                Collections.sort(sortList);

                Set<String> pkgSet = PreferencesUtil.readStringSet(activityChooseAppsBlackList.title, new HashSet<>());
                ArrayList<ActionSource> finalList = new ArrayList<>();
                for (ActionSource ai : sortList) {
                    if (!pkgSet.contains(ai.componentName.getPackageName())) {
                        finalList.add(ai);
                    }
                }

                // The filtered list is handed to the UI thread, since the RecyclerView may only be
                // changed there.
                activityChooseAppsBlackList.runOnUiThread(new PendingTask2(activityChooseAppsBlackList, finalList, rvChooseAppsBlackList, 2));
                break;
            case 8:
                ActivitySettingsChooseAppsDefaultAction activityChooseAppsDefaultAction = (ActivitySettingsChooseAppsDefaultAction) target;
                RecyclerView rvChooseAppsDefaultAction = (RecyclerView) argument;

                rvChooseAppsDefaultAction.setAdapter(activityChooseAppsDefaultAction.adapter);

                break;
            case 9:
                SettingsNavigationListener listener = (SettingsNavigationListener) target;
                SettingsPage page = (SettingsPage) argument;

                listener.activity.navigateTo(page, true);
                break;
            case 10:
                WeakReference<ActivitySupportProgram> billingClientLifecycleProgramCheckCallback = (WeakReference<ActivitySupportProgram>) target;
                ProgramCallback callback9 = (ProgramCallback) argument;
                // The activity is held weakly so this task does not keep it alive. The callback
                // runs only if the activity is still reachable, not finishing, not destroyed and
                // has a billing client; otherwise the callback is dropped.
                ActivitySupportProgram activity = billingClientLifecycleProgramCheckCallback.get();
                if (activity != null && !activity.isFinishing()) {
                    if (!activity.isDestroyed()) {
                        if (activity.billingClient != null) {
                            callback9.run(activity);
                        }
                    }
                }
                break;
            case 12:
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Runnable task = (Runnable) argument;

                // scheduleNext runs in finally, so the next queued task starts even when this one
                // throws. The exception still propagates out of run.
                try {
                    task.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
            case 18:
                CustomIconUtil activityCustomIcon = (CustomIconUtil) target;
                ArrayList<IconResult> results2 = (ArrayList<IconResult>) argument;
                // Same icon save as type 6, keyed by pendingPackage, but without an adapter
                // refresh. An empty list throws, and a null md5 skips the write but still sets
                // RESULT_OK.
                Drawable drawable2 = results2.get(0).getDrawable();

                String iconHash2 = ShortcutItem.md5(activityCustomIcon.pendingPackage);
                if (iconHash2 != null) {
                    final File dst = AppUtil.getHashIconFile(activityCustomIcon, iconHash2);
                    BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(drawable2), dst);
                    IconCache.invalidate(iconHash2);
                    AccessibilityUtils.notifyIconChanged(activityCustomIcon, iconHash2);
                    AccessibilityUtils.sendUpdateMenu(activityCustomIcon);
                }

                Intent i2 = new Intent();
                i2.setData(Uri.parse(activityCustomIcon.preferenceKey));
                activityCustomIcon.setResult(Activity.RESULT_OK, i2);

                break;
            case 21:
                CursorSettingsFragment cursorSettingsFragment = (CursorSettingsFragment) target;
                AdvancedListPreference listPreference = (AdvancedListPreference) argument;

                listPreference.deactivate(cursorSettingsFragment.deactivationListener);
                break;
            case 22:
                MultiHolder2 holder = (MultiHolder2) target;
                AtomicBoolean prompting = (AtomicBoolean) argument;

                // The prompting flag is cleared before the dialog is shown, and holder.second must
                // be a TriggerSettingsFragment.
                prompting.set(false);
                UbkUtil.showAboutDialog(((TriggerSettingsFragment) holder.second).requireActivity());
                break;
            case 24:
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;

                // Passing false tells JobScheduler the job has finished and should not be
                // rescheduled.
                service.jobFinished(jobParameters, false);
                break;
            case 26:
                Executor executor = (Executor) target;
                ActionDispatcher2 dispatcher = (ActionDispatcher2) argument;

                try {
                    // If getShell throws ShellException, the dispatcher is never called. Without
                    // an executor, the shell is delivered on the current thread; otherwise a type
                    // 27 task delivers it on the executor.
                    RootShell rootShell = RootShell.getShell();

                    if (executor == null) {
                        dispatcher.onPermissionResult(rootShell);
                    } else {
                        executor.execute(new TaskRunnable(dispatcher, 27, rootShell));
                    }
                } catch (ShellException ignored) {
                }
                break;
            // Delivery step posted by type 26, which hands the shell to the dispatcher on the
            // executor's thread.
            case 27:
                ((ActionDispatcher2) target).onPermissionResult((RootShell) argument);
                break;
        }
    }
}
