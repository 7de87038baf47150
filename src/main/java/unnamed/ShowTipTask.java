package unnamed;

/** Posted after a search result's page is pushed: scrolls the page to the preference found. */
public final class ShowTipTask implements Runnable {
    public final int kind;
    public final SearchResult result;
    public final TipsFragment fragment;
    public final boolean flag;

    public ShowTipTask(int kind, SearchResult result, TipsFragment fragment, boolean flag) {
        this.kind = kind;
        this.result = result;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (fragment != null && result.key != null) {
            fragment.scrollToPreference(result.key);
        }
    }
}
