package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Opens, for the trigger of a menu page, the size page (kind 0) or the animation page (kind 1)
 * of that menu: uiId 1 the second menu, 2 the third; other menus have none.
 */
public final class UiPreferenceListener implements Runnable {
    public final GestureSettingsFragment fragment;
    public final int kind;

    public UiPreferenceListener(GestureSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingsPage page;
        if (fragment.uiId == 1) {
            page = kind == 0 ? SettingsPage.SECOND_UI_APPEARANCE : SettingsPage.SECOND_UI_PRO;
        } else if (fragment.uiId == 2) {
            page = kind == 0 ? SettingsPage.THIRD_UI_APPEARANCE : SettingsPage.THIRD_UI_PRO;
        } else {
            return;
        }
        page.triggerId = fragment.triggerId;
        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(page, false);
    }
}
