/*
 * Runs a settings navigation step for the fragment's host activity, chosen by mode and index. Mode
 * 0 opens SETTINGS_CUSTOM_ACTION_1, _2 or _3 for index 0, 1 or 2 and does nothing for any other
 * index. Any other mode opens SETTINGS_CUSTOM_ACTION_1 for index 0 and shows the about dialog
 * otherwise. Navigation casts the host's activity to ActivitySettingsMain, so a host in another
 * activity fails with ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsNavigationTask implements Runnable {
    public final ActionsPreferenceListener fragment;
    public final int index;
    public final int mode;

    public SettingsNavigationTask(final ActionsPreferenceListener fragment, final int index, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                final Fragment host = fragment.host;
                if (index == 0) {
                    ((ActivitySettingsMain) host.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_1, false);
                } else {
                    UbkUtil.showAboutDialog(host.requireActivity());
                }
                break;
            }
            case 0: {
                final Fragment host2 = fragment.host;
                // Indexes outside 0 to 2 match no case and run nothing.
                switch (index) {
                    case 0: {
                        ((ActivitySettingsMain) host2.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_1, false);
                        break;
                    }
                    case 1: {
                        ((ActivitySettingsMain) host2.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_2, false);
                        break;
                    }
                    case 2: {
                        ((ActivitySettingsMain) host2.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_3, false);
                        break;
                    }
                }
            }
        }
    }
}
