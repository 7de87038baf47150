package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertNotNull;

import androidx.preference.PreferenceFragmentCompat;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgesSettingsFragmentTest {

    @Test
    public void debugLogOnAddsLogEntryToMainPage() {
        PreferencesUtil.writePreference(null, "LOG_ENABLE", true, false);
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        assertNotNull(main.findPreference("MENU_LOG"));
    }
}
