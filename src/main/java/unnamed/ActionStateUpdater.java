/*
 * Runnable that sets a SwitchPreference's checked state, unchecking it when action is 0 and
 * checking it for any other value.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreference;

public final class ActionStateUpdater implements Runnable {
    public ActionStateUpdater(Fragment fragment, SwitchPreference preference, int action) {
        this.action = action;
        this.fragment = fragment;
        this.preference = preference;
    }

    public final int action;
    public final Fragment fragment;
    public final SwitchPreference preference;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The isAdded check skips the update once the fragment is detached, for example
                // when the runnable was posted and runs after the screen closed.
                if (fragment.isAdded()) {
                    preference.setChecked(false);
                }
                return;
            default:
                if (fragment.isAdded()) {
                    preference.setChecked(true);
                }
                return;
        }
    }
}
