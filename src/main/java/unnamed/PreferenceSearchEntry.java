/*
 * A FragmentEntry built from a fragment and a key, with no behaviour of its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class PreferenceSearchEntry extends FragmentEntry {
    public PreferenceSearchEntry(Fragment screen, String key) {
        super(screen, key);
    }
}
