package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;

import java.util.ArrayList;
import java.util.List;

public final class CompatHelper {

    /**
     * The ids of the enabled services, other apps' first, with this app's service (serviceId)
     * once at the end; aliasId is the short form of the same id.
     */
    public static ArrayList<String> collectAccessibilityServices(List<AccessibilityServiceInfo> enabled, String serviceId, String aliasId) {
        ArrayList<String> ids = new ArrayList<>();
        for (AccessibilityServiceInfo info : enabled) {
            String id = info.getId();
            if (id != null && !id.equals(serviceId) && !id.equals(aliasId) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        ids.add(serviceId);
        return ids;
    }
}
