package unnamed;

import android.view.View;
import android.widget.Toast;

import eu.galsano.ubktouch.R;

/**
 * Taps on a deactivated row of the main settings page: kind 0 offers the Pro version, kind 1
 * explains that the notification switch follows "keep accessibility running".
 */
public final class SettingsListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ToastUtils.openFromActivity(fragment.requireActivity());
        } else {
            Toast.makeText(fragment.requireContext(), R.string.this_option_is_unavailable_because_keep_accessibility_running, Toast.LENGTH_LONG).show();
        }
    }
}
