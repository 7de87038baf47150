package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * One listener class with two behaviours chosen by kind. Both return false, so the view still
 * handles the touch.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) target;
                // Action 1 is ACTION_UP.
                if (event.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - exposedDropdownMenuDelegate.lastTouchTime;
                    // A release within 300 ms of the last one keeps dropdownTouched set. An older
                    // release, or a negative gap, clears it first.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        exposedDropdownMenuDelegate.dropdownTouched = false;
                    }
                    exposedDropdownMenuDelegate.showHideDropdown();
                    exposedDropdownMenuDelegate.dropdownTouched = true;
                    exposedDropdownMenuDelegate.lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
            default:
                RecentAppsController recentAppsController = (RecentAppsController) target;
                // With no apps, any touch closes the window. Otherwise only ACTION_OUTSIDE (4)
                // closes it.
                if (recentAppsController.apps.isEmpty()) {
                    recentAppsController.removeWindowView();
                } else if (event.getActionMasked() == 4) {
                    recentAppsController.removeWindowView();
                }
                return false;
        }
    }
}
