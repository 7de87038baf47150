/*
 * Runs a deferred action on one entry of a RecentAppsPanel, chosen by position. Modes 0 and 1
 * launch that app; any other mode removes the matching entry from the panel's list adapter and
 * then refreshes the empty state and grid layout.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import eu.galsano.ubktouch.model.RecentAppsApp;

public final class RecentAppsAction implements Runnable {
    public final int mode;
    public final int position;
    public final RecentAppsPanel adapter;

    public RecentAppsAction(RecentAppsPanel recentAppsPanel, int i, int i2) {
        this.mode = i2;
        this.adapter = recentAppsPanel;
        this.position = i;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        RecentAppsPanel adapter = this.adapter;
        // Modes 0 and 1 share the launch branch; every other value takes the removal path.
        switch (mode) {
            case 0:
            case 1:
                adapter.launchApp((RecentAppsApp) adapter.apps.get(position));
                return;
            default:
                RecentAppsAdapter listAdapter = adapter.adapter;
                String packageName = ((RecentAppsApp) adapter.apps.get(position)).app.pkg;
                int i2 = 0;
                // The entry is found by package name in the adapter's own list rather than by
                // position, and i2 ends as -1 when no entry matches.
                while (true) {
                    if (i2 < listAdapter.apps.size()) {
                        if (((RecentAppsApp) listAdapter.apps.get(i2)).app.pkg.equals(packageName)) {
                            break;
                        }
                        i2++;
                    } else {
                        i2 = -1;
                        break;
                    }
                }
                // The removal and its notification are skipped when no entry matched, but the
                // empty state and layout are still refreshed.
                if (i2 != -1) {
                    listAdapter.apps.remove(i2);
                    listAdapter.notifyItemRemoved(i2);
                }
                adapter.updateEmptyState();
                // Below 4 items the grid is rebuilt, but the manager is swapped only when one is
                // set and its span count differs, which avoids a needless relayout.
                if (adapter.adapter.getItemCount() < 4) {
                    GridLayoutManager manager = adapter.createLayoutManager();
                    if (adapter.recyclerView.getLayoutManager() != null && ((GridLayoutManager) adapter.recyclerView.getLayoutManager()).getSpanCount() != manager.getSpanCount()) {
                        adapter.recyclerView.setLayoutManager(manager);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
