/*
 * Builds the app list for the apps fragment and hands it to the UI thread. run reads the app
 * cache, sorts it, puts EMPTY first and finds the row equal to option. It stores a
 * ChooseActionAdapter under key 101 in the activity's adapters map, then posts a
 * PrimaryListSelector that installs it.
 */
package eu.galsano.ubktouch.ui.settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.AppUtil;
import unnamed.ChooseActionAdapter;
import unnamed.ItemInfo;

public final class PrimaryListLoader
        implements Runnable {
    public final ItemInfo option;

    public final ActivitySettingsChooseAction.AppsFragment fragment;

    public PrimaryListLoader(ActivitySettingsChooseAction.AppsFragment fragment, ItemInfo componentInfo) {
        this.fragment = fragment;
        this.option = componentInfo;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // A detached fragment has no context, so nothing is loaded.
        if (fragment.getContext() == null)
            return;

        // requireActivity throws IllegalStateException if the fragment detaches during the load;
        // the catch then drops the list without installing it.
        try {
            WeakHashMap<String, ItemInfo> cache =
                    AppUtil.loadCacheSync(fragment.getContext(), false);

            ArrayList<ItemInfo> appsList =
                    new ArrayList<>(cache.values());
            Collections.sort((ArrayList) appsList);

            ArrayList<ItemInfo> items = new ArrayList<>(appsList);

            // With EMPTY at index 0, the selection stays 0 when option is null or not found; an
            // option at sorted index 2 ends up at position 3.
            items.add(0, MenuActionNative.EMPTY);

            int selection = 0;
            if (option != null) {
                for (int position = 0; position < items.size(); position++) {
                    if (items.get(position).equals(option))
                    {
                        selection = position;
                        break;
                    }
                }
            }

            ((ActivitySettingsChooseAction) fragment.requireActivity()).adapters.put(
                    101,
                    new ChooseActionAdapter(
                            ((ActivitySettingsChooseAction) fragment.requireActivity()),
                            items,
                            false,
                            false,
                            selection));

            // The adapter must be set on the list from the UI thread, so the work is posted there
            // together with the selection.
            fragment.requireActivity().runOnUiThread(new PrimaryListSelector(this, selection));
        } catch (IllegalStateException ignored) {
        }
    }
}
