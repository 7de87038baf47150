/*
 * Touch listener whose kind field would select a behaviour; every kind reaches the single default
 * branch, which treats target as a RecentAppsController.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default:
                // Any value of kind lands here, so target must be a RecentAppsController or the
                // cast throws ClassCastException.
                RecentAppsController recentAppsController = (RecentAppsController) target;
                // The window view is removed on any touch when no apps are listed, and otherwise
                // only on a touch outside the window (ACTION_OUTSIDE).
                if (recentAppsController.apps.isEmpty()) {
                    recentAppsController.removeWindowView();
                } else if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                    recentAppsController.removeWindowView();
                }
                // Returns false in every case, so the touch is never consumed here.
                return false;
        }
    }
}
