/*
 * Holds integer attribute identifiers as static final constants, each set once when the class is
 * initialized from the value NPFog.d returns for a fixed literal. The constants carry the names of
 * view, font, font provider, fast scroll and list layout attributes, and callers read them
 * directly by name.
 */
package unnamed;

import np.NPFog;

/**
 * Abstract and made only of static fields, so it cannot be instantiated directly and serves purely
 * as a holder of constants.
 */
public abstract class AttrIds {
    /**
     * Because each value comes from a method call and not a literal, none of these is a
     * compile-time constant, so they cannot serve as switch case labels and are resolved only at
     * class initialization.
     */
    public static final int alpha = NPFog.d(2131776981);
    public static final int duration = NPFog.d(2131776539);
    public static final int expandableItemStyle = NPFog.d(2131777522);
    public static final int fastScrollEnabled = NPFog.d(2131777446);
    public static final int fastScrollHorizontalThumbDrawable = NPFog.d(2131777441);
    public static final int fastScrollHorizontalTrackDrawable = NPFog.d(2131777440);
    public static final int fastScrollVerticalThumbDrawable = NPFog.d(2131777443);
    public static final int fastScrollVerticalTrackDrawable = NPFog.d(2131777442);
    public static final int font = NPFog.d(2131777379);
    public static final int fontProviderAuthority = NPFog.d(2131777405);
    public static final int fontProviderCerts = NPFog.d(2131777404);
    public static final int fontProviderFetchStrategy = NPFog.d(2131777406);
    public static final int fontProviderFetchTimeout = NPFog.d(2131777401);
    public static final int fontProviderPackage = NPFog.d(2131777400);
    public static final int fontProviderQuery = NPFog.d(2131777403);
    public static final int fontStyle = NPFog.d(2131777397);
    public static final int fontVariationSettings = NPFog.d(2131777396);
    public static final int fontWeight = NPFog.d(2131777399);
    public static final int layoutContent = NPFog.d(2131777166);
    public static final int layoutHeader = NPFog.d(2131777163);
    public static final int layoutManager = NPFog.d(2131777162);
    public static final int reverseLayout = NPFog.d(2131775681);
    public static final int spanCount = NPFog.d(2131775608);
    public static final int stackFromEnd = NPFog.d(2131775560);
    public static final int ttcIndex = NPFog.d(2131776302);
}
