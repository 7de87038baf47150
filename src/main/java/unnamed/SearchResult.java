package unnamed;

/**
 * A search hit that the hub opens: the page (its xml resource, trigger, ui and action ids) and the
 * key of the preference found.
 */
public final class SearchResult {
    public final int resId;
    public final int triggerId;
    public final int uiId;
    public final int actionId;
    public final String key;

    public SearchResult(int resId, int triggerId, int uiId, int actionId, String key) {
        this.resId = resId;
        this.triggerId = triggerId;
        this.uiId = uiId;
        this.actionId = actionId;
        this.key = key;
    }
}
