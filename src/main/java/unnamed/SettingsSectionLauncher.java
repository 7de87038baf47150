/*
 * Opens one settings page when run, chosen by the index given at construction, through the hosting
 * ActivitySettingsMain.
 */
package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsSectionLauncher implements Runnable {
    public final int index;
    public final EdgesSettingsFragment owner;

    public SettingsSectionLauncher(EdgesSettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes 0 to 4 map to cursor, navbar, misc, permissions and recent apps; any other
        // value, negative ones included, opens sliders. Each branch needs the fragment attached to
        // an ActivitySettingsMain, or requireActivity or the cast throws.
        switch (this.index) {
            case 0:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR, false);
                return;
            case 1:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_NAVBAR, false);
                return;
            case 2:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC, false);
                return;
            case 3:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_PERMISSIONS, false);
                return;
            case 4:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_RECENT_APPS, false);
                return;
            default:
                ((ActivitySettingsMain) this.owner.requireActivity()).navigateTo(SettingsPage.SETTINGS_SLIDERS, false);
                return;
        }
    }
}
