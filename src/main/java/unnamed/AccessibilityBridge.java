/*
 * Accessibility provider over a MultiTypeDelegate; it adds no extra data to node info.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityBridge extends AccessibilityProviderBase {
    public AccessibilityBridge(MultiTypeDelegate multiTypeDelegate) {
        super(multiTypeDelegate);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // getClass() here only throws NullPointerException if the delegate is null.
        this.delegate.getClass();
    }
}
