package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrampolineActivityTest {

    private static Intent trampoline(Intent target) {
        return new Intent(RuntimeEnvironment.getApplication(), TrampolineActivity.class)
            .putExtra("target_intent", target);
    }

    @Test
    public void opensTheAppInfoScreenAndRefusesOwnPrivateActivities() {
        AccessibleService service = AccessibleServiceTest.connectedService();
        service.onStartCommand(new Intent("eu.galsano.accessibilityservice.action.SHOW_INFORMATION_SCREEN")
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", "com.example.app"), 0, 1);
        Intent fromService = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrampolineActivity activity = Robolectric.buildActivity(TrampolineActivity.class, fromService).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("com.example.app", started.getData().getSchemeSpecificPart());
        assertTrue(activity.isFinishing());

        Intent own = new Intent().setComponent(new ComponentName(activity, TrampolineActivity.class));
        TrampolineActivity second = Robolectric.buildActivity(TrampolineActivity.class, trampoline(own)).setup().get();
        assertNull("an unexported activity of this app is not started", shadowOf(second).getNextStartedActivity());
    }
}
