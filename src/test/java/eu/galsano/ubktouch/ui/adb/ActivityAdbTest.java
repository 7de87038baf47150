package eu.galsano.ubktouch.ui.adb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdbFirstSlideFragment;
import unnamed.AdbLastSlideFragment;
import unnamed.PermissionSettingsFragment;
import unnamed.PreferencesUtil;
import unnamed.SettingsPage;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdbTest {

    @Test
    public void adbButtonOfPermissionsPageOpensTheGuideAndItsButtonTurnsThePage() {
        PreferencesUtil.setPreference(RuntimeEnvironment.getApplication(), AppSettings.TUTO_DONE, Boolean.TRUE);
        ActivitySettingsMain main = Robolectric.buildActivity(ActivitySettingsMain.class).setup().get();
        main.navigateTo(SettingsPage.SETTINGS_PERMISSIONS, false);
        shadowOf(Looper.getMainLooper()).idle();
        PermissionSettingsFragment page = (PermissionSettingsFragment) main.fragmentStack.currentFragment();
        RecyclerView list = page.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition("SECURE_PERMISSION_PREF");
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon_d).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAdb.class.getName(), started.getComponent().getClassName());

        ActivityAdb adb = Robolectric.buildActivity(ActivityAdb.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, adb.binding.viewPager.getAdapter().getCount());
        ((AdbFirstSlideFragment) adb.tabFragments.get(0)).paneBinding.primaryButton.performClick();
        assertEquals(1, adb.binding.viewPager.getCurrentItem());

        // The last slide copies the grant command and says so.
        adb.binding.viewPager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((AdbLastSlideFragment) adb.tabFragments.get(5)).paneBinding.primaryButton.performClick();
        ClipboardManager clipboard = adb.getSystemService(ClipboardManager.class);
        assertEquals("adb shell pm grant eu.galsano.ubktouch android.permission.WRITE_SECURE_SETTINGS",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Command copied", ShadowToast.getTextOfLatestToast());
    }
}
