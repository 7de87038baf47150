/*
 * Shows a dim full-screen layout through the window manager while a touch action is recorded or
 * edited, and picks its hint texts from state and the action's type. show() builds the layout,
 * adds it and registers a screen-off receiver. dismiss() removes the view and unregisters that
 * receiver, so the two go in pairs. Static helpers compare points, test whether a path is nearly
 * straight, and draw a drawable resource into a bitmap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.List;

/*
 * Full-screen overlay shown while a touch action is recorded or edited.
 * It shows hints to the user and registers a receiver for the screen being turned off.
 */
public class TouchRecorderOverlay {
  /**
   * Tolerance in pixels, per axis, used by isNearPoint.
   */
  private final static int ICON_BUFFER = 5;
  /**
   * A path with more points than this makes isNearPoint return false whatever the distance.
   */
  private static final int NUM_POINTS_THRESHOLD = 25;
  /**
   * Set by show(): true only in RECORDING state for a type 6 action whose points are not a
   * straight line, in which case the hint text is left empty.
   */
  public boolean isBezierHint;

  public TouchOverlayView overlayView;
  public int touchRadius;
  public Action action;

  public TextView hintView;
  public TextView detailView;
  public WindowManager windowManager;
  public AccessibleService service;
  public String label;
  public String title;
  public String message;
  public String summary;
  public static final int IDLE = 0;
  public static final int RECORDING = 1;
  /**
   * Holds IDLE or RECORDING; show() reads it to pick the hint and to decide whether the detail
   * line is visible.
   */
  public int state;
  public ArrayList<PointPath> pathPoints;
  public ScreenOffReceiver screenOffReceiver;


  /*
   * Function to detect if a point (x, y) is near another point within a few pixels.
   */
  public static boolean isNearPoint(int x1, int y1, int x2, int y2, ArrayList<PointPath> pathPoints) {
    // don't allow the check if the path has more points than the threshold
    if (pathPoints != null && pathPoints.size() > NUM_POINTS_THRESHOLD) {
      return false;
    }

    // Both axes must be within ICON_BUFFER. Against (100,100), the point (104,95) differs by 4 and
    // 5, so it is near; (106,100) differs by 6 and is not.
    return Math.abs(x1 - x2) <= ICON_BUFFER &&
            Math.abs(y1 - y2) <= ICON_BUFFER;
  }

	/*
	 Convert a drawable to bitmap
	 */

  public static Bitmap drawableToBitmap(Context ctx, int res) {
    Drawable drawable = ResourceDrawables.load(res, new DrawableSupplier(ctx, res, 0));

    // The bitmap takes the drawable's intrinsic size, and the bounds cover the whole canvas, so
    // the drawable fills it at native size.
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);

    return bitmap;
  }

  public static boolean isStraightLine(List<PointPath> points) {
    // Null or fewer than three points leave no interior point to test, so they count as straight.
    if (points == null || points.size() < 3) return true;

    PointPath start = points.get(0);
    PointPath end = points.get(points.size() - 1);

    for (int i = 1; i < points.size() - 1; i++) {
      PointPath mid = points.get(i);

      float d1 = distance(start, mid);
      float d2 = distance(mid, end);
      float total = distance(start, end);

      // A midpoint on the segment gives d1 + d2 equal to the start-to-end length, and the allowed
      // detour is 20. Example from (0,0) to (100,0): mid (50,30) adds about 16.6 and passes, while
      // mid (50,40) adds about 28.1 and fails.
      if (Math.abs((d1 + d2) - total) > 20) { // allow some tolerance
        return false;
      }
    }
    return true;
  }

  public static float distance(PointPath a, PointPath b) {
    float dx = a.x - b.x;
    float dy = a.y - b.y;
    return (float) Math.sqrt(dy * dy + dx * dx);
  }


  public void dismiss() {
    Context context = this.service;
    // The window manager is fetched from the service only when the field is still empty.
    if (windowManager == null && context != null) {
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    if (windowManager != null) {
      if (overlayView != null) {
        try {
          // Removal failures are ignored, and the finally clears overlayView so a second dismiss
          // skips removal.
          windowManager.removeView(overlayView);
        } catch (Exception ignored) {
        } finally {
          overlayView = null;
        }
      }
      try {
        // Unregistering throws when the receiver is not registered, for example if show() never
        // ran, or when context is null; any such exception is swallowed.
        context.unregisterReceiver(screenOffReceiver);
      } catch (Exception ignored) { /*nothing to do*/ }
    }

  }


  public void show(Point point) {
    /*Define params*/

    final Action action = this.action;
    AccessibleService context = this.service;
    int y = point.y;
    // The second argument is point.y plus 150 (50 × 3).
    WindowManager.LayoutParams params = AppUtil.createLayoutParams(WindowManager.LayoutParams.FILL_PARENT,
            y + 50 * 3, WindowManager.LayoutParams.FILL_PARENT,
            WindowManager.LayoutParams.FILL_PARENT, 17, 262952);

    TouchOverlayView mLayout = new TouchOverlayView(this, context);

    // Children stack vertically and gather at the bottom, above the detail line's 300-pixel bottom
    // margin.
    LinearLayout.LayoutParams alignParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    alignParams.gravity = Gravity.BOTTOM;

    mLayout.setOrientation(LinearLayout.VERTICAL);
    mLayout.setLayoutParams(alignParams);
    mLayout.setGravity(Gravity.BOTTOM);

    /*Hint View*/

    hintView = new TextView(context);
    hintView.setTextSize(25.f);
    // Only RECORDING gets the drag hint, or an empty hint for a curved type 6 path; IDLE and any
    // other value get the click-anywhere hint.
    if (state == RECORDING) {
      if (action == null || action.getType() != 6)
        isBezierHint = false;
      else
        isBezierHint = !isStraightLine(action.getPoints());

      if (isBezierHint) hintView.setText("");
        else

      hintView.setText(context.getString(StringIds.drag_on_screen_to_edit_coord));
    } else {
      hintView.setText(context.getString(StringResources.click_anywhere_on_the_screen_to_record_desired_touch_action));
    }

    hintView.setGravity(Gravity.CENTER);

    LinearLayout.LayoutParams hintAlignParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    hintAlignParams.setMargins(50, 50, 50, 10);

    hintView.setLayoutParams(hintAlignParams);

    hintView.setTextColor(context.getResources().getColor(android.R.color.holo_blue_bright));

    mLayout.addView(hintView);

    /*Detail View*/
    detailView = new TextView(context);

    detailView.setTextSize(20.f);
    // isBezier selects the exit-only wording, and other actions are told they can save or cancel;
    // setText here takes a string resource id.
    if (action != null && action.isBezier())
      detailView.setText(StringResources.drag_the_check_icon_over_the_relevant_icon_to_exit);
     else
      detailView.setText(StringResources.drag_the_check_icon_over_the_relevant_icon_to_save_or_cancel);

    detailView.setGravity(Gravity.CENTER);

    LinearLayout.LayoutParams detailAlignParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    detailAlignParams.setMargins(50, 10, 50, 300);

    detailView.setLayoutParams(detailAlignParams);

    detailView.setTextColor(context.getResources().getColor(android.R.color.holo_blue_bright));

    mLayout.addView(detailView);

    // INVISIBLE rather than GONE keeps the detail line's space, so the hint sits where it does in
    // RECORDING.
    if (state == IDLE) {/*IDLE*/
      detailView.setVisibility(View.INVISIBLE);
    }

  /*TRANSPARENCY of the layout*/
    mLayout.setBackgroundColor(0xCC303030);

    /*draw*/
    AppUtil.addViewSafely(windowManager, mLayout, params);
    // Stored after adding so that dismiss() can remove this view.
    this.overlayView = mLayout;

    // The receiver is registered only after the view is added, and dismiss() unregisters it.
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    screenOffReceiver = new ScreenOffReceiver(this, intentFilter);
    ActivityPermissions.registerReceiverCompat(context, screenOffReceiver, intentFilter, null,
            2);
  }
}
