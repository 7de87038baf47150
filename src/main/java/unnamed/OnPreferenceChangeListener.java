/*
 * Re-declares androidx's preference change callback with the same signature.
 */
package unnamed;

import androidx.preference.Preference;

public interface OnPreferenceChangeListener extends Preference.OnPreferenceChangeListener {
    boolean onPreferenceChange(Preference preference, Object newValue);
}
