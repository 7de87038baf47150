package unnamed;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.controller.RootController;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Branches of DispatchRunnable2 that cannot compile here and that only ActionConsumer builds, a class nothing in the project references: clearing the recent apps through the root service (5) and through Shizuku (6). Their controllers lack the members named (appFilter, filterMode) or exist nowhere (ShizukuController). Also kind 1, clearing the other cursors for CursorControllerProvider, built only by its postOnMainThread, which nothing calls; its cursor accessors exist nowhere. Moved unchanged out of DispatchRunnable2; this file stays out of the build.
 */
public abstract class DispatchRunnable2OrphanBranches {
    public int kind;
    public Object target;
    public int argument;

    public final void run() {
        switch (this.kind) {
            case 1:
                Object[] objArr = new Object[2];
                CursorControllerProvider cursorControllerProvider = (CursorControllerProvider) this.target;
                int argument2 = this.argument;
                // Logs both cursors before clearing them.
                LogTree tag = Logger2.tag("CursorController");
                Accessor autoCursorAccessor = (Accessor) cursorControllerProvider.cursorProvider;
                objArr[0] = autoCursorAccessor.getAutoCursor();
                Accessor cursorAccessor = (Accessor) cursorControllerProvider.cursorHolderProvider;
                objArr[1] = cursorAccessor.getCursor();
                tag.debug("clearOtherCursorsSync autoCursor:%s cursor:%s", objArr);
                try {
                    // The auto cursor is removed and its overlay detached. Its reference is then
                    // cleared under the accessor's lock.
                    if (autoCursorAccessor.getAutoCursor() != null) {
                        autoCursorAccessor.getAutoCursor().removeCursor();
                        CursorHandle autoCursor = autoCursorAccessor.getAutoCursor();
                        CursorOverlay overlay = autoCursor.overlay;
                        if (overlay != null) {
                            if (overlay.content != null) {
                                overlay.content = null;
                            }
                            autoCursor.overlay = null;
                        }
                        synchronized (autoCursorAccessor) {
                            autoCursorAccessor.cursorRef = null;
                        }
                    }
                    if (cursorAccessor.getCursor() != null) {
                        cursorAccessor.getCursor().removeCursor();
                        cursorAccessor.setCursor(null);
                    }
                    // Clears every pie menu except the one keyed by argument.
                    Iterator<Map.Entry<Integer, TriggerBase>> it = ((ConcurrentHashMap) ((AtomicReference) cursorControllerProvider.settingsProvider).get()).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, TriggerBase> next = it.next();
                        if (next.getKey().intValue() != argument2) {
                            next.getValue().destroyViews();
                        }
                    }
                    return;
                } catch (RuntimeException e) {
                    Logger2.tag("CursorController").error(e, "clearOtherCursorsSync");
                    return;
                }
            case 5:
                RootController rootController = (RootController) this.target;
                int argument4 = this.argument;
                // argument is both the count requested and the cap on removals. With 3, at most
                // three tasks are scheduled.
                List<AppComponent> recentApps = (List<AppComponent>) RootServiceManager.getRecents(rootController.service, argument4, rootController.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP));
                int i2 = 0;
                for (AppComponent appComponent : recentApps) {
                    // Blacklisted packages are skipped. Each removal is posted to the main
                    // executor rather than done here.
                    if (!rootController.prefs.getMainPref().getRecentAppsBlacklisted().contains(appComponent.packageName) && KotlinIntrinsics.shouldRemoveTask(appComponent, rootController.appFilter, rootController.prefs, rootController.filterMode)) {
                        ThreadPoolManager.runTask(new ControllerTask(rootController, appComponent.taskKey, 1), ExecutorType.MAIN);
                        i2++;
                        // With argument 0, the loop still stops only after one removal has been
                        // scheduled.
                        if (i2 >= argument4) {
                            Logger2.tag("RootController").debug(AppUtils.concatFour("removeAllFromRecentAppsRoot_ break ", i2, argument4, " "));
                            return;
                        }
                    }
                }
                return;
            case 6:
                ShizukuController shizukuController = (ShizukuController) this.target;
                int argument5 = this.argument;
                shizukuController.getClass();
                ShizukuUserServiceManager manager = ShizukuUserServiceManager.getInstance();
                ShizukuRecentAppsCallback serviceCallback = new ShizukuRecentAppsCallback(shizukuController, argument5);
                manager.dispatch(serviceCallback, true);
                return;
        }
    }
}
