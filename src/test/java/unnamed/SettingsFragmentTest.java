package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.lastService;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.pick;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens the misc page from the drawer, then one of its sub pages. */
    static PreferenceFragmentCompat openMisc(ActivitySettingsMain activity, String subPageKey) {
        PreferenceFragmentCompat misc = pick(activity, ViewIds4.navigation_settings_misc);
        if (subPageKey == null) return misc;
        misc.findPreference(subPageKey).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
    }

    @Test
    public void vibrationFollowSystemIsStoredAndReachesService() {
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat vibration = openMisc(activity, "MENU_MISC_VIBRATION_MENU_PREF");
        assertTrue(vibration instanceof VibrationSettingsFragment);
        String key = AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey();
        vibration.findPreference(key).callChangeListener(true);
        assertTrue(Prefs.readBoolean(key, false));
        assertTrue(lastService(activity, key).getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false));
    }

    @Test
    public void languageChangeAppliesLocaleAndReachesService() {
        ActivitySettingsMain activity = start();
        Preference language = openMisc(activity, null).findPreference(AppSettings.LANGUAGE.getKey());
        language.callChangeListener("pt-rBR");
        assertEquals("pt-BR", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Intent sent = lastService(activity, "eu.galsano.accessibilityservice.action.ACTION_UPDATE_LANGUAGE");
        assertEquals("pt-rBR", sent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"));
    }
}
