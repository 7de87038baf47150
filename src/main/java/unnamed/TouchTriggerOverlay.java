/*
 * Places two 1x1 views in the window and watches the layout of one of them. The constructor stores
 * the real screen size as shortSide and longSide plus the screen orientation, adds both views
 * through AppUtil.addViewSafely, and registers a LayoutChangeListener, built with this object, on
 * the bottom-right view; removeViews later detaches that listener and both views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Adds two 1x1 overlay views, one at the top-left and one at the bottom-right corner.
 */
public final class TouchTriggerOverlay
{
    public final Context context;
    
    public final WindowManager windowManager;
    
    public final int[] location;
    
    public final LayoutChangeListener layoutListener;
    
    public final LinearLayout topLeftView;
    
    public final LinearLayout bottomRightView;
    
    public int shortSide;
    
    public int longSide;
    
    public int orientation;
    
    /**
     * The listener is unregistered before the views are removed, and only when a view tree
     * observer is present.
     */
    public final void removeViews() {
        final LinearLayout bottomRightView = this.bottomRightView;
        if (bottomRightView != null) {
            final ViewTreeObserver viewTreeObserver = bottomRightView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            }
        }
        final WindowManager windowManager = this.windowManager;
        AppUtil.removeViewSafely(windowManager, (View)this.topLeftView);
        AppUtil.removeViewSafely(windowManager, (View)this.bottomRightView);
    }
    
    public TouchTriggerOverlay(@NonNull final Context context, @NonNull final WindowManager windowManager) {
        super();
        this.context = context;
        this.windowManager = windowManager;
        // location and the size and orientation fields start at -1; the two sides and orientation
        // are overwritten below before the constructor ends.
        this.location = new int[] { -1, -1 };
        this.shortSide = -1;
        this.longSide = -1;
        this.orientation = -1;
        this.layoutListener = new LayoutChangeListener(5, this);
        final Point realScreenSize = AppUtil.getRealScreenSize(windowManager);
        final int x = realScreenSize.x;
        final int y = realScreenSize.y;
        // Ordering the sizes makes the pair independent of rotation: 1080x2400 and 2400x1080 both
        // give shortSide 1080 and longSide 2400; equal sides take the else branch with the same
        // result.
        if (x < y) {
            this.shortSide = x;
            this.longSide = y;
        }
        else {
            this.shortSide = y;
            this.longSide = x;
        }
        this.orientation = AppUtil.getScreenOrientation(windowManager);
        this.topLeftView = new LinearLayout(context);
        this.bottomRightView = new LinearLayout(context);
        // The two parameter sets differ only in their fifth argument.
        WindowManager.LayoutParams layoutParams = AppUtil.createLayoutParams(1, 1, -1, -1, 51, 824);
        final WindowManager.LayoutParams layoutParams2 = AppUtil.createLayoutParams(1, 1, -1, -1, 85, 824);
        Logger3.forTag("UBK_TriggerCardinal").log("Add view trigger cardinal");
        final LinearLayout l1 = this.topLeftView;
        AppUtil.addViewSafely(windowManager, (View)l1, layoutParams);
        l1.setContentDescription((CharSequence)"org.example.overlay:overlayProcess");
        AppUtil.addViewSafely(windowManager, (View)this.bottomRightView, layoutParams2);
        this.bottomRightView.setContentDescription((CharSequence)"org.example.overlay:overlayProcess");
        // Only the bottom-right view gets the listener, registered after both views are added.
        this.bottomRightView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        ContextSetup.init(context);
    }
}
