package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.lastService;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.pick;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;

import androidx.preference.PreferenceFragmentCompat;
import org.robolectric.RuntimeEnvironment;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TriggerSettingsFragmentTest {

    @Test
    public void drawerEntryOpensTriggerWithPreviewAndSwitchReachesService() {
        PreferencesUtil.addTrigger(RuntimeEnvironment.getApplication(), 0, Gravity.LEFT);
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat page = pick(activity, ViewIds4.navigation_settings_edge);
        assertTrue(page instanceof TriggerSettingsFragment);
        // the service shows the trigger being edited (live preview)
        lastService(activity, "eu.galsano.accessibilityservice.action.ACTION_SHOW_TRIGGER_UI_SETTINGS0");

        String key = AppSettings.EDGE_SWITCH.getKey() + 0;
        page.findPreference(key).callChangeListener(false);
        assertFalse(PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, 0));
        Intent sent = lastService(activity, key);
        assertFalse(sent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true));
    }
}
