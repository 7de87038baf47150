/*
 * Touch-exploration listener that acts on the stored view when exploration is turned on. The tag
 * chooses the behavior type: 0 treats it as HideBottomViewOnScrollBehavior, and any other value
 * treats it as HideViewOnScrollBehavior.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CoordinatorBehavior behavior;
    public final View view;
    public final int tag;

    public HideOnTouchExplorationListener(CoordinatorBehavior behavior, View view, int tag) {
        this.tag = tag;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        // The behavior must really be of the class that the tag selects, otherwise the cast throws
        // ClassCastException.
        switch (tag) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                int i = HideBottomViewOnScrollBehavior.j;
                // Acts only when exploration is being enabled and the behavior's f field equals 1;
                // when exploration is disabled, nothing happens.
                if (z && hideBottomViewOnScrollBehavior.f == 1) {
                    hideBottomViewOnScrollBehavior.p(view);
                    break;
                }
                break;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                if (z && hideViewOnScrollBehavior.f == 1) {
                    hideViewOnScrollBehavior.q(view);
                    break;
                }
                break;
        }
    }
}
