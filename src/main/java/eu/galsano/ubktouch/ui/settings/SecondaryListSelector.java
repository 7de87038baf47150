/*
 * Runs on the UI thread to put the adapter stored under key 102 onto the shortcuts fragment's list
 * and scroll to the chosen row. A detached fragment makes requireActivity throw
 * IllegalStateException, which leaves the list untouched.
 */
package eu.galsano.ubktouch.ui.settings;

import android.widget.ListAdapter;

public final class SecondaryListSelector
        implements Runnable {
    public final SecondaryListLoader loader;

    public final int position;

    public SecondaryListSelector(SecondaryListLoader loader, int position) {
        this.loader = loader;
        this.position = position;
    }

    @Override
    public final void run() {
        ActivitySettingsChooseAction.ShortcutsFragment fragment = loader.fragment;
        try {
            fragment.mListView.setAdapter((ListAdapter)
                    ((ActivitySettingsChooseAction)
                            fragment.requireActivity()).adapters.get(102));
            fragment.mListView.setSelection(position);
        } catch (IllegalStateException ignored) {
        }
    }
}
