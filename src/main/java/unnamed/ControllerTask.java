/*
 * Runnable that holds a target, a task id, an action id and an extra value, and on run performs
 * one of four overlay actions chosen by kind. Kind 0 shows a cursor overlay, and kind 1 resizes
 * and refreshes an edge handle. Kind 2 builds a recent-apps list from usage stats and shows it,
 * and any other kind builds the list from root recent tasks instead. The overlay and the panel are
 * created on first use and stored in their holders. In both recent-apps cases, the panel is then
 * given to the edge handle's touch handler if that handler has none yet.
 */
package unnamed;

import android.graphics.Point;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.controller.RootController;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ControllerTask implements Runnable
{

  /**
   * Cast in run to the type that matches kind, so a target of the wrong type for its kind fails
   * with a ClassCastException.
   */
  public final Object target;
  public final int taskId;
  public final int actionId;
  public final int extra;
  /**
   * Selects the branch in run: 0 is the cursor overlay, 1 the edge handle update, 2 the
   * usage-stats recent apps, and any other value the root recent tasks.
   */
  public final int kind;

  public ControllerTask (final ItemContext target, final int handleId, final int taskId,
    final int actionId, final int extra) {
    // This constructor always sets kind 2, so the ItemContext target takes the usage-stats
    // recent-apps path.
    kind = 2;
    this.target = target;
    this.taskId = taskId;
    this.actionId = actionId;
    this.extra = extra;
  }

  public ControllerTask (final RootController target, final int handleId, final int taskId,
    final int actionId, final int extra, final int handleId2) {
    // This constructor always sets kind 3, which run handles in its default branch with the
    // RootController target.
    kind = 3;
    this.target = target;
    this.taskId = taskId;
    this.actionId = actionId;
    this.extra = extra;
  }

  public ControllerTask (
    final Object target,
    final int taskId,
    final int actionId,
    final int extra,
    final int kind)
  {
    // In this general form the caller chooses kind and must pass a target of the matching type.
    this.kind = kind;
    this.target = target;
    this.taskId = taskId;
    this.actionId = actionId;
    this.extra = extra;
  }
  @Override
  public final void run () {
    switch (this.kind) {
      case 0: {
        final CursorControllerProvider provider = (CursorControllerProvider) this.target;
        final int taskId = this.taskId;
        final int actionId = this.actionId;
        final int extra = this.extra;
        final WindowManager windowManager = (WindowManager) provider.windowManager;
        final TargetHolder displayHolder = (TargetHolder) provider.displayHolder;
        final OverlayHolder overlayHolder = (OverlayHolder) provider.overlayHolder;
        // the overlay is created lazily on first use
        if (overlayHolder.getOverlay() == null) {
          final WindowManager overlayWindowManager = (WindowManager) provider.windowManager;
          final CursorOverlay overlay = new CursorOverlay((AccessibleService) provider.service, overlayWindowManager, -1,
            taskId, (AllPref) provider.prefs, NodeUtils.getScreenSize(overlayWindowManager, displayHolder),
            NodeUtils.getScreenMetrics(windowManager, displayHolder));
          synchronized (overlayHolder) {
            overlayHolder.overlay = overlay;
          }
        }
        // Screen size and metrics are read again here, so activate receives freshly computed
        // display values even when the overlay already existed.
        overlayHolder.getOverlay().activate(taskId, actionId, extra, NodeUtils.getScreenSize(windowManager, displayHolder),
          NodeUtils.getScreenMetrics(windowManager, displayHolder));
        return;
      }
      case 1: {
        final MenuController controller = (MenuController) this.target;
        final int taskId = this.taskId;
        final int actionId = this.actionId;
        final int extra = this.extra;
        final AtomicReference handles = controller.handles;
        // Nothing happens unless a handle is registered for taskId. The map is fetched through the
        // AtomicReference on each access.
        if (((ConcurrentHashMap) handles.get()).containsKey(taskId)) {
          final EdgeHandle handle = (EdgeHandle) ((ConcurrentHashMap) handles.get()).get(taskId);
          if (handle != null) {
            final Point screenSize = NodeUtils.getScreenSize(controller.windowManager, controller.displayHolder);
            // The thickness comes from the handle's own preferences. Extra and actionId are passed
            // next, together with the current screen size, and the view layout is then reapplied
            // with the updated params.
            handle.updateBounds(handle.preferences.getInt(AppSettings.EDGE_THICKNESS), extra, actionId, screenSize);
            ViewUtils.updateViewLayout(handle.windowManager, handle.view, handle.layoutParams);
          }
          // Called whenever the key is present, after any bounds update.
          controller.updateHandle(taskId, true);
        }
        return;
      }
      case 2: {
        final ItemContext context = (ItemContext) this.target;
        final int taskId = this.taskId;
        final int actionId = this.actionId;
        final int extra = this.extra;
        final AtomicReference handles = (AtomicReference) context.handles;
        final RecentAppsPanelHolder panelHolder = (RecentAppsPanelHolder) context.panelHolder;
        final ArrayList apps = new ArrayList<>();
        final LogTree log = Logger3.tag("RecentAppsController");
        final TargetHolder usageHolder = (TargetHolder) context.usageHolder;
        log.debug("usageStats size %s", new Object[] {usageHolder.usageStats().size()});
        // An app is kept only if the filter accepts it, given the show-current-app preference, and
        // the package manager returns a launch intent for its package, so apps without a launcher
        // entry are dropped.
        for (UsageStatsCustom custom : (AbstractCollection<UsageStatsCustom>) usageHolder.usageStats()) {
          if (NodeUtils.isRecentAppAllowed(custom,
              ((AllPref) context.prefs).getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP),
              (OverlayHolder) context.overlayHolder, (AppFilter) context.appFilter)
              && ((AccessibleService) context.service).getPackageManager()
                  .getLaunchIntentForPackage(custom.appOpps.pkg) != null) {
            apps.add(custom.appOpps);
          }
        }
        try {
          ((CursorControllerProvider) context.cursorProvider).dismiss(-1);
          if (panelHolder.getPanel() == null) {
            final WindowManager windowManager = (WindowManager) context.windowManager;
            final RecentAppsPanel panel = new RecentAppsPanel((AccessibleService) context.service, windowManager,
              taskId, actionId, extra, (AllPref) context.prefs,
              NodeUtils.getScreenSize(windowManager, (TargetHolder) context.displayHolder));
            synchronized (panelHolder) {
              panelHolder.panel = panel;
            }
          }
          // The fourth argument is 0 here and 1 in the root branch, matching the different element
          // types of the list passed in each case.
          panelHolder.getPanel().show(taskId, actionId, extra, 0, apps);
          if (((ConcurrentHashMap) handles.get()).containsKey(taskId)) {
            final EdgeHandleBase handle = (EdgeHandle) ((ConcurrentHashMap) handles.get()).get(taskId);
            if (handle != null) {
              final RecentAppsPanel panel = panelHolder.getPanel();
              if (handle.view != null) {
                final HandleTouchHandler touchHandler = handle.touchHandler;
                // The panel is attached only when the handle has a view and its touch handler has
                // no panel yet, so an existing link is never replaced.
                if (touchHandler != null && touchHandler.recentAppsPanel == null) {
                  touchHandler.recentAppsPanel = panel;
                }
              }
            }
          }
        } catch (RuntimeException e) {
          Logger3.tag("RecentAppsController").error(e);
        }
        return;
      }
      default: {
        final RootController controller = (RootController) this.target;
        final int taskId = this.taskId;
        final int actionId = this.actionId;
        final int extra = this.extra;
        final AtomicReference handles = controller.handles;
        final RecentAppsPanelHolder panelHolder = controller.panelHolder;
        Logger3.tag("RootController").debug("activateRecentAppsRoot_");
        final AccessibleService service = controller.service;
        final AllPref prefs = controller.prefs;
        // Passes 50 and the show-current-app preference to the task loader.
        final List tasks = RootRecentTasks.loadRecentTasks(service, 50,
          prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CURRENT_APP));
        final ArrayList allowedTasks = new ArrayList<>();
        for (AppEntry entry : (List<AppEntry>) tasks) {
          // An entry is kept only if its package is not on the recent-apps blacklist and the task
          // filter accepts it.
          if (!prefs.getMainPref().getRecentAppsBlacklisted().contains(entry.packageName)
              && NodeUtils.isRecentTaskAllowed(entry, controller.taskFilter, prefs, controller.filterState)) {
            allowedTasks.add(entry);
          }
        }
        try {
          controller.cursorProvider.dismiss(-1);
          if (panelHolder.getPanel() == null) {
            final WindowManager windowManager = controller.windowManager;
            final RecentAppsPanel panel = new RecentAppsPanel(controller.service, windowManager, taskId, actionId,
              extra, controller.prefs, NodeUtils.getScreenSize(windowManager, controller.displayHolder));
            synchronized (panelHolder) {
              panelHolder.panel = panel;
            }
          }
          panelHolder.getPanel().show(taskId, actionId, extra, 1, allowedTasks);
          if (((ConcurrentHashMap) handles.get()).containsKey(taskId)) {
            final EdgeHandleBase handle = (EdgeHandle) ((ConcurrentHashMap) handles.get()).get(taskId);
            if (handle != null) {
              final RecentAppsPanel panel = panelHolder.getPanel();
              if (handle.view != null) {
                final HandleTouchHandler touchHandler = handle.touchHandler;
                if (touchHandler != null && touchHandler.recentAppsPanel == null) {
                  touchHandler.recentAppsPanel = panel;
                }
              }
            }
          }
        } catch (RuntimeException e) {
          // Errors are logged with the method tag, and the rest of the panel update is abandoned.
          Logger3.tag("RootController").errorWithMessage(e, "activateRecentAppsRoot_");
        }
        return;
      }
    }
  }
}
