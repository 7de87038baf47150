package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import eu.galsano.ubktouch.model.RecentAppsApp;

/**
 * Runs a recent apps gesture's delayed step on the controller: modes 0 and 1 launch the app at
 * position again (after it was stopped), any other mode removes it from the grid.
 */
public final class RemoveItemTask implements Runnable {
    public final RecentAppsController controller;
    public final int position;
    public final int mode;

    public RemoveItemTask(RecentAppsController controller, int position, int mode) {
        this.controller = controller;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
                controller.launchApp((RecentAppsApp) controller.apps.get(position));
                return;
            default:
                RecentAppsAdapter adapter = controller.adapter;
                String packageName = ((RecentAppsApp) controller.apps.get(position)).app.pkg;
                // Only the first entry of that package is removed.
                for (int i = 0; i < adapter.apps.size(); i++) {
                    if (((RecentAppsApp) adapter.apps.get(i)).app.pkg.equals(packageName)) {
                        adapter.apps.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                controller.updateEmptyState();
                // Below 4 items the grid narrows to the item count.
                if (adapter.getItemCount() < 4) {
                    GridLayoutManager manager = controller.createLayoutManager();
                    GridLayoutManager current = (GridLayoutManager) controller.recyclerView.getLayoutManager();
                    if (current != null && current.getSpanCount() != manager.getSpanCount()) {
                        controller.recyclerView.setLayoutManager(manager);
                    }
                }
        }
    }
}
