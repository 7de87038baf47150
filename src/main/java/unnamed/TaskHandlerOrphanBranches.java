package unnamed;

/**
 * Parts of TaskHandler that nothing reaches: a node action run asynchronously for CustomController (get, its FutureSupplier), and the older recent apps panel's icons (getIcon2 kinds 5 and 6). No TaskHandler is built for them, and the classes they name exist nowhere or are never built. Moved unchanged out of TaskHandler; this file stays out of the build.
 */
public abstract class TaskHandlerOrphanBranches {
    @Override
    public CompletableFuture get() {
        CustomController customController = (CustomController) owner;
        AccessibilityNodeInfo node = (AccessibilityNodeInfo) payload;
        // The node action runs asynchronously on BackgroundExecutor, not on the caller's thread.
        return CompletableFuture.completedFuture(null)
                .thenAcceptAsync(new NodeActionConsumer(customController, node, 0), ThreadPoolManager.executor);
    }

    /**
     * Kinds 5 and 6 of getIcon2: icons of the older recent apps panel (RecentAppsPanel), which
     * only the controller classes nothing builds create; RecentAppsController is the live one.
     */
    public Drawable getIcon2() {
        switch (this.kind) {
            // Resizes the payload's icon to the panel's square icon size.
            case 5:
                RecentAppsPanel panel = (RecentAppsPanel) this.owner;
                Drawable drawable = ((ActionSource) this.payload).icon;
                AccessibleService accessibleService = panel.service;
                int iconSize = panel.iconSize;
                return AppInfoLoader.resizeDrawable(drawable, accessibleService, iconSize, iconSize);
            default: {
                RecentAppsPanel panel2 = (RecentAppsPanel) this.owner;
                AppComponent component = (AppComponent) this.payload;
                AccessibleService accessibleService2 = panel2.service;
                Drawable pkgDrawable = AppInfoLoader.loadIcon(accessibleService2, component, "menu_recent_icons", panel2.iconSize, false);
                // Null when the package icon cannot be loaded.
                if (pkgDrawable != null) {
                    int size = panel2.iconSize;
                    return AppInfoLoader.resizeDrawable(pkgDrawable, accessibleService2, size, size);
                }
                return null;
            }
        }
    }
}
