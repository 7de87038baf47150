package unnamed;

import androidx.preference.Preference;

/**
 * Callback for a click on a preference, with a boolean result for the caller.
 */
public interface PreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
