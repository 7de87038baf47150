package unnamed;

/**
 * Branches of DispatchRunnable2 that cannot compile here and that only ActionConsumer builds, a class nothing in the project references: clearing the recent apps through the root service (5) and through Shizuku (6). Their controllers lack the members named (appFilter, filterMode) or exist nowhere (ShizukuController). Moved unchanged out of DispatchRunnable2; this file stays out of the build.
 */
public abstract class DispatchRunnable2OrphanBranches {
    public final void run() {
        switch (this.kind) {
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
