package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import eu.galsano.ubktouch.IRootService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RootServiceManager;

@RunWith(RobolectricTestRunner.class)
public class MyRootServiceTest {

    // Kill-app (killApp, rootStopApp) runs `am force-stop` through MyRootService's own `sh -c`
    // (runShell): no test calls it, as it would run a shell command on this machine.
    @Test
    public void theRootHostBindsAndAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RootServiceManager.bind2(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        IRootService root = RootServiceManager.rootService;

        assertTrue(root.ping());
    }
}
