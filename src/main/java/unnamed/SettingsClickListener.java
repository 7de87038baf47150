/*
 * Handles clicks on the settings screen's navigation controls, choosing the step by the action
 * code given at construction. Code 0 opens the drawer. Codes 1 and 2 return to the root settings
 * screen. Code 3 swaps the stored theme against the current night mode, and code 4 queries the pro
 * purchase. Any other code applies the navigation header switch to the app-start setting. Codes 1,
 * 2, 4 and the default close the drawer when done.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.EnumSet;
import java.util.Map;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ActivitySettingsMain activity;

    public SettingsClickListener(ActivitySettingsMain activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.drawerLayout.open();
                return;
            }
            case 1: {
                ActivitySettingsMain activity = this.activity;
                EnumSet toExclude = ActivitySettingsMain.excludedSettings;
                // Search is closed first, then the fragment stack is popped to its root and the
                // drawer is closed.
                activity.closeSearch();
                activity.fragmentStack.popToRoot();
                activity.drawerLayout.close();
                return;
            }
            case 2: {
                ActivitySettingsMain activity = this.activity;
                EnumSet toExclude = ActivitySettingsMain.excludedSettings;
                // Same steps as case 1.
                activity.closeSearch();
                activity.fragmentStack.popToRoot();
                activity.drawerLayout.close();
                return;
            }
            case 3: {
                // Switch the theme to the opposite of the current night mode
                int nightModeFlags = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                ActivitySettingsMain activity = this.activity;
                Map cache = AppUtil.transparencyCache;
                // Light mode (NIGHT_NO) stores THEME_UI value 2 and dark mode stores 1, and each
                // passes the same value to setOrientationMode. Any other night-mode value, such as
                // undefined, changes nothing.
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        PreferencesUtil.setPreference(activity, AppSettings.THEME_UI, 2);
                        AppUtil.setOrientationMode(2);
                        return;
                    case Configuration.UI_MODE_NIGHT_YES:
                        PreferencesUtil.setPreference(activity, AppSettings.THEME_UI, 1);
                        AppUtil.setOrientationMode(1);
                        return;
                }
                return;
            }
            case 4: {
                ActivitySettingsMain activity = this.activity;
                // Starts the purchase query, then closes the drawer.
                activity.queryProPurchase();
                activity.drawerLayout.close();
                return;
            }
            default: {
                ActivitySettingsMain activity = this.activity;
                // When the header switch is checked, app start is enabled. When it is unchecked,
                // FALSE is stored both in userChoiceApplied and in the APP_START_USER_CHOICE
                // preference, startUserChoice is cleared and the accessibility service is stopped.
                if (activity.navHeadSwitch.isChecked()) {
                    activity.enableAppStart();
                } else {
                    Boolean choice = activity.userChoiceApplied = Boolean.FALSE;
                    activity.startUserChoice = false;
                    PreferencesUtil.writePreference(null, "APP_START_USER_CHOICE", choice, false);
                    AccessibilityUtils.stopAccessibleService(activity, false);
                }
                activity.drawerLayout.close();
                return;
            }
        }
    }
}
