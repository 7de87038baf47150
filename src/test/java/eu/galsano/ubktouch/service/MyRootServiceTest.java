package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import eu.galsano.ubktouch.IRootService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RootServiceClient;

@RunWith(RobolectricTestRunner.class)
public class MyRootServiceTest {

    @Test
    public void writesASettingThroughTheRootHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IRootService[] root = new IRootService[1];
        RootServiceClient.bind(new Intent(app, MyRootService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                root[0] = IRootService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(root[0].ping());
        assertTrue(root[0].putGlobalSetting(Settings.Global.STAY_ON_WHILE_PLUGGED_IN, "3"));
        assertEquals("3", Settings.Global.getString(app.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
    }
}
