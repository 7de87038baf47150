package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/** Dismiss listener of the protected-apps dialog: "do not show again" stops the daily check. */
public final class DialogCallback implements DialogInterface.OnDismissListener {
    public final ActivitySettingsMain activity;
    public final CompoundButton checkBox;

    public DialogCallback(ActivitySettingsMain activity, CompoundButton checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (checkBox.isChecked()) {
            PreferencesUtil.setPreference(activity, AppSettings.SKIP_PROTECTED_APP_CHECK, Boolean.TRUE);
        }
    }
}
