package unnamed;

/**
 * Comparators merged into SortComparator (kind 5, entries by key; kind 6, wallpapers by sort order
 * then label) over library types missing here, and the default (kind 7, the focus-traversal
 * ordering of ItemGrouper, a copy of a UI library's internals); nothing in the app creates these
 * kinds. Moved
 * unchanged out of SortComparator; this file stays out of the build.
 */
public abstract class SortComparatorLibraryCopies {
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 5:
                KeyedEntry entry1 = (KeyedEntry) obj;
                KeyedEntry entry2 = (KeyedEntry) obj2;
                return NodeUtils.compare(entry1.key, entry2.key);
            case 6:
                Wallpaper wallpaper1 = (Wallpaper) obj;
                Wallpaper wallpaper2 = (Wallpaper) obj2;
                // Lower sortOrder comes first, and the label breaks ties.
                final float sortOrder1 = wallpaper1.item.info.sortOrder;
                final float sortOrder2 = wallpaper2.item.info.sortOrder;

                if (sortOrder1 == sortOrder2) {
                    return NodeUtils.compare(wallpaper1.getLabel(), wallpaper2.getLabel());
                }

                return Float.compare(sortOrder1, sortOrder2);
            default:
                // Any other kind delegates to the shared two-argument function and uses its int
                // result.
                return ((Number) ItemGrouper.placeholder.invoke(obj, obj2)).intValue();
        }
    }
}
