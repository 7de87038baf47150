package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * An overlay window of the service. The countdown form shows one line of text (primary) near the
 * top of the screen until it is dismissed.
 */
public final class ComponentHolder {
    public final WindowManager windowManager;
    public Object primary;
    /** Popup form (UbkUtil.showPopup): its views, the view in the window, and the handler that closes it. */
    public Object binding;
    public Object secondary;
    public Object quaternary;

    public ComponentHolder(Context context, WindowManager windowManager) {
        this.windowManager = windowManager;
        binding = PopupBinding.inflate(LayoutInflater.from(context));
        secondary = new PopupLayout(context);
    }

    public ComponentHolder(Context context, WindowManager windowManager, Point screenSize) {
        this.windowManager = windowManager;
        TextView text = new TextView(context);
        text.setTextSize(18);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC303030);
        text.setPadding(40, 20, 40, 20);
        primary = text;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = screenSize.y / 10;
        if (windowManager != null) {
            windowManager.addView(text, params);
        }
    }

    /** Takes the popup off the screen and drops its pending close. */
    public final void release() {
        if (quaternary != null) {
            ((Handler) quaternary).removeCallbacksAndMessages(null);
        }
        if (secondary != null) {
            AppUtil.removeViewSafely(windowManager, (PopupLayout) secondary);
        }
    }

    public final void dismiss() {
        if (windowManager != null && primary != null) {
            try {
                windowManager.removeView((TextView) primary);
            } catch (IllegalArgumentException e) {
                // already removed
            }
        }
        primary = null;
    }
}
