/*
 * Implements a two-mode Function over a shared RecentAppsController. Mode 0 stores the incoming
 * object as the controller's app list. Any other mode builds or refreshes the recent-apps overlay
 * view from controller state and returns Boolean.TRUE. The first refresh creates the views,
 * listeners and adapter in controller fields, and later refreshes reuse them, so the list stored
 * by mode 0 is the one mode 1 hands to the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.function.Function;

import np.NPFog;

public final class RecentAppsUpdater implements Function {
    /**
     * 0 selects the list-storing branch; any other value selects the view refresh.
     */
    public final int mode;
    public final RecentAppsController state;

    public RecentAppsUpdater(RecentAppsController controller, int mode) {
        this.mode = mode;
        this.state = controller;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.mode != 0) {
            // MODE 1: Updates the view and its window layout
            RecentAppsController controller = this.state;
            int itemSize = AppUtil.iconSizePx;
            // -2 by -2 sizes the window to wrap its content, and the window type makes it an
            // accessibility overlay.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-2, -2, 
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, 
                262920, -3);

            lp.gravity = controller.gravity;
            Logger3.forTag("UBK_UTIL").debug("createRecentAppsView %s", controller.gravity);

            // 1. Initialize views and adapters if they don't exist
            if (controller.rootView == null) {
                // A null rootView means this is the first refresh, so every view field and the
                // adapter are created here; the else branch assumes they already exist.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(controller.context, 2132017171);
                LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                controller.rootView = inflater.inflate(NPFog.d(2132366573), null);
                controller.clearAllButton = (MaterialButton) controller.rootView.findViewById(NPFog.d(2132694844));
                
                controller.clearAllButton.setOnClickListener(new RecentAppsClearListener(controller, 0));
                controller.listView = controller.rootView.findViewById(NPFog.d(2132694846));
                controller.recyclerView = (RecyclerView) controller.rootView.findViewById(NPFog.d(2132694847));
                controller.emptyView = controller.rootView.findViewById(NPFog.d(2132694840));
                controller.rootView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");

                // Setup GridLayout
                GridLayoutManager layoutManager = controller.createLayoutManager();
                controller.recyclerView.setLayoutManager(layoutManager);

                // Initialize Adapter
                boolean doubleClickEnabled = !(controller.triggerMode != 1 ? 
                    (controller.triggerMode != 2 ? controller.doubleClickAction.equals("0") : controller.doubleClickShizukuAction.equals("0")) : 
                    controller.doubleClickRootAction.equals("0"));
                
                // The flag above reads doubleClickRootAction for triggerMode 1,
                // doubleClickShizukuAction for 2 and doubleClickAction otherwise, and is true
                // unless that value is "0". maxItems caps the grid at columns times rows, e.g. 4
                // by 2 shows at most 8 apps.
                int maxItems = controller.columnCount * controller.rowCount;
                controller.adapter = new RecentAppsAdapter(controller.apps, controller.iconSize, maxItems, doubleClickEnabled);
                controller.recyclerView.setAdapter(controller.adapter);
                
                // Set listeners for the adapter and the views
                RecentAppsAdapter.sharedCache = new MultiTypeListener(29, controller);
                // The sharedCache set just above is static, so the controller that built its view
                // most recently overwrites it.
                controller.listView.setOnClickListener(new RecentAppsClearListener(controller, 1));
                controller.rootView.setOnTouchListener(new ViewTouchListener(1, controller));
                
            } else {
                // Update existing views
                GridLayoutManager layoutManager = controller.createLayoutManager();
                // The manager is swapped only when its span count differs from a freshly built
                // one, so an unchanged grid keeps its current manager.
                if (controller.recyclerView.getLayoutManager() != null && 
                    ((GridLayoutManager) controller.recyclerView.getLayoutManager()).getSpanCount() != layoutManager.getSpanCount()) {
                    controller.recyclerView.setLayoutManager(layoutManager);
                }
                // Updates the existing adapter in place with the new limit and list;
                // notifyDataSetChanged then rebinds every item.
                controller.adapter.maxItems = controller.columnCount * controller.rowCount;
                controller.adapter.apps = controller.apps;
                controller.adapter.notifyDataSetChanged();
            }

            // 2. Position the overlay window
            if (controller.forceCenter) {
                // -1 marks the size as not yet measured. One measure with unspecified specs stores
                // the width in highlightIndex and the height in pressedIndex, which later
                // refreshes reuse. The layout listener is added only on that first pass.
                if (controller.highlightIndex == -1) {
                    controller.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutListener(controller, lp, 0));
                    controller.rootView.measure(0, 0);
                    controller.highlightIndex = controller.rootView.getMeasuredWidth();
                    controller.pressedIndex = controller.rootView.getMeasuredHeight();
                }
                controller.positionWindow(controller.highlightIndex, controller.pressedIndex, lp);
            }

            // 3. Handle Clear All button visibility
            if (controller.showClearAll) {
                controller.clearAllButton.setVisibility(View.VISIBLE);
            } else {
                controller.clearAllButton.setVisibility(View.GONE);
            }

            // 4. Update the empty state and apply the layout params
            controller.updateEmptyState();
            // Applied last so the gravity and any position that positionWindow wrote into lp take
            // effect together.
            AppUtil.setLayoutParamsSafely(controller.rootView, lp);

            return Boolean.TRUE;
        } else {
            // MODE 0: Stores the app list
            RecentAppsController controller = this.state;
            // The unchecked cast throws ClassCastException if obj is not a List; the same list is
            // returned.
            controller.apps = (List) obj;
            return controller.apps;
        }
    }
}
