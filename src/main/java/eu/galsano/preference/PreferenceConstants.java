/*
 * Holds the string names of stored preferences and builds per-slot preference keys. Each
 * PreferenceKey constant wraps a short name. getKey surrounds that name with SEPARATOR through
 * MiscUtils. getPrefKey puts the edge position before that result and the recent position after
 * it.
 */
package eu.galsano.preference;

import np.NPFog;

import unnamed.MiscUtils;

public class PreferenceConstants {
    public static final String PASTE_MENU_TO_LEFT = "PASTE_MENU_TO_LEFT";
    public static final String PASTE_MENU_TO_RIGHT = "PASTE_MENU_TO_RIGHT";

    @Deprecated
    public static final String RING_AND_SYSTEM_STREAMS_LINKED = "RING_AND_SYSTEM_STREAMS_LINKED";
    public static final String EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF = "EDGE_SWIPE_ACTION_DISTANCE_WARNING_PREF";
    public static final String SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF = "SECONDARY_ACTION_AUTO_TRIGGER_WARNING_PREF";
    public static final String EDGE_SWITCH_PREF_FROM_INTENT = "EDGE_SWITCH_PREF_FROM_INTENT";

    public static final String RECENT_APPS_BLACKLISTED_PREF = "RECENT_APPS_BLACKLISTED_PREF";
    public static final String APPS_BLACKLISTED_PREF = "APPS_BLACKLISTED_PREF";



    public static final int MAX_MENU_AVAILABLE = NPFog.d(1332712);

    /**
     * Placed on both sides of each identifier when building a preference key,
     * i.e. {edgePos}_SUB_MENU_{recentPos}
     */
    public static final String SEPARATOR = "_";

    private static final String SUB_MENU = "SUB_MENU";
    private static final String DOUBLE_CLICK = "DOUBLE_CLICK";
    private static final String LONG_CLICK = "LONG_CLICK";
    private static final String CLICK = "CLICK";
    private static final String ANGLE = "ANGLE";
    private static final String MENU = "MENU";



    public interface PrefKeyIdentifier<T> {
        String getKey();

        String getPrefKey(int edgePos, int recentPos);
    }

    public enum PreferenceKey implements PrefKeyIdentifier<Object> {
        DOUBLE_CLICK_IDENTIFIER(DOUBLE_CLICK),
        LONG_CLICK_IDENTIFIER(LONG_CLICK),
        CLICK_IDENTIFIER(CLICK),
        ANGLE_IDENTIFIER(ANGLE),
        SUB_MENU_IDENTIFIER(SUB_MENU),
        MENU_IDENTIFIER(MENU);

        /**
         * Bare name without separators; getKey adds them on every call.
         */
        private final String key;


        <T> PreferenceKey(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {

            // A fresh StringBuilder is created per call, so no builder is shared between calls or
            // constants.
            return MiscUtils.appendTwoStrings(new StringBuilder(SEPARATOR), key, SEPARATOR);
        }

        @Override
        public String getPrefKey(int edgePos, int recentPos) {
            // Plain string concatenation of the two ints: CLICK_IDENTIFIER with edgePos 2 and
            // recentPos 5 yields "2" + getKey() + "5", for example 2_CLICK_5. Positions are not
            // range-checked, so a negative edgePos gives a leading minus sign.
            return edgePos + getKey() + recentPos;
        }
    }

    @Deprecated
    public static final int OLD_EDGE_POSITION_DEFAULT = NPFog.d(1332703);
}
