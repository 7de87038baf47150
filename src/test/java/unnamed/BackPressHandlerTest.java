package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

@RunWith(RobolectricTestRunner.class)
public class BackPressHandlerTest {

    @Test
    public void backFromSubPagesCountsTowardTheReviewPromptWithoutAPlayService() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start();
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
