/*
 * Click and change listener for preferences on a CursorSettingsFragment, where actionId picks what
 * a click does: 1 opens a flavor-dependent FAQ page, 2 starts a pro purchase query, 3 to 6 open
 * cursor settings pages, and any other value only calls onPreferencesReady. A change saves the new
 * value under the preference key through ActivitySettingsMain. Both paths cast the fragment's
 * activity to ActivitySettingsMain.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.text.MessageFormat;

public final class SettingsPreferenceListener3 implements PreferenceClickListener, OnPreferenceChangeListener {

    public final int actionId;
    public final CursorSettingsFragment host;

    public SettingsPreferenceListener3(CursorSettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        host = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int id = actionId;

        CursorSettingsFragment f = host;
        switch (id) {
            case 1: {
                f.onPreferencesReady();

                String url;
                if (UbikiTouchUtil.FLAVOR_CURSOR) {
                    url = "https://app-one.example/faq";
                } else {
                    url = "https://app-two.example/faq";
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    f.context.startActivity(intent);
                } catch (Exception e) {
                    // If starting the viewer throws, a long toast shows the stored message with
                    // the address filled in as argument 0 of MessageFormat.
                    UbkUtil.showToast(Toast.LENGTH_LONG, f.context, MessageFormat.format(
                            AppUtil.getEscapedString(f.context,
                                    2131953244), url));
                }
                break;
            }
            case 2:
                f.onPreferencesReady();
                ((ActivitySettingsMain) f.requireActivity()).queryProPurchase();
                break;
            // Cases 3 to 6 navigate without calling onPreferencesReady first.
            case 3:
                ((ActivitySettingsMain) f.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_BEHAVIOUR, false);
                break;
            case 4:
                ((ActivitySettingsMain) f.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_COLOR, false);
                break;
            case 5:
                ((ActivitySettingsMain) f.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_VIBRATION, false);
                break;
            case 6:
                ((ActivitySettingsMain) f.requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR_SIZE_APPEARANCE, false);
                break;
            default:
                f.onPreferencesReady();
                break;
        }
        // Returning false reports the click as not handled, so Preference's own click handling
        // still runs afterwards.
        return false;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {

        CursorSettingsFragment f = host;

        ((ActivitySettingsMain) f.requireActivity()).savePreference(value, preference.getKey());

        f.onPreferencesReady();

        // Returning true lets the preference also store the new value.
        return true;
    }
}
