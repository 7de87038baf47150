package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Branch 0 of ViewTouchListener that nothing builds and that cannot compile here: the exposed
 * dropdown menu's touch handling, a copy of a material text-field internal whose delegate is
 * built nowhere in the project. Moved unchanged out of ViewTouchListener; this file stays out of
 * the build.
 */
public abstract class ViewTouchListenerOrphanBranches {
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
        }
    }
}
