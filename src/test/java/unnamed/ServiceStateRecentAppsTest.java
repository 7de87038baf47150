package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;
import eu.galsano.ubktouch.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceStateRecentAppsTest {

    private static void installApp(AccessibleService service, String pkg) {
        ShadowPackageManager packages = shadowOf(service.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            packages.addIntentFilterForActivity(main, launcher);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app comes to the front: the window-state event the system sends the service. */
    private static void bringToFront(AccessibleService service, String pkg) throws InterruptedException {
        int before = service.recentApps.size();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".MainActivity");
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        window.setPackageName(pkg);
        window.setClassName("android.widget.FrameLayout");
        shadowOf(event).setSourceNode(window);
        service.onAccessibilityEvent(event);
        // The service checks the package on a thread of its own.
        for (int i = 0; i < 200 && service.recentApps.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachAppBroughtToFrontIsRecordedAltTabSwitchesToThePreviousOneAndOneCanBeRemoved() throws Exception {
        AccessibleService service = AccessibleServiceTest.connectedService();
        installApp(service, "com.example.mail");
        installApp(service, "com.example.maps");

        bringToFront(service, "com.example.mail");
        bringToFront(service, "com.example.maps");
        assertEquals(2, service.recentApps.size());

        service.onStartCommand(new Intent(service, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ALT_TAB"), 0, 1);
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals("com.example.mail", started.getComponent().getPackageName());

        service.onStartCommand(new Intent(service, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_REMOVE_FROM_RECENT_APPS")
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", new AppOpsEntry("com.example.maps")), 0, 2);
        assertEquals(1, service.recentApps.size());
    }

    @Test
    public void anAppOnTheRecentsBlacklistIsNotRecorded() throws Exception {
        AccessibleService service = AccessibleServiceTest.connectedService();
        installApp(service, "com.example.bank");
        PreferencesUtil.addToBlacklist(service, "com.example.bank", "RECENT_APPS_BLACKLISTED_PREF");
        AccessibleServiceTest.deliver(service);
        bringToFront(service, "com.example.bank");
        assertEquals(0, service.recentApps.size());
    }

    @Test
    public void previousAppSkipsTheAppInFrontAndSaysWhenNoOtherIsLeft() throws Exception {
        AccessibleService service = AccessibleServiceTest.connectedService();
        installApp(service, "com.example.mail");
        bringToFront(service, "com.example.mail");
        assertEquals(1, service.recentApps.size());

        service.onStartCommand(new Intent(service, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ALT_TAB"), 0, 1);
        assertNull(shadowOf(service).getNextStartedActivity());
        assertEquals(service.getString(R.string.toast_app_previous), ShadowToast.getTextOfLatestToast());
    }
}
