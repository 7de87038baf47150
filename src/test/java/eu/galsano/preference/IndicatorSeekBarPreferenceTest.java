package eu.galsano.preference;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.galsano.ubktouch.R;

@RunWith(RobolectricTestRunner.class)
public class IndicatorSeekBarPreferenceTest {

    public static class Page extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_misc_vibration_menu, rootKey);
        }
    }

    /** Dragging a vibration period's seek bar stores the value the user let go at. */
    @Test
    public void draggedValueIsStoredOnRelease() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        IndicatorSeekBarPreference pref = page.findPreference("MENU_LONG_PRESS_VIBRATE_PERIOD_PREF");
        // The period is the first row of the page.
        IndicatorSeekBar bar = list.getChildAt(0).findViewById(R.id.seekbar);
        bar.setProgress(40f);
        bar.onStartTrackingTouch(bar);
        bar.onProgressChanged(bar, bar.getProgress(), true);
        bar.onStopTrackingTouch(bar);

        assertEquals(40, pref.getSharedPreferences().getInt("MENU_LONG_PRESS_VIBRATE_PERIOD_PREF", -1));
    }
}
