package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityUtilsTest {

    /** Services the system reports enabled, each "package/name". */
    static void enabled(String... services) {
        List<AccessibilityServiceInfo> list = new ArrayList<>();
        for (String service : services) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.serviceInfo = new ServiceInfo();
            resolveInfo.serviceInfo.packageName = service.split("/")[0];
            resolveInfo.serviceInfo.name = service.split("/")[1];
            AccessibilityServiceInfo info = new AccessibilityServiceInfo();
            info.setResolveInfo(resolveInfo);
            list.add(info);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabledAccessibilityServiceList(list);
    }

    @Test
    public void enablingKeepsTheOtherServicesAndDisablingRemovesOnlyThisOne() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        PermissionState state = new PermissionState();
        state.load(app);
        PermissionSnapshot permissions = new PermissionSnapshot(state);
        boolean[] results = new boolean[3];

        enabled("com.other/com.other.Reader");
        AccessibilityUtils.enableAccessibilityService(permissions, 1, app, ok -> results[0] = ok, true);
        assertEquals("com.other/com.other.Reader:eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService:",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));

        // already enabled under the short name: not added a second time
        enabled("com.other/com.other.Reader", "eu.galsano.ubktouch/.service.AccessibleService");
        AccessibilityUtils.enableAccessibilityService(permissions, 1, app, ok -> results[1] = ok, true);
        assertEquals("com.other/com.other.Reader:eu.galsano.ubktouch/.service.AccessibleService:",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));

        AccessibilityUtils.disableAccessibilityService(permissions, 1, app, ok -> results[2] = ok);
        assertEquals("com.other/com.other.Reader:",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));
        assertTrue(results[0] && results[1] && results[2]);
    }
}
