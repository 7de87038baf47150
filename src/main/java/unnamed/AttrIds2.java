package unnamed;

import np.NPFog;

/**
 * These ids come from NPFog.d at class initialisation, so none is a compile-time constant. They
 * cannot be switch case labels, and callers read them at run time.
 */
public abstract class AttrIds2 {
    public static final int alpha = NPFog.d(2131776981);
    public static final int font = NPFog.d(2131777379);
    public static final int fontProviderAuthority = NPFog.d(2131777405);
    public static final int fontProviderCerts = NPFog.d(2131777404);
    public static final int fontProviderFallbackQuery = NPFog.d(2131777407);
    public static final int fontProviderFetchStrategy = NPFog.d(2131777406);
    public static final int fontProviderFetchTimeout = NPFog.d(2131777401);
    public static final int fontProviderPackage = NPFog.d(2131777400);
    public static final int fontProviderQuery = NPFog.d(2131777403);
    public static final int fontProviderSystemFontFamily = NPFog.d(2131777402);
    public static final int fontStyle = NPFog.d(2131777397);
    public static final int fontVariationSettings = NPFog.d(2131777396);
    public static final int fontWeight = NPFog.d(2131777399);
    public static final int lStar = NPFog.d(2131777205);
    public static final int nestedScrollViewStyle = NPFog.d(2131775833);
    public static final int queryPatterns = NPFog.d(2131775739);
    public static final int shortcutMatchRequired = NPFog.d(2131775641);
    public static final int ttcIndex = NPFog.d(2131776302);
}
