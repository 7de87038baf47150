/*
 * A BiConsumer whose action is picked by the kind code given at construction. Kind 0 treats the
 * target as an AccessibilityNodeInfo and recycles it. Any other kind treats the target as an
 * AccessibilityService and sets its notificationTimeout to 200 ms. Both branches ignore the value
 * and the Throwable passed in, so they run the same way whether the earlier step succeeded or
 * failed.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.function.BiConsumer;

public final class AccessibilityCallback implements BiConsumer {
    public final int kind;
    public final Object target;

    public AccessibilityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value, Object second) {
        switch (this.kind) {
            case 0: {
                AccessibilityNodeInfo holder = (AccessibilityNodeInfo) this.target;
                Void ignored = (Void) value;
                Throwable error = (Throwable) second;
                holder.recycle();
                break;
            }
            default: {
                AccessibilityService target = (AccessibilityService) this.target;
                Void result = (Void) value;
                Throwable error = (Throwable) second;
                // The info is read, changed and handed back, because only setServiceInfo applies
                // the new timeout to the service.
                AccessibilityServiceInfo info = target.getServiceInfo();
                info.notificationTimeout = 200L;
                target.setServiceInfo(info);
                break;
            }
        }
    }
}
