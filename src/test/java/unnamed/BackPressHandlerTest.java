package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackPressHandlerTest {

    @Test
    public void backFromSubPagesCountsTowardTheReviewPromptWithoutAPlayService() {
        PreferencesUtil.setPreference(RuntimeEnvironment.getApplication(), AppSettings.TUTO_DONE, Boolean.TRUE);
        ActivitySettingsMain main = Robolectric.buildActivity(ActivitySettingsMain.class).setup().get();
        for (int i = 0; i < 6; i++) {
            main.navigateTo(i % 2 == 0 ? SettingsPage.SETTINGS_MISC : SettingsPage.SETTINGS_PERMISSIONS, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 6; i++) {
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, main.fragmentStack.tags.size());
        // The app is older than five days: every pop counted, and with no Play service there is
        // no review to launch.
        assertEquals(6, main.pendingCount);
        assertNull(main.reviewInfo);
    }
}
