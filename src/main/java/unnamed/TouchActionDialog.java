/*
 * Shows a full-window overlay over the host with two centered labels, then removes it again.
 * showEditDialog builds the overlay with a height taken from a point, adds it through the window
 * manager and registers a screen-off receiver. dismiss removes that view and unregisters the
 * receiver, ignoring failures in either step. The static helpers test whether a point path is
 * nearly straight, test whether two points are within a few units, and render a drawable resource
 * into a bitmap.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

public final class TouchActionDialog
{
    public BaseAccessibleService host;
    public RecordTouchView dialogView;
    public WindowManager windowManager;
    public TextView primaryLabel;
    public TextView secondaryLabel;
    public ScreenReceiver screenOffReceiver;

    public Action action;
    public String message;
    public String title;

    /**
     * Chooses the label setup in showEditDialog. Value 1 checks the current action's path, and
     * value 0 hides the secondary label.
     */
    public int coordType;
    public int touchIndex;

    /**
     * Set only when coordType is 1. It is true when a type-6 action's points fail the straightness
     * check.
     */
    public boolean invalidTouch;
    public ArrayList points;
    public String label;
    public String tagName;

    /**
     * A path counts as straight when, for every interior point p, dist(first,p) + dist(p,last)
     * exceeds dist(first,last) by at most 20. For example, with ends (0,0) and (100,0), the point
     * (50,30) gives 58.3 + 58.3 - 100 = 16.6, which passes. A null path, or one with fewer than 3
     * points, has no interior points and is accepted.
     */
    public static boolean isValidGesture(List gestures)
    {
        if (gestures != null && gestures.size() >= 3)
        {
            PointPath first = (PointPath) gestures.get(0);
            PointPath last = (PointPath) gestures.get(gestures.size() - 1);

            for (int i = 1; i < gestures.size() - 1; i++)
            {
                PointPath current = (PointPath) gestures.get(i);
                float sumDistance = distance(first, current)
                    + distance(last, current);
                float originalDistance = distance(first, last);
                float epsilon = 20.0F;

                if (Math.abs(sumDistance - originalDistance) > epsilon)
                    return false;
            }

            return true;
        }

        else return true;
    }

    public static float distance(PointPath a, PointPath b)
    {
        float dx = (a.x - b.x);
        float dy = (a.y - b.y);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * True when both axes differ by at most 5; for example, (10,10) against (14,6) is near. A list
     * with more than 25 entries forces false regardless of position, while a null list does not.
     */
    public static boolean isNearPoint(int x, int y, int px, int py, ArrayList list)
    {
        if (list != null && list.size() > 25) return false;
        else return Math.abs(x - px) <= 5 && Math.abs(y - py) <= 5;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap. As a side effect, the
     * drawable's bounds are set to fill that canvas.
     */
    @SuppressWarnings("SameParameterValue")
    public static Bitmap drawableToBitmap(Context base, int resource)
    {
        Drawable image = DrawableCache.getDrawable(resource, new ResourceDrawableLoader(base, resource, 0));
        Bitmap bitmap = Bitmap.createBitmap(image.getIntrinsicWidth()
            , image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        image.draw(canvas);
        return bitmap;
    }

    public final void showEditDialog(Point point)
    {
        int mode;

        // MATCH_PARENT and point.y + 150 are passed as the first two sizes; for example, point.y
        // 1920 gives 2070. The gravity is centered.
        WindowManager.LayoutParams params = AppUtil.createLayoutParams
            (WindowManager.LayoutParams.MATCH_PARENT, point.y + 150, -1, -1,
                Gravity.CENTER, 262952);

        RecordTouchView rootView = new RecordTouchView(this, host);
        rootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        ((LinearLayout) rootView).setLayoutParams(layoutParams);
        rootView.setGravity(Gravity.BOTTOM);
        TextView view = new TextView(host);
        primaryLabel = view;
        primaryLabel.setTextSize(25);
        // In mode 1, only an action of type 6 has its points tested. A null action or any other
        // type leaves invalid false.
        mode = coordType;
        boolean invalid = false;
        if (mode == 1)
        {
            if (action != null && action.getType() == 6) invalid = !isValidGesture(action.getPoints());
            invalidTouch = invalid;
            view = primaryLabel;
            // An invalid path blanks the primary label. Otherwise the label shows the mode-1
            // prompt string.
            if (invalid) view.setText("");
            else view.setText(host.getString(NPFog.d(2131186806)));
        }

        else primaryLabel.setText(host.getString(NPFog.d(2131186949)));

        primaryLabel.setGravity(Gravity.CENTER);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(50, 50, 50, 10);
        primaryLabel.setLayoutParams(layoutParams);
        primaryLabel.setTextColor(host.getResources().getColor(android.R.color.holo_blue_bright));
        ((LinearLayout) rootView).addView(primaryLabel);
        TextView hintLabel = new TextView(host);
        secondaryLabel = hintLabel;
        hintLabel.setTextSize(20);
        // The hint text depends on whether the action is a bezier path. A null action gets the
        // second text.
        if (action != null && action.isBezier())
            secondaryLabel.setText(2131952030);
        else secondaryLabel.setText(2131952031);
        secondaryLabel.setGravity(Gravity.CENTER);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(50, 10, 50, 300);
        secondaryLabel.setLayoutParams(layoutParams);
        secondaryLabel.setTextColor(host.getResources().getColor(android.R.color.holo_blue_bright));
        ((LinearLayout) rootView).addView(secondaryLabel);
        // Hidden with INVISIBLE rather than GONE, so it still takes up its space and its large
        // bottom margin.
        if (mode == 0) secondaryLabel.setVisibility(View.INVISIBLE);
        rootView.setBackgroundColor(-869257168);
        // dialogView is stored after the add, and dismiss uses it to remove the same view.
        AppUtil.addViewSafely(windowManager, rootView, params);
        dialogView = rootView;
        // The receiver is kept in screenOffReceiver so dismiss can unregister the same instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenReceiver receiver = new ScreenReceiver(this, filter, 2);
        screenOffReceiver = receiver;
        CompatHelper.registerExportedReceiver(host, receiver, filter);
    }

    public final void dismiss()
    {
        LogTree logger = Logger3.forTag("UBK_DialogRecordTouchActionFullScreen");
        logger.log("DialogEditCoordFullScreen destroyView");
        // Without a stored manager, the host's window service is looked up. If both are missing,
        // the whole teardown is skipped.
        if (windowManager == null && host != null)
        {
            windowManager = (WindowManager) host.getSystemService(Context.WINDOW_SERVICE);
        }

        if (windowManager != null)
        {
            RecordTouchView dialog = dialogView;
            if (dialog != null)
            {
                // A failed removal is ignored, and finally clears dialogView either way, so a
                // repeated dismiss skips removal.
                try
                {
                    windowManager.removeView(dialog);
                }

                catch (Exception e)
                {
                }

                finally
                {
                    dialogView = null;
                }
            }

            // Runs even when no view was shown. Exceptions, such as from a receiver that is not
            // registered, are swallowed, so repeated dismiss calls do not throw here.
            try
            {
                host.unregisterReceiver(screenOffReceiver);
            }

            catch (Exception e)
            {
            }
        }
    }
}
