package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Opens one page of the main settings screen: 0 cursor, 1 navigation bar, 2 miscellaneous,
 * 3 permissions, 4 recent apps, 5 sliders.
 */
public final class SettingsCategoryTask implements Runnable {
    public static final SettingsPage[] PAGES = {SettingsPage.SETTINGS_CURSOR, SettingsPage.SETTINGS_NAVBAR,
            SettingsPage.SETTINGS_MISC, SettingsPage.SETTINGS_PERMISSIONS, SettingsPage.SETTINGS_RECENT_APPS,
            SettingsPage.SETTINGS_SLIDERS};
    public final EdgesSettingsFragment fragment;
    public final int index;

    public SettingsCategoryTask(EdgesSettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(PAGES[index], false);
    }
}
