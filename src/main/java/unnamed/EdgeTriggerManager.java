/*
 * Places two 1x1 overlay views at opposite screen corners through the WindowManager, and records
 * the screen's short side, long side and rotation when created. The bottom-right view carries a
 * LayoutChangeListener that is handed this manager. The constructor does all setup, adding both
 * views before the add-trigger notice is sent. removeTriggers detaches the listener and removes
 * both views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * Adds two 1x1 trigger views to the window manager, one in the top-left and one in the bottom-right corner.
 */
public final class EdgeTriggerManager
{
    public final Context context;
    public final WindowManager windowManager;
    public final LinearLayout leftTrigger;
    public final LinearLayout rightTrigger;
    public final int[] lastPosition = {-1, -1};
    /**
     * The three screen values start at -1, and the constructor overwrites them from the
     * WindowManager.
     */
    public int shortSide = -1;
    public int longSide = -1;
    public int rotation = -1;

    public EdgeTriggerManager(AccessibleService service, WindowManager windowManager)
    {
        this.context = service;
        this.windowManager = windowManager;

        // Store the screen sides independently of the current orientation
        Point point = AppUtil.getRealScreenSize(windowManager);
        // Example: 1080x2400 in portrait and 2400x1080 in landscape both give shortSide 1080 and
        // longSide 2400.
        this.shortSide = Math.min(point.x, point.y);
        this.longSide = Math.max(point.x, point.y);
        this.rotation = AppUtil.getScreenOrientation(windowManager);
    
        leftTrigger = new LinearLayout(service);
        rightTrigger = new LinearLayout(service);
        // Edge trigger layout parameters
        WindowManager.LayoutParams leftTriggerParams = AppUtil.createLayoutParams(1, 1, -1, -1, Gravity.TOP | Gravity.LEFT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Both triggers use the same flags: they never take touches or key focus, and
        // LAYOUT_IN_SCREEN with LAYOUT_NO_LIMITS lets them sit at the very screen corner. Only the
        // gravity differs.
        WindowManager.LayoutParams rightTriggerParams = AppUtil.createLayoutParams(1, 1, -1, -1, Gravity.BOTTOM | Gravity.RIGHT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        var logger = Logger2.tag("TriggerCardinal");
        logger.info("Add view trigger cardinal");
        AppUtil.addViewSafely(windowManager, leftTrigger, leftTriggerParams);
        leftTrigger.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");

        AppUtil.addViewSafely(windowManager, rightTrigger, rightTriggerParams);
        rightTrigger.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");

        // Only rightTrigger gets the global-layout listener, and removeTriggers takes it off that
        // same view.
        rightTrigger.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        AccessibilityUtils.sendAddTrigger(service);
    }

    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * this listener is already set when the constructor registers it.
     */
    public final LayoutChangeListener layoutListener = new LayoutChangeListener(5, this);
  
    public final void removeTriggers() 
    {
        if (rightTrigger != null) 
        {
            ViewTreeObserver viewTreeObserver = rightTrigger.getViewTreeObserver();
            if (viewTreeObserver != null)
            {
                // The listener comes off before the views are removed, so it is not left on the
                // observer of a view leaving the window.
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            }
        }
      AppUtil.removeViewSafely(windowManager, leftTrigger);
      AppUtil.removeViewSafely(windowManager, rightTrigger);
  }
}
