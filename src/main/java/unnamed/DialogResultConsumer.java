package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.text.MessageFormat;
import java.util.function.Consumer;

import np.NPFog;

/**
 * Shows a popup chosen by mode: 0 uses a fixed string, any other value a formatted one. The
 * accepted object is only cast.
 */
public final class DialogResultConsumer implements Consumer {
    public final int mode;
    public final BaseAccessibleService activity;
    public final AccessibilityNodeInfo nodeInfo;

    public DialogResultConsumer(BaseAccessibleService activity, AccessibilityNodeInfo nodeInfo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.nodeInfo = nodeInfo;
    }

    @Override
    public final void accept(Object obj) {
        PieActionItem pieAction = (PieActionItem) obj;
        switch (mode) {
            case 0:
                // The old popup is released first, so at most one overlay is ever shown.
                ComponentHolder toastOverlay = activity.toastOverlay;
                if (toastOverlay != null) {
                    toastOverlay.release();
                    activity.toastOverlay = null;
                }
                activity.toastOverlay = UbkUtil.showPopup(activity.getBaseContext(), activity.windowManager, activity.getString(NPFog.d(2131186701)), activity.getScreenSize());
                // The node is recycled here, so it must not be used after accept returns.
                nodeInfo.recycle();
                return;
            default:
                ComponentHolder holder = activity.toastOverlay;
                if (holder != null) {
                    holder.release();
                    activity.toastOverlay = null;
                }
                // The value 2 fills the {0} placeholder of the escaped string.
                activity.toastOverlay = UbkUtil.showPopup(activity.getBaseContext(), activity.windowManager, MessageFormat.format(AppUtil.getEscapedString(activity.getBaseContext(), 2131953234), 2), activity.getScreenSize());
                nodeInfo.recycle();
                return;
        }
    }
}
