/*
 * Keeps a target view's accessibility importance in step with touch exploration. On each state
 * change, if the host's text view exists and has input type 0, the target is marked not important
 * while exploration is on and important while it is off.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final FadeTarget host;

    public TouchExplorationListener(FadeTarget host) {
        this.host = host;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        FadeTarget host = this.host;
        TextView text = host.textView;
        if (text != null) {
            // A text view with any input type set is left alone, as is a host without a text view.
            if (text.getInputType() != 0) return;
            int mode;
            // While touch exploration is on, the target is hidden from accessibility services
            if (enabled) {
                mode = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            } else {
                mode = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            }
            host.targetView.setImportantForAccessibility(mode);
        }
    }
}
