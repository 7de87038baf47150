package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import eu.galsano.ubktouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionsFragmentTest {

    @Test
    public void optionalPermissionsShowTheirStateAndAskForIt() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionSettingsFragment permissions = PermissionSettingsFragmentTest.open();
        permissions.findPreference("MENU_OPTIONAL_PERMISSIONS_PREF").performClick();
        PermissionSettingsFragmentTest.settle();
        PermissionsFragment page = (PermissionsFragment) permissions.getParentFragmentManager()
                .findFragmentById(permissions.getId());
        assertEquals(app.getString(R.string.permission_not_granted), page.findPreference("CALL_PERMISSION_PREF").getSummary());

        PermissionSettingsFragmentTest.tap(page, "SYSTEM_WRITE_PERMISSION_PREF", R.id.icon_d);
        Intent settings = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        PermissionSettingsFragmentTest.tap(page, "CALL_PERMISSION_PREF", R.id.icon_d);
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(page.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onResume();
        assertEquals(app.getString(R.string.permission_granted), page.findPreference("CALL_PERMISSION_PREF").getSummary());
    }
}
