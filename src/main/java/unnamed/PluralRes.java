package unnamed;

import eu.galsano.ubktouch.R;

/**
 * Plural resource ids, read through getQuantityString.
 */
public final class PluralRes {
    public static final int pref_badge_summary = R.plurals.pref_badge_summary;
    public static final int wait_x_for_more_options = R.plurals.wait_x_for_more_options;
}
