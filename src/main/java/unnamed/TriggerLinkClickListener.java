package unnamed;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * The links of a trigger's page: 0 the menu size and look, 1 removes the trigger once confirmed,
 * 2 the trigger's look, 3 its gestures, 4 the menu's content, 5 the choice of menu. Pages that
 * depend on the menu follow the trigger's chosen UI (0 pie, 1 second, 2 third).
 */
public final class TriggerLinkClickListener implements Preference.OnPreferenceClickListener {
    public static final SettingsPage[] LOOK_PAGES = {SettingsPage.SETTINGS_UI_PIE_SIZE, SettingsPage.SECOND_UI_APPEARANCE, SettingsPage.THIRD_UI_APPEARANCE};
    public static final SettingsPage[] CONTENT_PAGES = {SettingsPage.PIE_CONTENT, SettingsPage.SECOND_UI_CONTENT, SettingsPage.THIRD_UI_CONTENT};
    public final TriggerSettingsFragment fragment;
    public final int kind;

    public TriggerLinkClickListener(TriggerSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int ui = AppSettings.CHOOSE_UI.getIntForTrigger(fragment.preferences, fragment.triggerId);
        ui = ui >= 0 && ui < 3 ? ui : 0;
        switch (kind) {
            case 0:
                open(LOOK_PAGES[ui]);
                break;
            case 1:
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage(StringResources.are_you_sure_you_want_to_remove_this_trigger)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            ActivitySettingsMain activity = (ActivitySettingsMain) fragment.requireActivity();
                            PreferencesUtil.removeTrigger(activity, fragment.triggerId);
                            activity.refreshTriggerMenu();
                            activity.navigateTo(SettingsPage.SETTINGS_MAIN, true);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case 2:
                open(SettingsPage.EDGE_TRIGGER);
                break;
            case 3:
                open(SettingsPage.EDGE_ACTIONS);
                break;
            case 4:
                open(CONTENT_PAGES[ui]);
                break;
            default:
                open(SettingsPage.UI_CHOICE);
                break;
        }
        return false;
    }

    private void open(SettingsPage page) {
        page.triggerId = fragment.triggerId;
        ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(page, false);
    }
}
