/*
 * Runs one of two actions on a settings activity, picked by the integer passed in: mode 0 closes
 * the activity, and any other mode opens the about dialog over it.
 */
package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

public final class ActivityActionTask implements Runnable {
    public final int action;
    public final ActivitySettingsChooseAction activity;

    public ActivityActionTask(ActivitySettingsChooseAction activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Case 1 and the default branch do the same thing, so a mode such as 7 also shows the
        // about dialog instead of doing nothing.
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                int i2 = ActivitySettingsChooseAction.DEFAULT_INDEX;
                UbkUtil.showAboutDialog(activity);
                return;
            default:
                int i3 = ActivitySettingsChooseAction.DEFAULT_INDEX;
                UbkUtil.showAboutDialog(activity);
                return;
        }
    }
}
