package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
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
        Intent info = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", "com.example.app", null));
        TrampolineActivity activity = Robolectric.buildActivity(TrampolineActivity.class, trampoline(info)).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("com.example.app", started.getData().getSchemeSpecificPart());
        assertTrue(activity.isFinishing());

        Intent own = new Intent().setComponent(new ComponentName(activity, TrampolineActivity.class));
        TrampolineActivity second = Robolectric.buildActivity(TrampolineActivity.class, trampoline(own)).setup().get();
        assertNull("an unexported activity of this app is not started", shadowOf(second).getNextStartedActivity());
    }
}
