package unnamed;

/**
 * Declares no members; all behavior comes from FormatCache.
 */
public final class EmptyState2 extends FormatCache {
}
