package unnamed;

import android.content.ComponentName;
import android.content.Intent;

/** Screens where some makers let the user keep an app running in the background. */
public abstract class ProtectedAppIntents {
    public static final Intent[] intents = {
            component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            component("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"),
    };

    public static Intent component(String pkg, String cls) {
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }
}
