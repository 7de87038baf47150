/*
 * Runs a floating grid of recent apps for the accessibility service. The constructor and the load
 * methods read icon size, grid size, position, feedback and per-gesture action preferences into
 * fields. loadApps resolves each entry off the calling thread, then chains updaters and a render
 * task on the main executor. Touches are mapped to items with findItemViewAt and dispatched by
 * handleGesture, which uses triggerMode to choose one of three action sets. positionWindow places
 * the window around the touch point and removeWindowView tears it down. The apps list,
 * highlightIndex and the lazily built interpolator are shared across these steps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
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
import eu.galsano.ubktouch.service.RootAccessibleService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class RecentAppsController {
    public final AllPref prefs;
    public final Context context;
    /**
     * Bound to the main looper, so the delayed item removals and timeout tasks posted below run on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it is shared by every controller; keys are entry digests, and a present key sends
     * that entry to the main-executor supplier instead of the cached pool.
     */
    public static final HashMap customIconPackages = new HashMap<>();
    public final WindowManager windowManager;
    public final Point screenSize;
    public View rootView;
    public View listView;
    public View emptyView;
    public RecyclerView recyclerView;
    public RecentAppsAdapter adapter;
    /**
     * centerX and centerY hold the touch point; positionWindow centres the window on them.
     */
    public int centerX;
    public int centerY;
    /**
     * Set only by updateGravity from positionSetting.
     */
    public int gravity;
    public int iconSize;
    public int columnCount;
    public int rowCount;
    public Boolean showClearAll;
    public String positionSetting;
    public boolean forceCenter;
    public String clickAction;
    public String doubleClickAction;
    public String longClickAction;
    public String clickRootAction;
    public String doubleClickRootAction;
    public String longClickRootAction;
    public String clickShizukuAction;
    public String doubleClickShizukuAction;
    public String longClickShizukuAction;
    /**
     * Chooses the action set in handleGesture: 1 uses the Root fields, 2 uses the Shizuku fields,
     * any other value uses the plain fields.
     */
    public int triggerMode;
    public boolean isShowing;
    public Boolean shortPressVibrateFollowSystem;
    public Integer shortPressVibratePeriod;
    public Boolean longPressVibrateFollowSystem;
    public Integer longPressVibratePeriod;
    public Boolean doublePressVibrateFollowSystem;
    public Integer doublePressVibratePeriod;
    public Integer shortPressSound;
    public Integer longPressSound;
    public Integer doublePressSound;
    public MaterialButton clearAllButton = null;
    /**
     * Reset to -1 by loadApps whenever the new list differs in size from the current one.
     */
    public int highlightIndex = -1;
    public int pressedIndex = -1;
    /**
     * Holds RecentAppsApp items in display order; it must be set before createLayoutManager,
     * updateEmptyState or handleGesture run, since each reads it without a null check.
     */
    public List apps;
    /**
     * Created on first use and then shared by playPressAnimation and animateView.
     */
    public MultiEaseInterpolator interpolator = null;
    public boolean pending = false;

    public RecentAppsController(int mode, int touchX, int touchY, Context context, Point screenSize, WindowManager windowManager, AllPref prefs) {
        this.centerX = touchX;
        this.centerY = touchY;
        this.prefs = prefs;
        this.context = context;
        this.windowManager = windowManager;
        this.screenSize = screenSize;
        loadVibrationSettings();
        iconSize = AppUtil.dpToPixels(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ICON_SIZE));
        columnCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        rowCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
        if(adapter!=null){adapter.maxItems = columnCount * rowCount;}
        showClearAll = prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CLEAR_ALL);
        // positionSetting must be read before updateGravity, because a switch on a null String
        // throws NullPointerException.
        positionSetting = prefs.getMainPref().getString(AppSettings.RECENT_APPS_POSITION);
        updateGravity();
        loadClickSettings();
    }

    /**
     * Opens the system app-details screen for the package; a null package returns without starting
     * anything. FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as
     * a service.
     */
    public static void openAppSettings(Context context, String packageName) {
        if (packageName == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Type 0 is a short press, 1 a long press and 2 a double press; other values do nothing. Each
     * case unboxes the stored Boolean and Integer preferences, so a missing value throws
     * NullPointerException. A sound plays only when that gesture's sound preference is nonzero.
     */
    public static void applyFeedback(RecentAppsController c, int type) {
        Context context=c.context;
        Vibrator vibrator;
        switch (type) {
            case 1: {
                boolean useDefault=c.longPressVibrateFollowSystem;
                int period=c.longPressVibratePeriod;
                AppUtil.vibrateFeedback(period,context,useDefault);
                if(c.longPressSound!=0) {
                    // BaseAccessibleService.instance must be a ServiceState, or the cast throws
                    // ClassCastException.
                    ServiceState as=(ServiceState) BaseAccessibleService.instance;
                    as.playSound(as.recentAppsLongPressLoadedId,as.recentAppsLongPressSoundId);
                }
            }
            break;
            case 2: {
                boolean useDefault=c.doublePressVibrateFollowSystem;
                int period=c.doublePressVibratePeriod;
                // Unlike the other two cases, the double press drives the Vibrator directly:
                // effect 2 when following the system, else a fixed duration of period.
                vibrator = AppUtil.getVibrator(context);
                if(useDefault) {
                    AppUtil.vibrateEffect(vibrator,2);
                }else{
                    AppUtil.vibrateDuration(vibrator,period);
                }
                if(c.doublePressSound!=0){
                    ServiceState as=(ServiceState) BaseAccessibleService.instance;
                    as.playSound(as.recentAppsDoublePressLoadedId,as.recentAppsDoublePressSoundId);
                }
            }
            break;
            case 0: {
                boolean useDefault=c.shortPressVibrateFollowSystem;
                int period=c.shortPressVibratePeriod;
                AppUtil.vibrateClick(period,context,useDefault);
                if(c.shortPressSound!=0){
                    ServiceState as=(ServiceState) BaseAccessibleService.instance;
                    as.playSound(as.recentAppsShortPressLoadedId,as.recentAppsShortPressSoundId);
                }
            }
            break;
        }
    }

    /**
     * The HOME_ACTION pseudo-entry goes to the home screen instead of starting an activity;
     * rab.app.pkg must be non-null.
     */
    public final void launchApp(RecentAppsApp rab){
        if(rab.app.pkg.equals("HOME_ACTION")) {
            AccessibilityActions.goHome(context);
        }else {
            AppUtil.startActivityWithRetry(context,rab.app,false);
        }
    }

    /**
     * Converts the event's raw screen point into RecyclerView-local coordinates by subtracting the
     * view's on-screen origin. For example, a raw point of (500, 800) over a RecyclerView at (100,
     * 300) becomes (400, 500). Returns null when no child is under the point.
     */
    public final View findItemViewAt(MotionEvent event) {
        int[] recyclerLocation = new int[2];
        recyclerView.getLocationOnScreen(recyclerLocation);
        float x = event.getRawX() - recyclerLocation[0];
        float y = event.getRawY() - recyclerLocation[1];
        if (recyclerView.getChildCount() == 1) {
            // with a single child, hit-test it directly
            View child = recyclerView.getChildAt(0);
            Rect rect = new Rect();
            child.getHitRect(rect);
            if (rect.contains((int) x, (int) y)) {
                return child;
            }
            return null;
        }
        return recyclerView.findChildViewUnder(x, y);
    }

    /**
     * The MultiEaseInterpolator is shared with animateView and created on first use. fillAfter false
     * returns the view to its original state afterwards.
     */
    public final void playPressAnimation(View view){
        Animation pressAnimation = AnimationUtils.loadAnimation(context, R.anim.ubka_press_scale);
        if(interpolator==null){
            interpolator=new MultiEaseInterpolator(2);
        }
        pressAnimation.setInterpolator(interpolator);
        pressAnimation.setFillAfter(false);
        view.startAnimation(pressAnimation);
    }

    /**
     * The span count is min(max(1, apps.size()), columnCount). For example, 2 apps with 4 columns
     * gives 2 spans, and 0 apps gives 1. A columnCount below 1 yields a span below 1, which
     * GridLayoutManager rejects.
     */
    public final GridLayoutManager createLayoutManager() {
        int apps = this.apps.size();
        int numApps = Math.max(1,apps);
        int spanCount = Math.min(numApps,columnCount);
        return new GridLayoutManager(context, spanCount);
    }

    /**
     * The root view's tag names the highlighted item. The loop looks only at bound holders,
     * because findViewHolderForAdapterPosition returns null for positions without one. On the
     * first holder whose tag matches, it plays the press animation and clears the tag; with no
     * match the tag stays set.
     */
    public final void clearHighlight(){
        String  tagToClear = (String) rootView.getTag(R.id.ubka_highlighted_item_tag);
        if (tagToClear != null) {
            if (recyclerView.getAdapter() == null) {
                return;
            }
            int itemCount = recyclerView.getAdapter().getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TaggedItemViewHolder holder = (TaggedItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.getTag().equals(tagToClear)) {
                    playPressAnimation(holder.itemView);
                    rootView.setTag(R.id.ubka_highlighted_item_tag, null); // Clear the tag on the root
                    return;
                }
            }
        }
    }

    /**
     * Rereads the column count and replaces the layout manager only when the span count changes,
     * so an unchanged grid is not re-laid out.
     */
    public final void updateColumns() {
        columnCount = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_COLS_COUNT);
        GridLayoutManager newLayoutManager = createLayoutManager();
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            GridLayoutManager currentLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (currentLayoutManager.getSpanCount() != newLayoutManager.getSpanCount()){
                recyclerView.setLayoutManager(newLayoutManager);
            }
        }

        // The item cap is the grid size; 4 columns by 2 rows allows 8 items.
        if(adapter!=null){adapter.maxItems = columnCount * rowCount;}
    }

    public final void updateIconSize() {
        iconSize = AppUtil.dpToPixels(prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ICON_SIZE));
        if (adapter != null) {
            // Pushes the new pixel size into a live adapter so items bound later use it.
            adapter.iconSize = iconSize;
        }
    }

    /**
     * Ends with updateGravity, which reuses the stored positionSetting; it does not reread the
     * position preference.
     */
    public final void loadClickSettings(){
        clickAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK);
        doubleClickAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK);
        longClickAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK);
        clickRootAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK_ROOT);
        doubleClickRootAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK_ROOT);
        longClickRootAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK_ROOT);
        clickShizukuAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_CLICK_SHIZUKU);
        doubleClickShizukuAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_DOUBLE_CLICK_SHIZUKU);
        longClickShizukuAction=prefs.getMainPref().getString(AppSettings.RECENT_APPS_LONG_CLICK_SHIZUKU);
        updateGravity();
    }

    public final void loadVibrationSettings(){
        shortPressVibrateFollowSystem=prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
        shortPressVibratePeriod=prefs.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD);
        longPressVibrateFollowSystem=prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
        longPressVibratePeriod=prefs.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD);
        doublePressVibrateFollowSystem=prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM);
        doublePressVibratePeriod=prefs.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD);

        // A sound value of 0 turns that gesture's sound off in applyFeedback.
        shortPressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_SOUND);
        longPressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_SOUND);
        doublePressSound = prefs.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND);
    }

    /**
     * Shows the list when apps has entries, otherwise the empty view; exactly one of the two is
     * visible afterwards.
     */
    public final void updateEmptyState() {
        if (!apps.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Centres the window on the touch point, then pulls it back inside the screen. Example with a
     * 1080 px wide screen and a 400 px wide window: centreX 100 gives -100, clamped to 0; centreX
     * 1000 gives 800, and since 800 + 400 exceeds 1080 it becomes 680. The right and bottom clamps
     * run last, so a window larger than the screen ends up with a negative offset.
     */
    public final void positionWindow(int measuredWidth, int measuredHeight, WindowManager.LayoutParams layoutParams) {
        int rebasedX = centerX - measuredWidth / 2;
        int rebasedY = centerY - measuredHeight / 2;

        // If it goes off-screen to the left, clamp to 0.
        if (rebasedX < 0) {
            rebasedX = 0;
        }
        // If it goes off-screen to the right, move it back.
        if (rebasedX + measuredWidth > screenSize.x) {
            rebasedX = screenSize.x - measuredWidth;
        }
        // If it goes off-screen to the top, clamp to 0.
        if (rebasedY < 0) {
            rebasedY = 0;
        }
        // If it goes off-screen to the bottom, move it back.
        if (rebasedY + measuredHeight > screenSize.y) {
            rebasedY = screenSize.y - measuredHeight;
        }
        Logger3.getLogger("UBK_AppUtil").debug(MiscUtils.concatMixed("place ",rebasedX," ",rebasedY));
        // TOP|LEFT gravity makes x and y absolute offsets from the screen's top-left corner.
        layoutParams.gravity=Gravity.TOP|Gravity.LEFT;
        layoutParams.x = rebasedX;
        layoutParams.y = rebasedY;
    }

    /**
     * Marks the panel hidden, detaches its children and removes the root synchronously. Failures
     * such as a view no longer attached are logged, not thrown. Nulling rootView makes repeat
     * calls no-ops, and rootView must be a FrameLayout for the cast to succeed.
     */
    public final void removeWindowView() {
        isShowing=false;
        if (rootView != null) {
            ((FrameLayout) rootView).removeAllViews();
            View view = rootView;
            if (windowManager != null && view != null) {
                try {
                    windowManager.removeViewImmediate(view);
                } catch (Exception e) {
                    Logger3.getLogger("UBK_AppUtil").error("removeView %s", e.getMessage());
                }
            }
            rootView = null;
        }
    }

    public final void removeItemDelayed(int position){
        // Posts a RemoveItemTask of variant 2 for the position, run 200 ms later on the main
        // thread.
        RemoveItemTask runnable = new RemoveItemTask(this, position, 2);
        handler.postDelayed(runnable, 200);
    }

    /**
     * Stores the new centre and trigger mode, then starts one future per entry, keeping the list
     * order. HOME_ACTION entries and entries whose digest is in customIconPackages are resolved on
     * the main executor; all others go to the cached pool.
     */
    public final void loadApps(int mode, int x, int y, int triggerMode, ArrayList<AppOpsEntry> list) {
        centerX = x;
        centerY = y;
        this.triggerMode=triggerMode;
        pending=false;
        if(apps!=null) {
            // highlightIndex is not reset on the first load, because apps is still null then.
            if (apps.size() != list.size()) {
                highlightIndex = -1;
            }
        }
        List<CompletableFuture<RecentAppsApp>> futures = new ArrayList<>();
        for (AppOpsEntry app:list) {
            String key=app.getDigest();
            if(app.pkg.equals("HOME_ACTION")) {
                futures.add(CompletableFuture.supplyAsync(new RecentAppsSupplier(this, app, 0), ThreadPoolManager.mainExecutor));
            }else {
                if (customIconPackages.containsKey(key)) {
                    futures.add(CompletableFuture.supplyAsync(new RecentAppsSupplier(key, app, 1), ThreadPoolManager.mainExecutor));
                } else {
                    futures.add(CompletableFuture.supplyAsync(new RecentAppSupplier(this, key, app), ThreadPoolManager.cachedExecutor));
                }
            }
        }
        // allOf waits for every future. The results are then gathered, passed through two
        // RecentAppsUpdater stages and rendered with mode on the main executor. A failure in any
        // stage skips the rest of the chain and goes to the exceptionally handler.
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
            .thenApply(new SwitchFunction(2, futures))
            .thenApplyAsync(new RecentAppsUpdater(this, 0), ThreadPoolManager.mainExecutor)
            .thenApply(new RecentAppsUpdater(this, 1))
            .thenApplyAsync(new RenderTask(this, mode), ThreadPoolManager.mainExecutor)
            .exceptionally(new MappingFunction2(18));
    }

    /**
     * Values 0 to 7 go clockwise from top-left, and 8 is centre. Value 9 keeps top-left gravity
     * but sets forceCenter. Any other string falls back to centre.
     */
    public final void updateGravity() {
        forceCenter=false;
        switch (positionSetting) {
            case "0":
                gravity = Gravity.TOP|Gravity.LEFT;
                break;
            case "1":
                gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                break;
            case "2":
                gravity = Gravity.TOP|Gravity.RIGHT;
                break;
            case "3":
                gravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;
                break;
            case "4":
                gravity = Gravity.BOTTOM|Gravity.RIGHT;
                break;
            case "5":
                gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                break;
            case "6":
                gravity = Gravity.BOTTOM|Gravity.LEFT;
                break;
            case "7":
                gravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;
                break;
            case "8":
                gravity = Gravity.CENTER;
                break;
            case "9": {
                forceCenter = true;
                gravity = Gravity.TOP|Gravity.LEFT;
            }
            break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
    }

    /**
     * Builds a new AccelerateDecelerateInterpolator on every call instead of using the shared
     * interpolator; fillAfter false returns the view to its prior state.
     */
    public final void playFadeAnimation(View view){
        Animation fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.ubka_fade_pulse);
        fadeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimation.setFillAfter(false);
        view.startAnimation(fadeAnimation);
    }

    /**
     * type 1 is a long press, 2 a double press, and any other value a single click; position
     * indexes apps. The chosen action string runs one case, and an unknown string does nothing. A
     * null action preference throws NullPointerException at the switch.
     */
    public final void handleGesture(View view, int type, int position) {
        switch (triggerMode){
            case 1: {
                String action;
                switch (type) {
                    case 1:
                        action=longClickRootAction;
                        break;
                    case 2:
                        action=doubleClickRootAction;
                        break;
                    default:
                        action=clickRootAction;
                        break;
                }
                // In the Root set there is no "0" case. "1" launches, "2" removes, "3" opens
                // settings, "4" runs the package task, "5" removes and runs RemoveAndKillTask, and
                // "6" runs the package task then removes.
                switch (action) {
                    case "1": {
                        launchApp((RecentAppsApp) apps.get(position));
                        // Launching is followed by a BindTimeoutTask posted 200 ms later on the
                        // main handler.
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                    case "2": {
                        AppOpsEntry app = ((RecentAppsApp) apps.get(position)).app;
                        ((ServiceState) BaseAccessibleService.instance).recentApps.remove(new UsageStatsCustom(app));
                        Logger3.getLogger("UBK_AccessibleService2").info("removeFromRecentApps %s", app);
                        if (((RecentAppsApp) apps.get(position)).app.taskId != null) {
                            String task = ((RecentAppsApp) apps.get(position)).app.taskId;
                            RootAccessibleService as = (RootAccessibleService) BaseAccessibleService.instance;
                            // Sends the task id to a PermissionTask of variant 0 on the thread
                            // pool only when the entry has one; the item is still removed from the
                            // grid either way.
                            ThreadPoolManager.runTask(new PermissionTask(as, task, 0), 0);
                        }
                        removeItemDelayed(position);
                    }
                    break;
                    case "3": {
                        openAppSettings(context, ((RecentAppsApp) apps.get(position)).app.pkg);
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                    case "4": {
                        if (((RecentAppsApp) apps.get(position)).app.pkg != null) {
                            String pkg=((RecentAppsApp) apps.get(position)).app.pkg;
                            RootAccessibleService as = (RootAccessibleService) BaseAccessibleService.instance;
                            ThreadPoolManager.runTask(new PermissionTask(as,pkg, 2), 0);
                        }
                        playFadeAnimation(view);
                    }
                    break;
                    case "5": {
                        AppOpsEntry app = ((RecentAppsApp) apps.get(position)).app;
                        ((ServiceState) BaseAccessibleService.instance).recentApps.remove(new UsageStatsCustom(app));
                        Logger3.getLogger("UBK_AccessibleService2").info("removeFromRecentApps %s", app);
                        if ((((RecentAppsApp) apps.get(position)).app.taskId != null) && (((RecentAppsApp) apps.get(position)).app.pkg != null)) {
                            String pkg=((RecentAppsApp) apps.get(position)).app.pkg;
                            String task =((RecentAppsApp) apps.get(position)).app.taskId;
                            RootAccessibleService as = (RootAccessibleService) BaseAccessibleService.instance;
                            // Runs only when both taskId and pkg are present; otherwise only the
                            // recentApps entry and the grid item are removed.
                            ThreadPoolManager.runTask(new RemoveAndKillTask(as,0,pkg,task), 0);
                        }
                        removeItemDelayed(position);
                    }
                    break;
                    case "6": {
                        if (((RecentAppsApp) apps.get(position)).app.pkg != null) {
                            String pkg=((RecentAppsApp) apps.get(position)).app.pkg;
                            RootAccessibleService as = (RootAccessibleService) BaseAccessibleService.instance;
                            ThreadPoolManager.runTask(new PermissionTask(as,pkg, 2), 0);
                        }
                        playFadeAnimation(view);
                        RemoveItemTask runnable = new RemoveItemTask(this, position, 0);
                        // The 700 ms delay removes the item well after the 200 ms BindTimeoutTask
                        // that follows.
                        handler.postDelayed(runnable, 700);
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                }
            }
            break;
            case 2: {
                String action;
                switch (type) {
                    case 1:
                        action=longClickShizukuAction;
                        break;
                    case 2:
                        action=doubleClickShizukuAction;
                        break;
                    default:
                        action=clickShizukuAction;
                        break;
                }
                // The Shizuku set adds "0", which only plays the press animation. Its other cases
                // call service methods directly instead of posting pool tasks.
                switch (action) {
                    case "0": {
                        playPressAnimation(view);
                    }
                    break;
                    case "1": {
                        launchApp((RecentAppsApp) apps.get(position));
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                    case "2": {
                        AppOpsEntry app = ((RecentAppsApp) apps.get(position)).app;
                        ((ServiceState) BaseAccessibleService.instance).recentApps.remove(new UsageStatsCustom(app));
                        Logger3.getLogger("UBK_AccessibleService2").info("removeFromRecentApps %s", app);
                        if ((((RecentAppsApp) apps.get(position)).app.taskId != null)) {
                            // Passes the task id to the service's setTitle only when the entry has
                            // one.
                            BaseAccessibleService.instance.setTitle(((RecentAppsApp) apps.get(position)).app.taskId);
                        }
                        removeItemDelayed(position);
                    }
                    break;
                    case "3": {
                        openAppSettings(context, ((RecentAppsApp) apps.get(position)).app.pkg);
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                    case "4": {
                        if (((RecentAppsApp) apps.get(position)).app.pkg != null) {
                            BaseAccessibleService.instance.updateStatus(((RecentAppsApp) apps.get(position)).app.pkg);
                        }
                        playFadeAnimation(view);
                    }
                    break;
                    case "5": {
                        AppOpsEntry app = ((RecentAppsApp) apps.get(position)).app;
                        ((ServiceState) BaseAccessibleService.instance).recentApps.remove(new UsageStatsCustom(app));
                        Logger3.getLogger("UBK_AccessibleService2").info("removeFromRecentApps %s", app);
                        if ((((RecentAppsApp) apps.get(position)).app.pkg != null)) {
                            // Calls removeFromRecentsAndStopApp only when the package is known;
                            // the grid item is removed regardless.
                            BaseAccessibleService.instance.removeFromRecentsAndStopApp(((RecentAppsApp) apps.get(position)).app.pkg);
                        }
                        removeItemDelayed(position);
                    }
                    break;
                    case "6": {
                        if (((RecentAppsApp) apps.get(position)).app.pkg != null) {
                            BaseAccessibleService.instance.updateStatus(((RecentAppsApp) apps.get(position)).app.pkg);
                        }
                        playFadeAnimation(view);
                        RemoveItemTask runnable = new RemoveItemTask(this, position, 1);
                        // Variant 1 of RemoveItemTask, versus variant 0 in the Root branch; both
                        // run 700 ms later.
                        handler.postDelayed(runnable, 700);
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                }
            }
            break;
            default: {
                String action;
                switch (type) {
                    case 1:
                        action=longClickAction;
                        break;
                    case 2:
                        action=doubleClickAction;
                        break;
                    default:
                        action=clickAction;
                        break;
                }
                // The plain set has only "1" to "3": launch, remove from recents without any task
                // or kill step, and open settings.
                switch (action) {
                    case "1": {
                        launchApp((RecentAppsApp) apps.get(position));
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                    case "2": {
                        AppOpsEntry app = ((RecentAppsApp) apps.get(position)).app;
                        ((ServiceState) BaseAccessibleService.instance).recentApps.remove(new UsageStatsCustom(app));
                        Logger3.getLogger("UBK_AccessibleService2").info("removeFromRecentApps %s", app);
                        removeItemDelayed(position);
                    }
                    break;
                    case "3": {
                        openAppSettings(context, ((RecentAppsApp) apps.get(position)).app.pkg);
                        handler.postDelayed(new BindTimeoutTask(24, this), 200);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shares the lazily built interpolator with playPressAnimation; the caller's fillAfter decides
     * whether the view keeps the translated state.
     */
    public final void animateView(View view, boolean fillAfter) {
        Animation translateAnim = AnimationUtils.loadAnimation(context, R.anim.ubka_settle_translate);
        if(interpolator==null){
            interpolator=new MultiEaseInterpolator(2);
        }
        translateAnim.setInterpolator(interpolator);
        translateAnim.setFillAfter(fillAfter);
        view.startAnimation(translateAnim);
    }
}
