package eu.galsano.ubktouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;
import eu.galsano.ubktouch.service.ShizukuBridgeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moe.shizuku.server.ShizukuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class MyUserServiceTest {

    /** The system's activity manager as the worker reaches it: records the packages it stops. */
    public static final class ActivityManagerRecorder extends IActivityManager.Default {
        public final List<String> stopped = new ArrayList<>();

        @Override
        public void forceStopPackage(String packageName, int userId) {
            stopped.add(packageName);
        }
    }

    @Test
    public void theServiceKillsAnAppThroughTheBridgeAndTheWorker() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManagerRecorder activityManager = new ActivityManagerRecorder();
        ShadowServiceManager.addBinderService(Context.ACTIVITY_SERVICE, IActivityManager.class, activityManager);
        Shizuku.onBinderReceived(new ShizukuServer(app), app.getPackageName());
        // the bridge takes Shizuku's binder from the app's binder provider and binds the worker
        ShizukuBridgeService bridge = Robolectric.buildService(ShizukuBridgeService.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bridge.shizukuClient);
        Intent bind = new Intent(app, ShizukuBridgeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), bridge.onBind(bind));

        AccessibleService service = AccessibleServiceTest.connectedService();
        Intent kill = new Intent("eu.galsano.accessibilityservice.action.ACTION_KILL_APP_SHIZUKU")
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", "com.example.app");
        // no worker yet: the service binds the bridge and Shizuku's worker, and drops this request
        service.onStartCommand(kill, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        service.onStartCommand(kill, 0, 2);

        assertEquals(Collections.singletonList("com.example.app"), activityManager.stopped);
    }
}
