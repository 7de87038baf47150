package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AccessibleServiceBlockPhysicalButtonsTest {

    private static KeyEvent down(int code) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, code);
    }

    @Test
    public void swallowsSystemKeysOnlyWhileEnabled() {
        ServiceController<AccessibleServiceBlockPhysicalButtons> controller =
            Robolectric.buildService(AccessibleServiceBlockPhysicalButtons.class,
                new Intent("ENABLE_SERVICE_BLOCK_PHYSICAL_BUTTONS")).create().startCommand(0, 1);
        AccessibleServiceBlockPhysicalButtons service = controller.get();

        assertTrue(service.onKeyEvent(down(KeyEvent.KEYCODE_HOME)));
        assertTrue(service.onKeyEvent(down(KeyEvent.KEYCODE_BACK)));
        assertTrue(service.onKeyEvent(down(KeyEvent.KEYCODE_APP_SWITCH)));
        assertFalse(service.onKeyEvent(down(KeyEvent.KEYCODE_VOLUME_UP)));

        controller.withIntent(new Intent("DISABLE_SERVICE_BLOCK_PHYSICAL_BUTTONS")).startCommand(0, 2);
        assertFalse(service.onKeyEvent(down(KeyEvent.KEYCODE_HOME)));

        controller.withIntent(new Intent("ENABLE_SERVICE_BLOCK_PHYSICAL_BUTTONS")).startCommand(0, 3);
        controller.withIntent(new Intent()).startCommand(0, 4);
        assertFalse("an intent with no action turns blocking off", service.onKeyEvent(down(KeyEvent.KEYCODE_BACK)));
    }
}
