/*
 * Builds the shortcuts-and-broadcasts list for the shortcuts fragment and hands it to the UI
 * thread. run sorts the cached shortcuts after an EMPTY row, then appends the new-broadcast entry
 * and the sorted saved broadcasts. It picks the row that matches option, stores a
 * ChooseActionAdapter under key 102 and posts a SecondaryListSelector to install it.
 */
package eu.galsano.ubktouch.ui.settings;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.ActivityPermissions;
import unnamed.AppUtil;
import unnamed.ChooseActionAdapter;
import unnamed.ItemInfo;
import unnamed.MenuActionBroadcast;
import unnamed.ShortcutItem;

public final class SecondaryListLoader
        implements Runnable {
    public final ActivitySettingsChooseAction.ShortcutsFragment fragment;

    public final ItemInfo option;

    public SecondaryListLoader(
            ActivitySettingsChooseAction.ShortcutsFragment fragment,
            ItemInfo option)
    {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // A detached fragment has no context, so nothing is loaded.
        if (fragment.getContext() == null)
            return;

        // requireActivity throws IllegalStateException if the fragment detaches before the end;
        // the catch then drops the list.
        try {
            WeakHashMap<ShortcutItem, ShortcutItem> cache =
                    AppUtil.loadShortcutCache(fragment.getContext());
            ArrayList<ItemInfo> shortcutsList =
                    new ArrayList<>(cache.values());
            Collections.sort((ArrayList) shortcutsList);

            ArrayList<ItemInfo> items = new ArrayList<>(shortcutsList);

            items.add(0, MenuActionNative.EMPTY);
            // The new-broadcast entry and the saved broadcasts, by name, follow the shortcuts.
            ArrayList<MenuActionBroadcast> broadcasts = ActivityPermissions.loadAll();
            Collections.sort(broadcasts);
            // Example with two shortcuts and three broadcasts: EMPTY is row 0, the shortcuts are
            // rows 1 and 2, the new-broadcast entry is row 3 and the broadcasts are rows 4 to 6.
            items.add(MenuActionNative.NEW_BROADCAST);
            items.addAll(broadcasts);

            int selection = -1;
            // Only a ShortcutItem option is searched for; any other option, or none, keeps -1,
            // which then falls back to the EMPTY row 0.
            if (option instanceof ShortcutItem) {
                selection = ActivitySettingsChooseAction.findMatchingIndex(items, (ShortcutItem) option);
            }
            if (selection == -1) {
                selection = 0;
            }

            ((ActivitySettingsChooseAction) fragment.requireActivity()).adapters.put(
                    102,
                    new ChooseActionAdapter(
                            ((ActivitySettingsChooseAction) fragment.requireActivity()),
                            items,
                            false,
                            false,
                            selection));
            // Setting the adapter must happen on the UI thread, so it is posted there with the
            // selection.
            fragment.requireActivity().runOnUiThread(new SecondaryListSelector(this, selection));
        } catch (IllegalStateException ignored) {
        }
    }
}
