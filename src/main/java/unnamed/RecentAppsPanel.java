package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.RecentAppsApp;
import eu.galsano.ubktouch.model.UsageStatsCustom;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Holds the recent-apps overlay state. Preferences are copied into fields here and re-read only by
 * the load and update methods below, and the handler posts to the main looper.
 */
public final class RecentAppsPanel {

    /**
     * Shared by every instance and keyed by RecentTask.getKey(). loadItems only checks whether a
     * key is present, to choose the supplier path for that task.
     */
    public static final ConcurrentHashMap<String, Object> pendingIcons = new ConcurrentHashMap<>();
    public final AccessibleService service;
    public final Point screenSize;
    public final WindowManager windowManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AllPref prefs;
    public int displayId;
    public int centerX;
    public int centerY;
    public int iconSize;
    public String clickAction;
    public String doubleClickAction;
    public String longClickAction;
    public String clickRootAction;
    public String doubleClickRootAction;
    public String longClickRootAction;
    public String clickShizukuAction;
    public String doubleClickShizukuAction;
    public String longClickShizukuAction;
    public boolean isCentered;
    public MaterialButton clearAllButton = null;
    public String position;
    public Boolean showClearAll;
    public int columnCount;
    public int rowCount;
    /**
     * -1 means nothing is selected. loadItems resets it whenever the number of tasks changes.
     */
    public int selectedIndex = -1;
    public RecyclerView recyclerView;
    public int pendingIndex = -1;
    public boolean loading = false;
    public View listView, emptyView;
    public int gravity;
    public MultiEaseInterpolator interpolator = null;
    public Boolean shortPressVibrateFollowSystem, longPressVibrateFollowSystem, doublePressVibrateFollowSystem;
    public Integer shortPressVibratePeriod, longPressVibratePeriod, doublePressVibratePeriod, shortPressSound, longPressSound, doublePressSound;
    /**
     * Preference reads go through prefs, so it must be non-null. The order below matters: position
     * has to be assigned before updateGravity runs.
     */
    public RecentAppsPanel(AccessibleService service, WindowManager windowManager, int displayId, int centerX, int centerY, AllPref prefs, Point screenSize) {
        this.displayId = displayId;
        this.centerX = centerX;
        this.centerY = centerY;
        this.prefs = prefs;
        this.service = service;
        this.windowManager = windowManager;
        this.screenSize = screenSize;

        loadFeedbackPrefs();

        iconSize = AppUtil.dpToPixels(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ICON_SIZE));
        columnCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        rowCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
        // Capacity is columns times rows. For example, 4 columns and 2 rows gives 8 items.
        if (adapter != null) adapter.maxItems = columnCount * rowCount;

        showClearAll = prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CLEAR_ALL);
        position = prefs.getMainPref().getString(AppSettings.RECENT_APPS_POSITION);

        // position comes from the line above. A null position would make the string switch throw.
        updateGravity();

        loadActions();
    }

    /**
     * Returns without doing anything when packageName is null. NEW_TASK is needed because the
     * activity is started from a service context rather than from an activity.
     */
    public static void openAppDetails(AccessibleService context, String packageName) {
        if (packageName == null) return;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * feedbackType is 0 for short, 1 for long and 2 for double press; any other value does
     * nothing. The boxed preference fields are unboxed here, so loadFeedbackPrefs must have filled
     * them. A sound value of 0 means silent.
     */
    public static void performFeedback(RecentAppsPanel r, int feedbackType) {
        AccessibleService service = r.service;
        switch (feedbackType) {
            case 0:
                boolean shortPressVP = r.shortPressVibrateFollowSystem;
                AppUtil.vibrateClick(r.shortPressVibratePeriod, service, shortPressVP);
                if (r.shortPressSound != 0)
                    service.playSound(service.recentAppsShortPressLoadedId, service.recentAppsShortPressSoundId);
                break;
            case 1:
                boolean longPressVP = r.longPressVibrateFollowSystem;
                AppUtil.vibrateFeedback(r.longPressVibratePeriod, service, longPressVP);
                if (r.longPressSound != 0)
                    service.playSound(service.recentAppsLongPressLoadedId, service.recentAppsLongPressSoundId);
                break;
            case 2:
                boolean doublePressVP = r.doublePressVibrateFollowSystem;
                int doublePressVD = r.doublePressVibratePeriod;
                Vibrator vibrator = AppUtil.getVibrator(service);
                // Follow-system uses a predefined effect; otherwise the vibrator runs for the
                // configured duration.
                if (doublePressVP) AppUtil.vibrateEffect(vibrator, 2);
                else AppUtil.vibrateDuration(vibrator, doublePressVD);
                if (r.doublePressSound != 0)
                    service.playSound(service.recentAppsDoublePressLoadedId, service.recentAppsDoublePressSoundId);
                break;
        }
    }

    public final void launchApp(RecentAppsApp recentAppsApp) {
        // "HOME_ACTION" is a marker package name that opens the home screen instead of starting an
        // app.
        if (recentAppsApp.app.pkg.equals("HOME_ACTION")) {
            AccessibilityActions.goHome(service);
        } else AppUtil.startActivityWithRetry(service, recentAppsApp.app, false);
    }

    /**
     * Turns raw screen coordinates into coordinates local to the RecyclerView. Returns null when
     * no child is under the point.
     */
    public final View findChildAt(MotionEvent event) {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        // With exactly one child, a touch counts only inside that child's hit rect.
        if (recyclerView.getChildCount() == 1) {
            View child = recyclerView.getChildAt(0);
            Rect bounds = new Rect();
            child.getHitRect(bounds);
            if (bounds.contains((int) x, (int) y)) {
                return child;
            }
            return null;
        }
        return recyclerView.findChildViewUnder(x, y);
    }

    public final void playDebounceAnimation(View v) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(service, R.anim.ubka_press_scale);
        // Created lazily and shared with playBounceAnimation.
        if (interpolator == null) {
            interpolator = new MultiEaseInterpolator(2);
        }
        bounceAnimation.setInterpolator(interpolator);
        // The view goes back to its original state when the animation ends.
        bounceAnimation.setFillAfter(false);
        v.startAnimation(bounceAnimation);
    }

    /**
     * Span count is min(max(1, apps.size()), columnCount). For example, 2 apps and 4 columns gives
     * 2 spans, and no apps gives 1. The floor of 1 prevents a zero span count. apps must be
     * non-null.
     */
    public final GridLayoutManager createLayoutManager() {
        int itemCount = Math.max(1, apps.size());
        int spanCount = Math.min(itemCount, columnCount);
        return new GridLayoutManager(service, spanCount);
    }


    /**
     * The overlay tag holds the item tag of the previously selected app. Only the first matching
     * holder is animated, and the tag is cleared only when a match is found. Each item view's tag
     * must be non-null, because equals is called on it.
     */
    public final void clearPreviousSelection() {
        String previous = (String) overlayView.getTag(R.id.ubka_highlighted_item_tag);
        if (previous != null && recyclerView.getAdapter() != null) {
            for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
                TaggedItemViewHolder previousView = (TaggedItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (previousView != null && previousView.itemView.getTag().equals(previous)) {
                    playDebounceAnimation(previousView.itemView);
                    overlayView.setTag(R.id.ubka_highlighted_item_tag, null);
                    break;
                }
            }
        }
    }

    public final void updateColumns() {
        columnCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        GridLayoutManager lm = createLayoutManager();
        // The layout manager is replaced only when the span count actually changes. The existing
        // manager must be a GridLayoutManager, or the cast throws.
        if (recyclerView != null && recyclerView.getLayoutManager() != null && ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() != lm.getSpanCount()) {
            recyclerView.setLayoutManager(lm);
        }

        if (adapter != null) adapter.maxItems = columnCount * rowCount;
    }

    public final void updateIconSize() {
        iconSize = AppUtil.dpToPixels(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ICON_SIZE));
        if (adapter != null) adapter.iconSize = iconSize;
    }

    /**
     * Each action mode has its own click, double-click and long-click action strings. Gravity is
     * recomputed from the current position, which is not reloaded here.
     */
    public final void loadActions() {
        clickAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK);
        doubleClickAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK);
        longClickAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK);
        clickRootAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK_ROOT);
        doubleClickRootAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK_ROOT);
        longClickRootAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK_ROOT);
        clickShizukuAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK_SHIZUKU);
        doubleClickShizukuAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK_SHIZUKU);
        longClickShizukuAction = prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK_SHIZUKU);
        updateGravity();
    }

    /**
     * These values are stored boxed. performFeedback unboxes them, so none may stay null.
     */
    public final void loadFeedbackPrefs(){
        shortPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        shortPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD );
        longPressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        longPressVibratePeriod = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD);
        doublePressVibrateFollowSystem = prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM);
        doublePressVibratePeriod = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD);
        shortPressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_SOUND);
        longPressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_SOUND);
        doublePressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND);
    }

    /**
     * apps must be non-null. Exactly one of listView and emptyView is shown.
     */
    public final void updateEmptyState() {
        if (apps.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Centers the window on (centerX, centerY), then clamps it to the screen. For example, centerX
     * 100 and width 400 gives x -100, which is clamped to 0. The right and bottom clamps run last,
     * so a window wider than a 1080 px screen, say 1200 px, ends up at x -120.
     */
    public final void placeWindow(int desiredWidth, int desiredHeight, WindowManager.LayoutParams lp) {
        int x = centerX - desiredWidth / 2;
        int y = centerY - desiredHeight / 2;
        if (x < 0) x = 0;
        if (x + desiredWidth > screenSize.x) {
            x = screenSize.x - desiredWidth;
        }
        int maxY = screenSize.y;
        if (y < 0) y = 0;
        if (y + desiredHeight > maxY) {
            y = maxY - desiredHeight;
        }
        Logger2.tag("RecentApps").debug("place %s %s", x, y);
        // Top-left gravity makes lp.x and lp.y absolute offsets from the screen's top-left corner.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = x;
        lp.y = y;
    }

    /**
     * 2 selects the Shizuku action set, 1 the root set, and any other value the default set.
     */
    public int actionMode;
    public final void playBlinkAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(service, R.anim.ubka_fade_pulse);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(false);
        view.startAnimation(animation);
    }
    public View overlayView;
    public RecentAppsAdapter adapter;
    public List<RecentAppsApp> apps;
    /**
     * clickType is 1 for long click, 2 for double click and anything else for a single click. An
     * action string outside the listed cases does nothing, and a null action string throws in the
     * switch. position must be a valid index into apps.
     */
    public final void handleClick(View view, int clickType, int position) {
        switch (actionMode) {

            // Shizuku mode
            case 2:
                String action;
                switch (clickType) {
                    case 1:
                        action = longClickShizukuAction;
                        break;
                    case 2:
                        action = doubleClickShizukuAction;
                        break;
                    default:
                        action = clickShizukuAction;
                        break;
                }
                switch (action) {
                    // Only the Shizuku set has "0", which plays the animation and does nothing
                    // else.
                    case "0": {
                        playDebounceAnimation(view);
                        break;
                    }

                    case "1": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.LAUNCH_APP);
                        launchApp(apps.get(position));
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }

                    case "2": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.REMOVE_FROM_RECENTS);
                        // The recents removal is always sent. The task-id removal is sent only
                        // when a taskId is known.
                        service.recentApps.remove(new UsageStatsCustom(apps.get(position).app));
                        if (apps.get(position).app.taskId != null) {
                            StringEvent event = new StringEvent(apps.get(position).app.taskId);
                            service.setTitle(event.value);
                        }
                        scheduleRefresh(position);
                        break;
                    }

                    case "3": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.APP_INFO);
                        openAppDetails(service, apps.get(position).app.pkg);
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }

                    case "4": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.STOP_APP);
                        // The stop command needs a package name, but the blink plays either way.
                        if (apps.get(position).app.pkg != null) {
                            service.updateStatus(
                                    apps.get(position).app.pkg);
                        }
                        playBlinkAnimation(view);
                        break;
                    }

                    case "5": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.STOP_APP);
                        service.recentApps.remove(new UsageStatsCustom(apps.get(position).app));
                        if (apps.get(position).app.pkg != null) {
                            StringEvent event = new StringEvent(apps.get(position).app.pkg);
                            // In this mode the stop depends only on the package name, not on the
                            // taskId.
                            service.removeFromRecentsAndStopApp(event.value);
                        }
                        scheduleRefresh(position);
                        break;
                    }

                    case "6": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.KILL_AND_RESTART_APP);
                        if (apps.get(position).app.pkg != null) {
                            service.updateStatus(
                                    apps.get(position).app.pkg);
                        }
                        playBlinkAnimation(view);
                        // Posted 700 ms after the click with the same position. The root path
                        // below passes 0 instead of 1 as the last argument.
                        handler.postDelayed(new RecentAppsAction(this, position, 1), 700);
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }
                }
                break;
            // root mode
            case 1:
                String action2;
                switch (clickType) {
                    case 1:
                        action2 = longClickRootAction;
                        break;
                    case 2:
                        action2 = doubleClickRootAction;
                        break;
                    default:
                        action2 = clickRootAction;
                        break;
                }
                switch (action2) {

                    case "1": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.LAUNCH_APP);
                        launchApp(apps.get(position));
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }

                    case "2": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.REMOVE_FROM_RECENTS);
                        service.recentApps.remove(new UsageStatsCustom(apps.get(position).app));
                        if (apps.get(position).app.taskId != null) {
                            StringEvent event = new StringEvent(apps.get(position).app.taskId);
                            ThreadPoolManager.runTask(new PermissionTask(service, event.value, 0), 0);
                        }
                        scheduleRefresh(position);
                        break;
                    }

                    case "3": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.APP_INFO);
                        openAppDetails(service, apps.get(position).app.pkg);
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }

                    case "4": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.STOP_APP);
                        if (apps.get(position).app.pkg != null) {
                            ThreadPoolManager.runTask(new PermissionTask(service,
                                    apps.get(position).app.pkg, 2), 0);
                        }
                        playBlinkAnimation(view);
                        break;
                    }

                    case "5": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.STOP_APP);
                        service.recentApps.remove(new UsageStatsCustom(apps.get(position).app));
                        // Unlike the Shizuku path, root needs both the taskId and the package name
                        // before it sends the combined stop.
                        if (apps.get(position).app.taskId != null && apps.get(position).app.pkg != null) {
                            PackageTaskEvent pair = new PackageTaskEvent(apps.get(position).app.pkg,
                                    apps.get(position).app.taskId);
                            ThreadPoolManager.runTask(new RemoveAndKillTask(service, 0, pair.pkg, pair.taskId), 0);
                        }
                        scheduleRefresh(position);
                        break;
                    }

                    case "6": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.KILL_AND_RESTART_APP);
                        if (apps.get(position).app.pkg != null) {
                            ThreadPoolManager.runTask(new PermissionTask(service,
                                    apps.get(position).app.pkg, 2), 0);
                        }
                        playBlinkAnimation(view);
                        handler.postDelayed(new RecentAppsAction(this, position, 0), 700);
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }
                }
                break;
            default:
                String defaultAction;
                switch (clickType) {
                    case 1:
                        defaultAction = longClickAction;
                        break;
                    case 2:
                        defaultAction = doubleClickAction;
                        break;
                    default:
                        defaultAction = clickAction;
                }

                // The default set supports only actions "1" to "3".
                switch (defaultAction) {
                    case "1": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.LAUNCH_APP);
                        launchApp(apps.get(position));
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }
                    case "2": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.REMOVE_FROM_RECENTS);
                        service.recentApps.remove(new UsageStatsCustom(apps.get(position).app));
                        scheduleRefresh(position);
                        break;
                    }
                    case "3": {
                        Analytics.getDefaultInstance(service).logEvent(LoggedActionType.APP_INFO);
                        openAppDetails(service, apps.get(position).app.pkg);
                        handler.postDelayed(new TaggedRunnable(11, this), 200);
                        break;
                    }

                }
                break;
        }
    }

    /**
     * The position is captured now; the refresh runs 200 ms later on the main handler.
     */
    public final void scheduleRefresh(int position) {
        handler.postDelayed(new RecentAppsAction(this, position, 2), 200);
    }
    public boolean showing;
    public final void playBounceAnimation(View view, boolean fillAfter) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(service, R.anim.ubka_settle_translate);
        if (interpolator == null) {
            interpolator = new MultiEaseInterpolator(2);
        }
        bounceAnimation.setInterpolator(interpolator);
        bounceAnimation.setFillAfter(fillAfter);
        view.startAnimation(bounceAnimation);
    }

    /**
     * showing is cleared first. The children are removed before the overlay is detached, and
     * overlayView is nulled afterwards, so calling this again does nothing.
     */
    public final void removeView() {
        showing = false;
        if (overlayView != null) {
            ((FrameLayout) overlayView).removeAllViews();
            View view = overlayView;
            if (windowManager != null && view != null) {
                // Removing a view that is not attached throws, and the exception is logged and
                // swallowed here.
                try {
                    windowManager.removeViewImmediate(view);
                } catch (Exception e) {
                    Logger2.tag("AppUtil").e("removeViewImmediate IllegalArgumentException");
                }
            }
            overlayView = null;
        }
    }
    /**
     * recentTasks must be non-null. Each task gets its own future, so duplicate keys load twice.
     */
    public final void loadItems(final int displayId, int centerX, int centerY, int ActionMode, ArrayList<AppOpsEntry> recentTasks) {
        this.displayId = displayId;
        this.centerX = centerX;
        this.centerY = centerY;
        this.actionMode = ActionMode;

        loading = false;

        // On the first call apps is null, so the current selection is kept.
        if (apps != null && apps.size() != recentTasks.size()) {
            selectedIndex = -1;
        }

        ArrayList<CompletableFuture> futures = new ArrayList<>();

        for (AppOpsEntry pkgApp : recentTasks) {
            String pkg = pkgApp.getDigest();

            CompletableFuture future;

            // The home entry needs no icon I/O, so it is built on the main thread.
            if (pkgApp.pkg.equals("HOME_ACTION")) {
                future = CompletableFuture.supplyAsync(new RecentAppSupplier(this, pkgApp, 0), ThreadPoolManager.mainExecutor);
            } else if (pendingIcons.containsKey(pkg)) {
                // already loaded once, reuse the cached entry
                future = CompletableFuture.supplyAsync(new RecentAppSupplier(pkg, pkgApp, 1), ThreadPoolManager.mainExecutor);
            } else {
                // Icons not yet in pendingIcons are loaded on the disk I/O executor.
                future = CompletableFuture.supplyAsync(new RecentAppIconLoader(this, pkg, pkgApp, 0), ThreadPoolManager.cachedExecutor);
            }

            futures.add(future);
        }

        // allOf completes only after every per-task future has finished, and it fails if any of
        // them fails.
        CompletableFuture allDone = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                .thenApply(new SwitchFunction(2, futures));
        Executor mainThread = ThreadPoolManager.mainExecutor;
        // The first and third stages run on the main thread. The middle stage is not async, so it
        // runs on the thread that completes the stage before it. A failure in any stage reaches
        // the exceptionally handler.
        allDone.thenApplyAsync(new RecentAppsStage(this, 0), mainThread)
                .thenApply(new RecentAppsStage(this, 1))
                .thenApplyAsync(new RecentAppsShowStage(this, displayId), mainThread)
                .exceptionally(new FailureHandler(8));
    }

    /**
     * "0" to "8" map to nine fixed screen positions, and any other string gives CENTER. "9" sets
     * isCentered and top-left gravity, which matches how placeWindow positions by absolute
     * offsets.
     */
    public final void updateGravity() {
        isCentered = false;
        switch (position) {
            default:
                gravity = Gravity.CENTER;
                break;
            case "0":
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case "1":
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case "2":
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case "3":
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case "4":
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case "5":
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case "6":
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case "7":
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case "8":
                gravity = Gravity.CENTER;
                break;
            case "9":
                isCentered = true;
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
        }
    }
}
