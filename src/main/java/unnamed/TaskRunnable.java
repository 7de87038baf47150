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
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Crée une tâche exécutée selon son type
     *
     * @param target   La cible de la tâche
     * @param method   Le type de tâche à exécuter
     * @param argument L'argument de la tâche
     */
    public TaskRunnable(Object target, int method, Object argument) {
        taskType = method;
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
                try {
                    queued.run();
                } catch (Exception e) {
                    Logger2.tag("AccessibleServiceThreadPool").error(e, "Erreur sur thread %s", type);
                }
                break;
            case 3:
                Analytics dbHolderCallback = (Analytics) target;
                ArrayList<long[]> actions = (ArrayList<long[]>) argument;
                SQLiteDatabase db = ((ActionLogOpenHelper) dbHolderCallback.first).getWritableDatabase();
                SQLiteStatement statement = db.compileStatement("INSERT INTO action_log (type, ts) VALUES (?, ?)");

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
                Analytics helperInstallCallback = (Analytics) target;
                StatsLoadTask statsLoadCallback = (StatsLoadTask) argument;
                ActionLogOpenHelper logHelperInstall = (ActionLogOpenHelper) helperInstallCallback.first;
                SQLiteDatabase dbInstall = logHelperInstall.getWritableDatabase();
                logHelperInstall.install(dbInstall);
                new Handler(Looper.getMainLooper()).post(statsLoadCallback);
                break;
            case 5:
                Analytics resetHolderCallback = (Analytics) target;
                StatsLoadTask resetStatsLoadCallback = (StatsLoadTask) argument;
                SQLiteDatabase db2 = ((ActionLogOpenHelper) resetHolderCallback.first).getWritableDatabase();

                db2.beginTransaction();
                try {
                    db2.delete("action_log", null, null);
                    db2.delete("sqlite_sequence", "name = ?", new String[]{"action_log"});

                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }

                db2.execSQL("VACUUM");
                new Handler(Looper.getMainLooper()).post(resetStatsLoadCallback);
                break;
            case 6:
                final ActivitySettingsChooseAction activityChooseAction = (ActivitySettingsChooseAction) target;
                ArrayList<IconResult> results = (ArrayList<IconResult>) argument;
                Drawable drawable = results.get(0).getDrawable();

                String iconHash = ShortcutItem.md5(activityChooseAction.iconTargetKey);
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

                activityChooseAppsBlackList.runOnUiThread(new PendingTask2(activityChooseAppsBlackList, finalList, rvChooseAppsBlackList, 2));
                break;
            case 8:
                ActivitySettingsChooseAppsDefaultAction activityChooseAppsDefaultAction = (ActivitySettingsChooseAppsDefaultAction) target;
                RecyclerView rvChooseAppsDefaultAction = (RecyclerView) argument;

                rvChooseAppsDefaultAction.setAdapter(activityChooseAppsDefaultAction.adapter);

                break;
            case 9:
                SettingsNavigationListener preference = (SettingsNavigationListener) target;
                SettingsPage preference2 = (SettingsPage) argument;

                preference.activity.navigateTo(preference2, true);
                break;
            case 10:
                WeakReference<ActivitySupportProgram> billingClientLifecycleProgramCheckCallback = (WeakReference<ActivitySupportProgram>) target;
                ProgramCallback callback9 = (ProgramCallback) argument;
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
                SerialExecutor serialCallback = (SerialExecutor) target;
                Runnable task = (Runnable) argument;

                try {
                    task.run();
                } finally {
                    serialCallback.scheduleNext();
                }
                break;
            case 13:
                CustomController accService7 = (CustomController) target;
                Rect rect = (Rect) argument;
                final Point centerPoint = new Point(rect.centerX(), rect.centerY());

                if (accService7.windowManager != null) {
                    accService7.clearOtherCursors(-2);
                    ThreadPoolManager.runTask(new CursorFeedbackTask(accService7.service, centerPoint, 3), ExecutorType.MAIN);
                }
                break;
            case 14:
                CustomController customController = (CustomController) target;
                Action action2 = (Action) argument;
                customController.showActionFeedback(action2.getPoints(), action2.isCursorFeedback());
                break;
            case 15:
                CustomController customController2 = (CustomController) target;
                String tipMessage = (String) argument;
                WindowManager wm = customController2.windowManager;

                if (customController2.overlayDialog != null) {
                    customController2.overlayDialog.dismiss();
                    customController2.overlayDialog = null;
                }

                customController2.overlayDialog = new LegacyDrawTask(customController2.service, wm);
                TipBinding tipBinding = (TipBinding) customController2.overlayDialog.binding;
                tipBinding.tipLayout.setVisibility(View.VISIBLE);
                tipBinding.tipText.setText(tipMessage);

                final LegacyDrawTask tip = customController2.overlayDialog;
                final android.graphics.Point mRealSize = AppUtil.getRealScreenSize(wm);
                PopupLayout tipView = (PopupLayout) tip.container;
                tipView.setBackgroundColor(16777215);
                tipView.addView(((TipBinding) tip.binding).root);

                WindowManager.LayoutParams layoutParams = AppUtil.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1, -1, Gravity.TOP, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                tipView.measure(View.MeasureSpec.makeMeasureSpec(mRealSize.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int height = tipView.getMeasuredHeight();
                layoutParams.y = (int) (mRealSize.y * 0.9) - height;

                AppUtil.addViewSafely((WindowManager) tip.windowManager, tipView, layoutParams);
                tipView.setOnClickListener(new DispatchClickListener(4, tip));
                tip.handler = new Handler(Looper.getMainLooper());
                tip.handler.postDelayed((DispatchTask) tip.hideTask, 2000);
                break;
            case 16:
                CustomController accService5 = (CustomController) target;
                AtomicReference<?> callbackResult = (AtomicReference<?>) argument;
                WindowManager wm3 = accService5.windowManager;

                callbackResult.set(null);

                MenuDismisser dissmissMenuArgs = accService5.limitDialog;
                if (dissmissMenuArgs != null) {
                    dissmissMenuArgs.dismiss();
                    accService5.limitDialog = null;
                }

                Context context3 = accService5.service;
                accService5.limitDialog = ToastUtils.showDialogOverlay(context3, wm3, context3.getString(StringResources.feature_is_available_in_pro_version), AppUtil.getRealScreenSize(wm3));
                break;
            case 17:
                CustomController context4 = (CustomController) target;
                ArrayList<PointPath> pathPoints = (ArrayList<PointPath>) argument;
                WindowManager windowManagerv2 = context4.windowManager;
                TargetHolder win = context4.displayConfig;

                context4.clearOtherCursors(-2);
                Accessor cm = context4.cursorController;
                if (cm.getCursorOverlay() == null) {
                    WindowManager windowManager2 = context4.windowManager;
                    CursorOverlay cursorOverlay = new CursorOverlay(context4.service, windowManager2, Gravity.BOTTOM, context4.prefs, AppUtil.getRealScreenSize(windowManager2), windowManagerv2.getDefaultDisplay().getRotation());
                    cm.setCursorOverlay(cursorOverlay);
                }

                cm.getCursorOverlay().restore(Gravity.BOTTOM, (int) pathPoints.get(0).x, (int) pathPoints.get(0).y, AppUtil.getRealScreenSize(windowManagerv2), windowManagerv2.getDefaultDisplay().getRotation());
                MultiHolder cursor = cm.getCursorOverlay().cursor;
                if (cursor != null) {
                    cursor.startDraw();
                }

                if (Build.VERSION.SDK_INT < 26) {
                    new LegacyDrawTask(cm.getCursorOverlay(), pathPoints).start();
                }
                break;
            case 18:
                CustomIconUtil activityCustomIcon = (CustomIconUtil) target;
                ArrayList<IconResult> results2 = (ArrayList<IconResult>) argument;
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
                AdvancedListPreference cursorSettingsFragmentArgs = (AdvancedListPreference) argument;

                cursorSettingsFragmentArgs.deactivate(cursorSettingsFragment.deactivationListener);
                break;
            case 22:
                MultiHolder2 applicationMenuEditorFragmentCallback = (MultiHolder2) target;
                AtomicBoolean promptCallbackArgs = (AtomicBoolean) argument;

                promptCallbackArgs.set(false);
                UbkUtil.showAboutDialog(((TriggerSettingsFragment) applicationMenuEditorFragmentCallback.second).requireActivity());
                break;
            case 24:
                JobInfoSchedulerService service1 = (JobInfoSchedulerService) target;
                JobParameters jobCallback = (JobParameters) argument;

                service1.jobFinished(jobCallback, false);
                break;
            case 26:
                Executor executor7 = (Executor) target;
                ActionDispatcher2 twinCallback = (ActionDispatcher2) argument;

                try {
                    RootShell rootShell = RootShell.getShell();

                    if (executor7 == null) {
                        twinCallback.onPermissionResult(rootShell);
                    } else {
                        final TaskRunnable optionsFillCallback2 = new TaskRunnable(twinCallback, 27, rootShell);
                        executor7.execute(optionsFillCallback2);
                    }
                } catch (ShellException ignored) {
                }
                break;
            case 27:
                ((ActionDispatcher2) target).onPermissionResult((RootShell) argument);
                break;
        }
    }
}
