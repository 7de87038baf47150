package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.R;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EdgesSettingsFragmentTest {

    @Test
    public void debugLogOnAddsLogEntryToMainPageItsEdgeListAddsATriggerAndItsSectionRowsOpenTheirPages() {
        Prefs.store.removeValuesForKeys(Prefs.store.allKeys()); // no triggers left by other tests
        PreferencesUtil.writePreference(null, "LOG_ENABLE", true, false);
        TriggerSettingsFragmentTest.addEnabledTrigger();
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        assertNotNull(main.findPreference("MENU_LOG"));

        // With Pro, the edge list's add button puts a trigger on the free edge the user picks.
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            RecyclerView list = main.getListView();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            list.findViewById(R.id.actions_add_trigger).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            assertEquals(2, PreferencesUtil.getMenuPrefs(true).size());
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }

        // A section row of the hub opens its page.
        main.findPreference("MENU_SLIDERS_PREF").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragmentStack.currentFragment() instanceof SliderSettingsFragment);
    }
}
