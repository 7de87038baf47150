package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Branches of ActionTask that cannot compile here and that nothing in the build reaches: kind 2 (an app's default action for a custom action, built only by ProductDetailsTask, a class nothing references), kind 3 (an item dispatcher whose class exists nowhere) and kind 7 (an overlay toast whose holder and dismiss task exist nowhere). Moved unchanged out of ActionTask; this file stays out of the build.
 */
public abstract class ActionTaskOrphanBranches {
    public int kind;
    public Object owner;
    public Object extra;
    public int code;

    public final void run() {
        switch (kind) {
            case 2:
                CustomController customController = (CustomController) owner;
                int defaultAppsValue = code;
                AccessibleService as = customController.service;
                // Reads the reference at run time, so the latest value set before this task runs
                // is the one used. code is only logged.
                String act = (String) ((AtomicReference) extra).get();

                ItemInfo cursor2 = ToastUtils.findItem(as, act, true);
                Logger2.tag("CustomController").logMessage("updateUi appDefaultAction code:%s menuAction.action:%s", defaultAppsValue, cursor2);

                cursor2.launch(as);
                break;
            case 3:
                ItemDispatcher r = (ItemDispatcher) owner;
                int i = code;
                Object cursor3 = extra;
                r.callback.onResult(i, cursor3);
                break;
            case 7:
                AccessibilityService svc = (AccessibilityService) owner;
                String msg = (String) extra;
                int length = code;
                // TYPE_ACCESSIBILITY_OVERLAY below can only be added from an accessibility
                // service, which is why owner is one.
                final WindowManager wm = (WindowManager) svc.getSystemService(Context.WINDOW_SERVICE);
                if (wm == null) {
                    Toast.makeText(svc, msg, length).show();
                    break;
                }
                // Dismiss any previously shown overlay toast.
                OverlayToast.reset();

                DisplayMetrics dm = svc.getResources().getDisplayMetrics();
                TextView tv = new TextView(svc);
                tv.setText(msg);
                tv.setTextColor(0xFFFFFFFF);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setMaxLines(8);
                tv.setGravity(Gravity.CENTER);
                // Wrap long messages across lines instead of running edge-to-edge.
                tv.setMaxWidth(dm.widthPixels - Math.round(48 * dm.density));
                // 16dp by 12dp padding, e.g. 48 px by 36 px at density 3.
                int px = Math.round(16 * dm.density);
                int py = Math.round(12 * dm.density);
                tv.setPadding(px, py, px, py);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0xE6323232); // dark grey, mostly opaque
                bg.setCornerRadius(Math.round(24 * dm.density));
                tv.setBackground(bg);

                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        // NOT_TOUCHABLE + NOT_FOCUSABLE: floats visibly without
                        // intercepting taps or stealing keys from whatever is in front.
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // With BOTTOM gravity, y lifts the toast 96dp above the bottom edge, e.g. 288 px
                // at density 3.
                lp.y = Math.round(96 * dm.density);
                lp.windowAnimations = android.R.style.Animation_Toast;

                try {
                    wm.addView(tv, lp);
                } catch (RuntimeException e) {
                    // Fall back to a system toast when the overlay can't be added.
                    Logger2.tag("RichToast").logException(e, "Overlay toast failed");
                    Toast.makeText(svc, msg, length).show();
                    break;
                }
                // These fields are set only after addView succeeds, so a failed add leaves them as
                // reset left them.
                OverlayToast.view = tv;
                OverlayToast.windowManager = wm;
                // Dismiss after 4 s for LENGTH_LONG, 2 s otherwise.
                final DismissRunnable dismiss = new DismissRunnable(18);
                OverlayToast.dismissTask = dismiss;
                OverlayToast.handler.postDelayed(dismiss,
                        length == Toast.LENGTH_LONG ? 4000L : 2000L);
                break;
        }
    }
}
