/*
 * Restates Preference.OnPreferenceClickListener as a local type and declares its single click
 * method again.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickListener extends Preference.OnPreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
