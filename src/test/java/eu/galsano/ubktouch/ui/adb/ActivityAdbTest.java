package eu.galsano.ubktouch.ui.adb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;


import eu.galsano.ubktouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdbFirstSlideFragment;
import unnamed.AdbLastSlideFragment;
import unnamed.PermissionSettingsFragment;
import unnamed.PermissionSettingsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdbTest {

    @Test
    public void adbButtonOfPermissionsPageOpensTheGuideAndItsButtonTurnsThePage() {
        // without the secure permission, the row shows the ADB command page
        PermissionSettingsFragment page = PermissionSettingsFragmentTest.open();
        PermissionSettingsFragmentTest.tap(page, "SECURE_PERMISSION_PREF", R.id.icon_d);
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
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
