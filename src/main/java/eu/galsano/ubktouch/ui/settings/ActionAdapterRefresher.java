/*
 * Runs on the UI thread after ActionChooserTask finishes. It puts the adapter that the task stored
 * under key 102 in the activity's adapters map into the fragment's list, then scrolls to the row
 * the task chose.
 */
package eu.galsano.ubktouch.ui.settings;

import android.widget.ListAdapter;

public final class ActionAdapterRefresher implements Runnable {
    public final ActionChooserTask chooserTask;
    public final int selection;

    public ActionAdapterRefresher(ActionChooserTask chooserTask, int selection) {
        this.chooserTask = chooserTask;
        this.selection = selection;
    }

    @Override
    public final void run() {
        try {
            // The lookup only works because ActionChooserTask puts the adapter into the map before
            // posting this runnable.
            chooserTask.host.listView.setAdapter((ListAdapter) ((ActivitySettingsChooseAction) chooserTask.host.requireActivity()).adapters.get(Integer.valueOf(102)));
            chooserTask.host.listView.setSelection(selection);
        } catch (IllegalStateException e) {
            // The fragment is no longer attached
        }
    }
}
