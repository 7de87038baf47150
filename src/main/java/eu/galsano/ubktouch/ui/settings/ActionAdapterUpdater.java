/*
 * Runs on the UI thread after ActionListTask finishes. It puts the adapter stored under key 101
 * into the fragment's list and scrolls to the position the task found.
 */
package eu.galsano.ubktouch.ui.settings;

import android.widget.ListAdapter;

public final class ActionAdapterUpdater implements Runnable {
    public final ActionListTask listTask;
    public final int position;

    public ActionAdapterUpdater(ActionListTask listTask, int position) {
        this.listTask = listTask;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // The key 101 must match the key ActionListTask writes, or setAdapter receives null.
            listTask.host.listView.setAdapter((ListAdapter) ((ActivitySettingsChooseAction) listTask.host.requireActivity()).adapters.get(Integer.valueOf(101)));
            listTask.host.listView.setSelection(position);
        } catch (IllegalStateException e) {
            // The fragment is no longer attached
        }
    }
}
