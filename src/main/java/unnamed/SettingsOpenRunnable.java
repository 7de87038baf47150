/*
 * Runnable that sends the host settings activity to one of four cursor settings pages, chosen by
 * page: 0 cursor, 1 behaviour, 2 vibration, and any other value size and appearance.
 */
package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsOpenRunnable implements Runnable {
    public final int page;
    public final CursorSettingsFragment fragment;
    
    public SettingsOpenRunnable(CursorSettingsFragment fragment, int page) {
        this.page = page;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // Each case needs the fragment attached, since requireActivity throws otherwise, and a
        // host that is an ActivitySettingsMain for the cast; false is passed on every navigation.
        switch (this.page) {
            case 0:
                ((ActivitySettingsMain)this.fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR, false);
                break;
            case 1:
                ((ActivitySettingsMain)this.fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_BEHAVIOUR, false);
                break;
            case 2:
                ((ActivitySettingsMain)this.fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_VIBRATION, false);
                break;
            default:
                ((ActivitySettingsMain)this.fragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_SIZE_APPEARANCE, false);
        }
    }
}
