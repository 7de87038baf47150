package unnamed;

/**
 * Kind 8 of UiTaskRunnable: a recent app's icon loaded for a view holder. Nothing builds a UiTaskRunnable of this kind (the recent-apps adapter loads its icons otherwise), and the holder class and the three-argument DispatchRunnable it names exist nowhere in the project. Moved unchanged out of UiTaskRunnable; this file stays out of the build.
 */
public abstract class UiTaskRunnableOrphanBranches {
    public void run() {
        switch (taskType) {
            case 8: {
                // Loads a recent app icon and hands it to the view holder on the main thread
                var adapter   = (RecentAppsAdapter) target;
                var recentApp = (RecentAppsApp) payload;
                var holder    = (TaggedItemViewHolder) extra;

                // The icon is loaded on whatever thread runs this task. The result is posted to
                // the main looper because views may only be touched there.
                Drawable packageIcon = GraphicUtil.getPackageIcon(
                        adapter.context, recentApp.app, "menu_recent_icons", adapter.iconSize, true);

                new Handler(Looper.getMainLooper())
                        .post(new DispatchRunnable(holder, packageIcon, 11));
                break;
            }
        }
    }
}
