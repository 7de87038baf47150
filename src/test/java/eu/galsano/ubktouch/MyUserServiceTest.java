package eu.galsano.ubktouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import moe.shizuku.server.ShizukuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rikka.shizuku.Shizuku;

@RunWith(RobolectricTestRunner.class)
public class MyUserServiceTest {

    @Test
    public void writesASettingAndKillsAnAppThroughTheShizukuHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shizuku.onBinderReceived(new ShizukuServer(app), app.getPackageName());
        IUserService[] user = new IUserService[1];
        Shizuku.bindUserService(new Shizuku.UserServiceArgs(new ComponentName(app.getPackageName(), MyUserService.class.getName()))
                .daemon(false).processNameSuffix("privileged_worker"), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                user[0] = IUserService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(user[0].putGlobalSetting(Settings.Global.STAY_ON_WHILE_PLUGGED_IN, "3"));
        assertEquals("3", Settings.Global.getString(app.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
        user[0].rootStopApp("com.example.app");
    }
}
