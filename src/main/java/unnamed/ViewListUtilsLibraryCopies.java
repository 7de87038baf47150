package unnamed;

/**
 * A fragment library's transition-implementation lookup copied into ViewListUtils (the platform
 * helper and the reflectively loaded support helper); nothing in the app reads them and their
 * classes are missing. Moved unchanged out of ViewListUtils; this file stays out of the build.
 */
public abstract class ViewListUtilsLibraryCopies {
    public static final DefaultViewListHelper defaultHelper = new DefaultViewListHelper();
    // Loaded reflectively; null when the implementation is unavailable
    public static final ViewListHelper implementation;

    static {
        ViewListHelper viewListHelper;
        try {
            // Any failure to construct leaves implementation null, so callers must check it.
            viewListHelper = (ViewListHelper) ViewListHelperImpl.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception ignored) {
            viewListHelper = null;
        }
        implementation = viewListHelper;
    }

}
