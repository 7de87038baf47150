package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgesSettingsFragmentTest {

    @Test
    public void debugLogOnAddsLogEntryToMainPageAndItsSectionRowsOpenTheirPages() {
        PreferencesUtil.writePreference(null, "LOG_ENABLE", true, false);
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        assertNotNull(main.findPreference("MENU_LOG"));

        // A section row of the hub opens its page.
        main.findPreference("MENU_SLIDERS_PREF").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragmentStack.currentFragment() instanceof SliderSettingsFragment);
    }
}
