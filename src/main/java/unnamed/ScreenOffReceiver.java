package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Closes the touch recording overlay when the screen goes off. Only actions that the filter it
 * was registered with lists are heeded.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    public final TouchRecorderOverlay overlay;
    public final IntentFilter filter;

    public ScreenOffReceiver(TouchRecorderOverlay overlay, IntentFilter filter) {
        this.overlay = overlay;
        this.filter = filter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && filter.matchAction(intent.getAction())) {
            overlay.dismiss();
        }
    }
}
