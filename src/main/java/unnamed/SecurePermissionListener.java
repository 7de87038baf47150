/*
 * Handles the preferences of SecurePermissionFragment. Changed values are saved through the
 * hosting ActivitySettingsMain, clicks show a toast that depends on root permission, and icon taps
 * either open ActivityAdb or ask for WRITE_SECURE_SETTINGS for this app. Which grant route is used
 * depends on the mode and on the rootPermission and shizukuPermission flags in the fragment's
 * state. Switching NAVBAR_MODE on opens a confirmation dialog instead of saving directly.
 */
package unnamed;

import android.content.Intent;
import android.text.SpannedString;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import np.NPFog;

public final class SecurePermissionListener implements ClickIconListener, PreferenceClickListener, OnPreferenceChangeListener {
    // Selects what the icon callback does
    public final int mode;
    public final SecurePermissionFragment fragment;

    public SecurePermissionListener(SecurePermissionFragment securePermissionFragment, int mode) {
        this.mode = mode;
        this.fragment = securePermissionFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Every key other than NAVBAR_MODE is saved at once and the change is accepted.
        if (!preference.getKey().equals(AppSettings.NAVBAR_MODE.getKey())) {
            ((ActivitySettingsMain) fragment.requireActivity()).savePreference(obj, preference.getKey());
            return true;
        }
        // If the switch cannot be found, nothing is saved or shown, but the final return still
        // accepts the change.
        SwitchPreference switchPreference = (SwitchPreference) fragment.findPreference(AppSettings.NAVBAR_MODE.getKey());
        if (switchPreference != null) {
            // For this key obj must be a Boolean, or the cast throws ClassCastException. Switching
            // off saves false at once; switching on changes the summary and opens the dialog, and
            // this branch itself never calls savePreference.
            if (!((Boolean) obj).booleanValue()) {
                switchPreference.setSummary(2131952612);
                ((ActivitySettingsMain) fragment.requireActivity()).savePreference(obj, preference.getKey());
            } else {
                switchPreference.setSummary(2131952613);
                // The two actions wrap the same preference and differ only in their mode, 0 and 1.
                // In the showDialog call the first follows string2 and the second follows string4,
                // with multiTypeHolder between them after string3.
                PreferenceDialogAction preferenceDialogAction = new PreferenceDialogAction(this, preference, 0);
                PreferenceDialogAction preferenceDialogAction2 = new PreferenceDialogAction(this, preference, 1);
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(this, switchPreference, 27);
                DismissListener dismissListener = new DismissListener(this, switchPreference);
                String string = fragment.getString(NPFog.d(2131186531));
                SpannedString spannedString = new SpannedString(fragment.getString(NPFog.d(2131186528)));
                String string2 = fragment.getString(NPFog.d(2131187250));
                String string3 = fragment.getString(NPFog.d(2131187005));
                String string4 = fragment.context.getString(NPFog.d(2131187213));
                // The final lambda calls dismissListener.onDismiss with a null argument and
                // returns true.
                ToastUtils.showDialog(fragment.requireActivity(), string, spannedString, string2, preferenceDialogAction, string3, multiTypeHolder, string4, preferenceDialogAction2, null, () -> { dismissListener.onDismiss(null); return true; });
            }
        }
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The click is reported as not consumed in both branches. Only the message and length
        // change: a short toast when rootPermission is set, a long one when it is not.
        if (fragment.state.rootPermission) {
            UbkUtil.showToastResource(fragment.requireContext(), 2131952681, Toast.LENGTH_SHORT);
            return false;
        }
        UbkUtil.showToastResource(fragment.requireContext(), 2131952683, Toast.LENGTH_LONG);
        return false;
    }

    @Override // eu.galsano.preference.ClickIconListener
    public final void callback() {
        // Mode 0 opens ActivityAdb. Any other mode tries to grant WRITE_SECURE_SETTINGS to this
        // app's own package name.
        switch (this.mode) {
            case 0:
                fragment.startActivity(new Intent(fragment.getContext(), ActivityAdb.class));
                return;
            default:
                // Root takes priority when both flags are set. grantViaShizuku is used only when
                // rootPermission is false and shizukuPermission is true; root alone or both flags
                // lead to grantViaRoot.
                if (fragment.state.rootPermission || fragment.state.shizukuPermission) {
                    if (!fragment.state.rootPermission) {
                        MultiTypeListener multiTypeListener = new MultiTypeListener(9, this);
                        ToastUtils.grantViaShizuku(fragment.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", multiTypeListener);
                        return;
                    } else {
                        TaskDispatcher taskDispatcher = new TaskDispatcher(12, this);
                        ToastUtils.grantViaRoot(fragment.requireContext().getPackageName(), "android.permission.WRITE_SECURE_SETTINGS", taskDispatcher);
                        return;
                    }
                }
                // Reached only when neither flag is set, so no grant is tried.
                UbkUtil.showToastResource(fragment.requireContext(), 2131952856, Toast.LENGTH_SHORT);
                return;
        }
    }
}
