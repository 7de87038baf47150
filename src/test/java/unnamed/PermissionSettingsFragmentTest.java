package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.MyUserService;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import java.time.Duration;

import moe.shizuku.server.ShizukuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsFragmentTest {

    static final String SERVICES = "eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService:";

    /** The permissions page as the user opens it from the launcher's drawer. */
    public static PermissionSettingsFragment open() {
        return (PermissionSettingsFragment) ActivitySettingsMainTest.pick(ActivitySettingsMainTest.start(), R.id.navigation_settings_permissions);
    }

    /** Taps one of a row's buttons on screen. */
    public static void tap(PreferenceFragmentCompat page, String key, int button) {
        View view = row(page, key).findViewById(button);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    /** A preference's row as shown on screen. */
    static View row(PreferenceFragmentCompat page, String key) {
        RecyclerView list = page.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static String enabledServices() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    }

    @Test
    public void showsTheStateAndGrantsWithTheSecurePermission() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionSettingsFragment page = open();
        assertEquals(app.getString(R.string.permission_not_granted), page.accessibilityButtons.getSummary());
        assertEquals(app.getString(R.string.permission_not_granted), page.secureButtons.getSummary());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        page.onResume();
        assertEquals(app.getString(R.string.permission_granted), page.secureButtons.getSummary());
        tap(page, "ACCESSIBLITY_PERMISSION_PREF", R.id.icon_a);
        confirm();
        assertEquals(SERVICES, enabledServices());
        assertEquals("1", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED));
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shizukuGrantReachesTheUserService() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo shizuku = new PackageInfo();
        shizuku.packageName = "moe.shizuku.privileged.api";
        shadowOf(app.getPackageManager()).installPackage(shizuku);
        Shizuku.onBinderReceived(new ShizukuServer(app), app.getPackageName());
        PermissionSettingsFragment page = open();
        ((SwitchPreference) page.findPreference(AppSettings.SHIZUKU_PERMISSION_SWITCH.getKey())).callChangeListener(true);
        tap(page, "ACCESSIBLITY_PERMISSION_PREF", R.id.icon_b);
        confirm();
        assertTrue(ShizukuUserServiceManager.getInstance().userService instanceof MyUserService);
        // the user service writes through the device's `settings` shell command, which this
        // machine lacks: the write is refused and the row says so
        assertEquals(app.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rootIsRefusedOnADeviceWithoutSu() throws Exception {
        PermissionSettingsFragment page = open();
        SwitchPreference root = page.findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
        assertFalse(root.callChangeListener(true));
        // the shell is asked for on RootShell.EXECUTOR; its answer comes back to the main thread
        for (int i = 0; i < 100 && page.permissionState.rootPermission; i++) {
            Thread.sleep(20);
            settle();
        }
        assertFalse(root.isChecked());
        assertFalse(page.permissionState.rootPermission);
        assertFalse(PreferencesUtil.getBooleanSetting(AppSettings.ROOT_PERMISSION_SWITCH));
    }

    @Test
    public void withoutTheSecurePermissionShizukuOrRootOnlyTheManualGrantIsOffered() {
        PermissionSettingsFragment page = open();
        View row = row(page, "ACCESSIBLITY_PERMISSION_PREF");
        for (int button : new int[] {R.id.icon_a, R.id.icon_b, R.id.icon_c}) {
            assertEquals(View.GONE, row.findViewById(button).getVisibility());
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon_d).getVisibility());
        // the locked keep-running switch says why
        row(page, AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.getKey()).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(StringResources.root_shizuku_or_write_secure_settings_permission_not_allowed),
                ShadowToast.getTextOfLatestToast());
        // the warning atop the page takes the manual way too
        row(page, "MENU_PERM_ACCESSIBILITY_PREF").performClick();
        settle();
        confirm();
        ActivitySettingsMainTest.started((ActivitySettingsMain) page.requireActivity(), Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}
