package eu.galsano.ubktouch.service;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.view.accessibility.AccessibilityManager;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActionSource;
import unnamed.AppInfoLoader;
import unnamed.AppMenuAction;
import unnamed.ExperimentBuckets;
import unnamed.GraphicUtil;
import unnamed.StringResources;
import unnamed.TriggerSettingsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class AccessibleServiceTest {

    /** The service as the system runs it once the user has enabled it in the accessibility settings. */
    public static AccessibleService connectedService() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = app.getPackageName();
        resolveInfo.serviceInfo.name = AccessibleService.class.getName();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setResolveInfo(resolveInfo);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        AccessibleService service = Robolectric.buildService(AccessibleService.class).create().get();
        service.onServiceConnected();
        deliver(service);
        return service;
    }

    /** Hands the intents the program started for the service to it, as Android would. */
    public static void deliver(AccessibleService service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (AccessibleService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    @Test
    public void startsAndStopsFromTheDrawerSwitchTheTileAndTheShortcuts() {
        AccessibleService service = connectedService();
        assertTrue(service.running);
        ActivitySettingsMain activity = Robolectric.buildActivity(ActivitySettingsMain.class).setup().get();
        deliver(service);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the drawer switch shows the running service", activity.navHeadSwitch.isChecked());

        activity.navHeadSwitch.performClick();
        deliver(service);
        assertFalse(service.running);

        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START")).setup();
        deliver(service);
        assertTrue(service.running);
        UbkTileService tile = Robolectric.buildService(UbkTileService.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        tile.onClick();
        deliver(service);
        assertFalse(service.running);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        tile.onClick();
        deliver(service);
        assertTrue(service.running);

        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP")).setup();
        deliver(service);
        assertFalse(service.running);
    }

    @Test
    public void aStartWhileTheServiceIsNotListedAsEnabledListsItAndRuns() {
        AccessibleService service = connectedService();
        service.actionStop();
        shadowOf((AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .setEnabledAccessibilityServiceList(Collections.emptyList());
        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START")).setup();
        deliver(service);
        assertEquals("eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService:",
            Settings.Secure.getString(service.getContentResolver(), "enabled_accessibility_services"));
        assertTrue("the start goes on once the setting is written", service.running);
    }

    @Test
    public void closesItselfOnceAccessibilityAccessIsWithdrawn() {
        AccessibleService service = connectedService();
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        shadowOf((AccessibilityManager) service.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .setEnabledAccessibilityServiceList(Collections.emptyList());
        assertEquals("a service recreated without access is not recreated again",
            Service.START_NOT_STICKY, service.onStartCommand(null, 0, 3));
    }

    @Test
    public void menuActionsReachTheFramework() {
        AccessibleService service = connectedService();
        MenuActionNative.BACK.action(service, false, null);
        MenuActionNative.HOME.action(service, false, null);
        deliver(service);
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK, GLOBAL_ACTION_HOME), shadowOf(service).getGlobalActionsPerformed());

        AppMenuAction app = GraphicUtil.createPieActionApp(service,
            new CustomApplicationInfo("Example", "com.example.app", "com.example.app.Main"), 48, false);
        app.action(service, ExperimentBuckets.isPro(), null);
        assertNull("launching another app is a Pro action", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("This action is available in the Pro version", ShadowToast.getTextOfLatestToast());
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            app.action(service, ExperimentBuckets.isPro(), null);
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
        assertEquals(app.component, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void anAppItemRefusedForWantOfTheCallPermissionPostsTheNotification() {
        AccessibleService service = connectedService();
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // CALL_PHONE stays denied
        ActionSource item = AppInfoLoader.toPieActionApp(service,
            new CustomApplicationInfo("Dialer", "com.example.dialer", "com.example.dialer.Call"), 48, false);
        Context refusing = new ContextWrapper(service) {
            @Override
            public void startActivity(Intent intent) {
                throw new SecurityException("Permission Denial: starting Intent { act=android.intent.action.CALL } requires android.permission.CALL_PHONE");
            }
        };
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does: app items are Pro
        try {
            item.launch(refusing);
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
        assertEquals("Call permission not allowed", ShadowToast.getTextOfLatestToast());
        deliver(service);
        Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("Menu items that place calls need the phone permission. Tap to grant it.",
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void togglesTheNavigationBarFromTheShortcutAndTheTile() {
        AccessibleService service = connectedService();
        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_NBT")).setup();
        deliver(service);
        assertEquals(service.getString(R.string.nab_mode_r), ShadowToast.getTextOfLatestToast());

        service.actionStop();
        Robolectric.buildService(UbkNavBarTileService.class).create().get().onClick();
        deliver(service);
        assertEquals("hiding the bar needs the running service",
            service.getString(R.string.ubktouch_is_not_running), ShadowToast.getTextOfLatestToast());

        service.actionStart(true, true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            service.onStartCommand(new Intent("eu.galsano.accessibilityservice.action.ACTION_TOGGLE_NAVIGATION_BAR"), 0, 2);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertEquals("below Android 11 the bar is hidden through the immersive policy",
            "immersive.navigation=*", Settings.Global.getString(service.getContentResolver(), "policy_control"));

        // the hub's page: the mode switch needs the secure settings permission, the others keep their state
        ActivitySettingsMain hub = ActivitySettingsMainTest.start();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) hub.fragmentStack.currentFragment();
        PreferenceFragmentCompat navbar = TriggerSettingsFragmentTest.open(hub, main, "MENU_NAVBAR_PREF");
        navbar.findPreference("NAVBAR_MODE_PREF").performClick();
        assertEquals(service.getString(StringResources.write_secure_settings_permission_not_allowed), ShadowToast.getTextOfLatestToast());
        navbar.findPreference("SHOW_NAVBAR_KEYBOARD_PREF").performClick();
        TriggerSettingsFragmentTest.back(hub);
        navbar = TriggerSettingsFragmentTest.open(hub, main, "MENU_NAVBAR_PREF");
        assertTrue(((TwoStatePreference) navbar.findPreference("SHOW_NAVBAR_KEYBOARD_PREF")).isChecked());
    }

    @Test
    public void anUnknownIntentActionIsIgnoredAndTheServiceStaysUp() {
        AccessibleService service = connectedService();
        assertEquals(Service.START_STICKY,
            service.onStartCommand(new Intent("eu.galsano.accessibilityservice.action.NO_SUCH_ACTION"), 0, 2));
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 3));
        assertTrue(service.running);
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
    }
}
