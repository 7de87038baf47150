package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import eu.galsano.ubktouch.service.AccessibleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import eu.galsano.ubktouch.service.AccessibleServiceTest;

@RunWith(RobolectricTestRunner.class)
public class AcquireScreenshotPermissionIntentTest {

    private static ShadowActivity.IntentForResult askConsent(AcquireScreenshotPermissionIntent activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("the capture consent dialog is asked for", request.requestCode == 1);
        return request;
    }

    @Test
    public void aGrantedConsentReachesTheServiceAndARefusalLeavesItUnset() {
        AccessibleService service = AccessibleServiceTest.connectedService();

        AcquireScreenshotPermissionIntent refused =
                Robolectric.buildActivity(AcquireScreenshotPermissionIntent.class).setup().get();
        shadowOf(refused).receiveResult(askConsent(refused).intent, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());
        assertNull(service.projectionIntent);

        AcquireScreenshotPermissionIntent granted =
                Robolectric.buildActivity(AcquireScreenshotPermissionIntent.class).setup().get();
        Intent consent = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", "token");
        shadowOf(granted).receiveResult(askConsent(granted).intent, Activity.RESULT_OK, consent);
        assertTrue(granted.isFinishing());
        assertEquals("token", service.projectionIntent.getStringExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION"));
    }
}
