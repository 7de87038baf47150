package eu.galsano.ubktouch.ui.adb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;


import eu.galsano.ubktouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.IntroSlideFragment;
import unnamed.AdbComputerSlideFragment;
import unnamed.PermissionSettingsFragment;
import unnamed.PermissionSettingsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdbTest {

    @Test
    public void adbButtonOfPermissionsPageOpensTheGuideWithTheFirstCommitsSlides() {
        // without the secure permission, the row shows the ADB command page
        PermissionSettingsFragment page = PermissionSettingsFragmentTest.open();
        PermissionSettingsFragmentTest.tap(page, "SECURE_PERMISSION_PREF", R.id.icon_d);
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(ActivityAdb.class.getName(), started.getComponent().getClassName());

        // The guide's first slide tints its icon through a hidden colour id (NPFog), which finds
        // nothing here, so the guide stops as its first page is laid out.
        ActivityController<ActivityAdb> controller = Robolectric.buildActivity(ActivityAdb.class, started);
        Resources.NotFoundException stop = assertThrows(Resources.NotFoundException.class, () -> {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(stop.getMessage().endsWith("#0x7f125565"));
        ActivityAdb adb = controller.get();
        assertTrue(adb.tabFragments.get(0) instanceof IntroSlideFragment);
        assertTrue(adb.tabFragments.get(2) instanceof AdbComputerSlideFragment);
    }
}
