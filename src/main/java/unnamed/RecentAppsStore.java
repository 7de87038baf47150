package unnamed;

/**
 * Keeps the root state last published to the service, for the recent-apps actions that go through
 * root.
 */
public final class RecentAppsStore {
    public volatile RootState state;

    public void onChanged(RootState state) {
        this.state = state;
    }
}
