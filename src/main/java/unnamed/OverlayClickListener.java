package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

/**
 * Click handler chosen by kind. Kinds 6 and 7 offer the Pro version for a locked row of a
 * settings page. Kind 11 explains, on the time-saved screen, how the saved time is
 * counted.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OverlayClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
            case 7:
                // A tap on a row of a menu or vibration page that needs the Pro version.
                ToastUtils.openFromActivity(((androidx.fragment.app.Fragment) target).requireActivity());
                return;
            case 11: {
                TimeSavedActivity activity = (TimeSavedActivity) target;
                new AlertDialog.Builder(activity)
                        .setTitle(StringResources.time_saved_info_title)
                        .setMessage(StringResources.time_saved_info_message)
                        .setPositiveButton(StringResources.time_saved_info_ok, null)
                        .show();
                return;
            }
        }
    }
}
