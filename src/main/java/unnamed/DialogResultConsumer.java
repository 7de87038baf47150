/*
 * Consumer that reacts to a result by replacing the service's popup and then recycling the stored
 * node info. The received object must be a PieActionItem or the cast fails, but its content does
 * not steer the outcome. Mode 0 shows a fixed string resource; any other mode shows a message
 * formatted with the argument 2.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.text.MessageFormat;
import java.util.function.Consumer;

import np.NPFog;

public final class DialogResultConsumer implements Consumer {
    public final int mode;
    public final BaseAccessibleService service;
    public final AccessibilityNodeInfo nodeInfo;

    public DialogResultConsumer(BaseAccessibleService service, AccessibilityNodeInfo nodeInfo, int mode) {
        this.mode = mode;
        this.service = service;
        this.nodeInfo = nodeInfo;
    }

    @Override
    public final void accept(Object obj) {
        PieActionItem pieAction = (PieActionItem) obj;
        switch (mode) {
            case 0:
                // Releasing and clearing the previous popup first keeps only one popup tracked on
                // the service.
                ComponentHolder toastOverlay = service.toastOverlay;
                if (toastOverlay != null) {
                    toastOverlay.release();
                    service.toastOverlay = null;
                }
                service.toastOverlay = UbkUtil.showPopup(service.getBaseContext(), service.windowManager, service.getString(NPFog.d(2131186701)), service.getScreenSize());
                // The node is recycled after the popup is shown, so it must not be touched
                // afterwards.
                nodeInfo.recycle();
                return;
            default:
                ComponentHolder holder = service.toastOverlay;
                if (holder != null) {
                    holder.release();
                    service.toastOverlay = null;
                }
                service.toastOverlay = UbkUtil.showPopup(service.getBaseContext(), service.windowManager, MessageFormat.format(AppUtil.getEscapedString(service.getBaseContext(), 2131953234), 2), service.getScreenSize());
                nodeInfo.recycle();
                return;
        }
    }
}
