package unnamed;

/**
 * A past query of the settings search.
 */
public final class SearchHistoryItem extends BaseItem {
    public final String query;

    public SearchHistoryItem(String query) {
        this.query = query;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
