package eu.galsano.ubktouch.ui.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoggedActionType;
import unnamed.Analytics;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class TimeSavedActivityTest {

    @Test
    public void statsEntryChartsTwoLoggedActions() throws Exception {
        Analytics.defaultInstance = null;
        Analytics log = Analytics.getDefaultInstance(RuntimeEnvironment.getApplication());
        log.logEvent(LoggedActionType.LAUNCH_APP);
        log.logEvent(LoggedActionType.CURSOR);
        log.flush();
        ((ExecutorService) log.second).submit(() -> { }).get();

        ActivitySettingsMain main = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(main, ViewIds4.navigation_settings_misc).findPreference("STATS_PREF").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeSavedActivity.class.getName(), started.getComponent().getClassName());

        TimeSavedActivity stats = Robolectric.buildActivity(TimeSavedActivity.class, started).setup().get();
        for (int i = 0; i < 50 && stats.binding.pieChart.getData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One slice a category, each of one action.
        assertEquals(2, stats.binding.pieChart.getData().dataSets.get(0).entries.size());
        assertEquals(2f, stats.binding.pieChart.getData().getValueSum(), 0f);
    }

    @Test
    public void timeSavedShowsItsTwoLargestUnitsAndZeroSecondsUnderASecond() {
        TimeSavedActivity stats = Robolectric.buildActivity(TimeSavedActivity.class).setup().get();
        assertEquals("1 h 2 min", stats.formatDuration(3_725_000L));
        assertEquals("1 d 1 h", stats.formatDuration(90_061_000L));
        assertEquals("0 s", stats.formatDuration(999L));
    }
}
