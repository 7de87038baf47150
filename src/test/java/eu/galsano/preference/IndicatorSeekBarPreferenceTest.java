package eu.galsano.preference;

import static org.junit.Assert.assertEquals;


import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class IndicatorSeekBarPreferenceTest {

    /** Dragging a vibration period's seek bar stores the value the user let go at. */
    @Test
    public void draggedValueIsStoredOnRelease() {
        ActivitySettingsMain activity = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(activity, ViewIds4.navigation_settings_misc).findPreference("MENU_MISC_VIBRATION_MENU_PREF").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        RecyclerView list = page.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        IndicatorSeekBarPreference pref = page.findPreference("MENU_LONG_PRESS_VIBRATE_PERIOD_PREF");
        int row = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(pref.getKey());
        IndicatorSeekBar bar = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.seekbar);
        bar.setProgress(40f);
        bar.onStartTrackingTouch(bar);
        bar.onProgressChanged(bar, bar.getProgress(), true);
        bar.onStopTrackingTouch(bar);

        assertEquals(40, pref.getSharedPreferences().getInt("MENU_LONG_PRESS_VIBRATE_PERIOD_PREF", -1));
    }
}
