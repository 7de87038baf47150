/*
 * Static helpers that set a PopupWindow's enter or exit Transition by forwarding directly to the
 * matching PopupWindow setter.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions {
    public static void applyExitTransition(PopupWindow window, Transition exitTransition) {
        window.setExitTransition(exitTransition);
    }

    // Sets enter transition of the popup window
    public static void applyEnterTransition(PopupWindow window, Transition enterTransition) {
        window.setEnterTransition(enterTransition);
    }
}
