/*
 * Overlay button listener. Action 1 opens the screenshot-permission screen before closing the
 * overlay; action 0 and any other value only close it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import eu.galsano.ubktouch.ui.settings.AcquireScreenshotPermissionIntent;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final int action;
    public final ServiceState owner;

    public ScreenshotClickListener(ServiceState owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                owner.dialog.removeOverlay();
                break;
            }
            case 1: {
                Intent intent = new Intent(owner, AcquireScreenshotPermissionIntent.class);
                // SINGLE_TOP with CLEAR_TOP reuses an instance already at the top instead of
                // stacking another. NEW_TASK lets the start come from the owner context outside an
                // activity task.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
                owner.dialog.removeOverlay();
                break;
            }
            default: {
                owner.dialog.removeOverlay();
                break;
            }
        }
    }
}
