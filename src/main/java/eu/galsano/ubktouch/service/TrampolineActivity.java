/*
 * Acts as a one-shot hop that launches an intent handed to it and then disappears. onCreate passes
 * the target through isLaunchable, which strips the URI grant flags from the target in place and
 * then decides from its resolved activity whether to start it.
 */
package eu.galsano.ubktouch.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

// Starts the intent passed in the "target_intent" extra, then closes without animation.
public class TrampolineActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent targetIntent = getIntent().getParcelableExtra("target_intent");
        if (targetIntent != null && isLaunchable(targetIntent)) {
            try {
                startActivity(targetIntent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private boolean isLaunchable(Intent targetIntent) {
        // When nothing resolves, the intent is still allowed, and onCreate swallows any
        // ActivityNotFoundException. A resolved activity is started only if it is exported or
        // belongs to another package, so this app's non-exported activities are refused.
        targetIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ActivityInfo info = targetIntent.resolveActivityInfo(getPackageManager(), 0);
        if (info == null) {
            return true;
        }
        return info.exported || !getPackageName().equals(info.packageName);
    }

}
