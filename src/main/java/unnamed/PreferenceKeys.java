/*
 * Holds the preference key lists that other code groups preferences by: UI appearance keys, the
 * UI-choice key, and keys kept out of view. Each list mixes literal key strings with keys read
 * from AppSettings entries. The lists are built once in the static initializer and then shared
 * through public static fields.
 */
package unnamed;

import eu.galsano.preference.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PreferenceKeys {

    public static final List chooseUiKeys;
    /**
     * Comes from Arrays.asList, so the list has a fixed size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List uiPrefKeys;
    public static final ArrayList hiddenPrefKeys;

    static {
        Arrays.asList(
                AppSettings.MAX_TIME_BETWEEN_ACTION_AND_SUBACTION.getKey()
        );

        // UI prefs
        uiPrefKeys = java.util.Arrays.asList(
                "HORIZONTAL_EDGES_GRAVITY_PREF",
                "VERTICAL_EDGES_GRAVITY_PREF",
                AppSettings.THEME_UI.getKey(),
                AppSettings.ANIMATION_CONFIGURATION_PRESET.getKey(),
                AppSettings.SIZE_CONFIGURATION_PRESET.getKey(),
                AppSettings.TRIGGERS_ROTATION_VISIBILITY.getKey()
        );

        chooseUiKeys = java.util.Arrays.asList(
                AppSettings.CHOOSE_UI.getKey()
        );

        // Copied into a new ArrayList, unlike the other two lists, so callers can add or remove
        // keys at run time.
        hiddenPrefKeys = new ArrayList(java.util.Arrays.asList(
                "BLOCK_PHYSICAL_BUTTONS_ACTIVATE_PENDING",
                "BLOCK_PHYSICAL_BUTTONS_HIDDEN_PENDING",
                AppSettings.SKIP_DEGRADED_MODE_CURSOR.getKey(),
                "RING_AND_SYSTEM_STREAMS_LINKED",
                AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED.getKey(),
                AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT.getKey()
        ));
    }
}
