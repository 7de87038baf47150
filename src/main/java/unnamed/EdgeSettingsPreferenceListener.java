/*
 * Handles clicks and value changes on a trigger's edge settings screen owned by a
 * TriggerSettingsFragment. A preference click opens the layout page for the UI chosen for this
 * trigger. Taps on an action row's container or icon check the key, then start the action chooser
 * or the custom icon screen with request code 11 on the host. Value changes refresh summaries on
 * the host before a shared handler decides the result. The constructor's mode changes behaviour
 * only in onClickIcon; the other methods act the same for every mode.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.MenuActionsListener;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.CustomIconUtil;

public final class EdgeSettingsPreferenceListener implements Preference.OnPreferenceClickListener, MenuActionsListener, OnPreferenceChangeListener {

    public final int mode;
    public final TriggerSettingsFragment host;

    public EdgeSettingsPreferenceListener( TriggerSettingsFragment host, int mode ) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SharedPreferences preferences = host.preferences;
        AppSettings setting = AppSettings.CHOOSE_UI;
        // The chosen UI decides which settings screen is opened for this trigger
        int ui = PreferencesUtil.getIntCompat(preferences, setting.getKey() + host.triggerId, (Integer) setting.getDefaultValue());
        // The stored key is the setting key with the trigger id appended, so each trigger keeps
        // its own choice. Only values 0 to 2 navigate; any other value leaves the screen as it is,
        // and the click returns false on every path.
        switch (ui) {
            case 0:
                SettingsPage primary = SettingsPage.PIE_LAYOUT;
                // The trigger id is written onto the shared page constant before navigateTo, so
                // the page carries this trigger's id. Because the constant is shared, the last
                // assignment wins.
                primary.triggerId = host.triggerId;
                ((ActivitySettingsMain) host.requireActivity()).navigateTo(primary, false);
                break;
            case 1:
                SettingsPage secondary = SettingsPage.SECOND_UI_LAYOUT;
                secondary.triggerId = host.triggerId;
                ((ActivitySettingsMain) host.requireActivity()).navigateTo(secondary, false);
                break;
            case 2:
                SettingsPage tertiary = SettingsPage.THIRD_UI_LAYOUT;
                tertiary.triggerId = host.triggerId;
                ((ActivitySettingsMain) host.requireActivity()).navigateTo(tertiary, false);
                break;
        }
        return false;
    }

    @Override
    public final void onBind(String key, int indexEdge, ImageView iconView, TextView titleView) {
        // Both branches make the same call, so the mode has no effect on binding.
        switch ( this.mode ) {
            case 1:
                TriggerSettingsFragment.bindActionView( this.host, key, iconView, titleView );
                break;
            default:
                TriggerSettingsFragment.bindActionView( this.host, key, iconView, titleView );
                break;
        }
    }

    @Override
    public final void onClickContainer(int indexEdge, String key) {
        switch ( this.mode ) {
            case 1:
                // An invalid menu id shows a toast and opens nothing.
                if (!AppUtil.isValidMenuId(key)) {
                    ToastUtils.showActionUnavailable(host.requireActivity());
                    break;
                }
                // The title is looked up by a string name built from the lowercased key plus
                // "_title", so key "ABC" resolves "abc_title". The raw key is sent alongside it.
                host.startActivityForResult(new Intent(host.context, (Class<?>) ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", TriggerSettingsFragment.getStringByName(host, key.toLowerCase() + "_title")).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key), 11);
                break;
            // Identical to mode 1.
            default:
                if (!AppUtil.isValidMenuId(key)) {
                    ToastUtils.showActionUnavailable(host.requireActivity());
                    break;
                }
                host.startActivityForResult(new Intent(host.context, (Class<?>) ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", TriggerSettingsFragment.getStringByName(host, key.toLowerCase() + "_title")).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key), 11);
                break;

        }
    }

    @Override
    public final void onClickIcon( int indexEdge, String key ) {
        switch ( this.mode ){
            // Every mode except 1 lands here, even though default is written first.
            default:
                if (!AppUtil.isValidMenuId(key)) {
                    ToastUtils.showActionUnavailable(host.requireActivity());
                    return;
                }

                // An empty stored string means no action is assigned, so MenuActionNative.EMPTY stands
                // in without parsing.
                String json = Prefs.readString( key, "" );
                ItemInfo typeable;

                if (!json.isEmpty()) {
                    // Non-empty text is resolved into an item through findItem with the host's
                    // context.
                    typeable = ToastUtils.findItem( host.getContext(), json ,false );
                } else {
                    typeable = MenuActionNative.EMPTY;
                }

                // Actions that support a custom icon open the icon picker, others the action chooser
                Intent intent;
                // Type -1 always goes to the chooser. Otherwise customizable icons go to
                // CustomIconUtil, and so does type 102 even when it is not customizable.
                if (typeable.getType() == -1 || (!typeable.isCustomizableIcon() && typeable.getType() != 102)) {
                    intent = new Intent(host.context, (Class<?>) ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", TriggerSettingsFragment.getStringByName(host, key.toLowerCase() + "_title")).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key);
                } else {
                    intent = new Intent(host.context, (Class<?>) CustomIconUtil.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", TriggerSettingsFragment.getStringByName(host, key.toLowerCase() + "_title")).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key);
                }
                // Both targets use request code 11 and carry the same title and key extras.
                host.startActivityForResult(intent, 11);
                break;
            // Mode 1 always opens the chooser, without reading the stored action.
            case 1:
                if (!AppUtil.isValidMenuId(key)) {
                    ToastUtils.showActionUnavailable(host.requireActivity());
                    break;
                }
                host.startActivityForResult(new Intent(host.context, (Class<?>) ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", TriggerSettingsFragment.getStringByName(host, key.toLowerCase() + "_title")).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key), 11);
                break;

        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // The new value is read as a string index into the entries, so "2" shows the third
            // entry. A value that is not a number throws NumberFormatException.
            preference.setSummary(listPreference.getEntries()[Integer.parseInt((String) newValue)]);

        }
        // Keys are matched with contains rather than equals, so keys that embed the base key, such
        // as per-trigger ones, also match.
        if (preference.getKey().contains(AppSettings.EDGE_SWITCH.getKey()) && newValue instanceof Boolean) {
            host.updateStatusSummary(preference, (Boolean) newValue);
        }
        if (preference.getKey().contains(AppSettings.EDGE_HEIGHT_RATIO.getKey())) {
            // The height ratio arrives as an Integer and is passed on unchanged.
            host.updateEdgeSizeSummary((Integer) newValue);
        }
        if (preference.getKey().contains(AppSettings.EDGE_REVEAL.getKey())
                && host.edgeRevealPref != null) {
            // The summary is set only when the host holds the reveal preference.
            if ((boolean) newValue) {
                host.edgeRevealPref.setSummary(StringResources.edge_reveal_summary_on);
            } else {
                host.edgeRevealPref.setSummary(StringResources.edge_reveal_summary_off);
            }
        }

        // The summary updates above don't affect the result; whether the change is accepted comes
        // from handlePreferenceChange.
        return ToastUtils.handlePreferenceChange(host.requireActivity(), preference, newValue);
    }
}
