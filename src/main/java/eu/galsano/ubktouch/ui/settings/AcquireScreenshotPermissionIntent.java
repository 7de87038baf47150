package eu.galsano.ubktouch.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import unnamed.ServiceState;
import unnamed.BaseAccessibleService;

/**
 * Exists only to ask for screen capture consent and pass the granted result to the running
 * accessibility service; it finishes after any result.
 */
public class AcquireScreenshotPermissionIntent extends Activity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            final Intent resultIntent = (Intent) data.clone();

            ServiceState accessibilityService =
                    (ServiceState) BaseAccessibleService.instance;
            if (resultIntent.getExtras() != null) {
                // The stored value is left unchanged when the result carries no extras.
                accessibilityService.projectionIntent = resultIntent;
            }
        }

        // Reached for every result, including a cancelled request or another request code.
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(null);

        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1);
    }
}
