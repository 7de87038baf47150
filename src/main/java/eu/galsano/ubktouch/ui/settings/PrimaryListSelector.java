/*
 * Runs on the UI thread to put the adapter stored under key 101 onto the apps fragment's list and
 * scroll to the chosen row. If the fragment has detached, requireActivity throws
 * IllegalStateException and the list is left unchanged.
 */
package eu.galsano.ubktouch.ui.settings;

import android.widget.ListAdapter;

public final class PrimaryListSelector
        implements Runnable {
    public final int position;

    public final PrimaryListLoader loader;

    public PrimaryListSelector(PrimaryListLoader loader, int position) {
        this.loader = loader;
        this.position = position;
    }

    @Override
    public final void run() {
        ActivitySettingsChooseAction.AppsFragment fragment = loader.fragment;
        try {
            fragment.mListView.setAdapter((ListAdapter)
                    ((ActivitySettingsChooseAction)
                            fragment.requireActivity()).adapters.get(101));
            fragment.mListView.setSelection(position);
        } catch (IllegalStateException ignored) {
        }
    }
}
