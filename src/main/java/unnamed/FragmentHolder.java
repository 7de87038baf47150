package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.io.File;
import java.io.IOException;

/**
 * The listeners of the main settings page, one kind each: 0 opens the Pro purchase, 1 reports a
 * shared backup file, 2 puts back the app last removed from the blacklist, 4 to 6 apply a preset
 * (DialogClickListener 3 to 5) once confirmed, 7 handles a changed preference.
 */
public final class FragmentHolder implements PreferenceClickListener, FileCallback, OnPreferenceChangeListener, ActionCallback {
    public final SettingsFragment fragment;
    public final int kind;

    public FragmentHolder(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind == 0) {
            Intent intent = new Intent(fragment.requireContext(), ActivitySettingsMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("BUY_PRO_VERSION_ACTION");
            fragment.startActivity(intent);
            return true;
        }
        return new SettingsActionListener(fragment, 4).onPreferenceClick(preference);
    }

    @Override
    public boolean onClick() {
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.this_action_is_irreversible_are_you_sure)
                .setPositiveButton(android.R.string.yes, new DialogClickListener(kind - 1, this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return new SettingsActionListener(fragment, kind).onPreferenceChange(preference, newValue);
    }

    @Override
    public void onFileReady(File file) {
        new SettingsActionListener(fragment, kind).onFileReady(file);
    }

    @Override
    public void onError(IOException exception) {
        new SettingsActionListener(fragment, kind).onError(exception);
    }
}
