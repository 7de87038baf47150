/*
 * When the dropdown of an auto-complete field closes, records on the owning FadeTarget that the
 * popup changed and when it happened, and shows the end icon unchecked.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissTimestampListener implements AutoCompleteTextView.OnDismissListener {
    public final FadeTarget owner;

    public DismissTimestampListener(FadeTarget fadeTarget) {
        this.owner = fadeTarget;
    }

    @Override
    public final void onDismiss() {
        FadeTarget fadeTarget = this.owner;
        fadeTarget.popupDirty = true;
        // Uptime does not jump when the wall clock is changed, so this timestamp stays comparable
        // with later uptime readings.
        fadeTarget.popupActivatedAt = SystemClock.uptimeMillis();
        fadeTarget.setEndIconChecked(false);
    }
}
