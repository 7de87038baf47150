/*
 * Does the same work as ActionChooserTask, but for the app list. It loads cached apps without
 * shortcuts, sorts them and puts MenuActionNative.NONE at index 0. It finds the selected action by
 * equals, stores the ListAdapter2 under key 101, and posts ActionAdapterUpdater to the UI thread
 * to show it with that row selected.
 */
package eu.galsano.ubktouch.ui.settings;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import unnamed.AppUtil;
import unnamed.ListAdapter2;
import unnamed.PieActionItem;

public final class ActionListTask implements Runnable {
    public final ActivitySettingsChooseAction.ShortcutListFragment host;
    public final PieActionItem selectedAction;

    public ActionListTask(ActivitySettingsChooseAction.ShortcutListFragment host, PieActionItem selectedAction) {
        this.host = host;
        this.selectedAction = selectedAction;
    }

    @Override
    public final void run() {
        final int selected;
        try {
            if (host.getContext() == null) {
                return;
            }

            WeakHashMap<String, PieActionItem> appsWeakRef = AppUtil.loadCacheSync(host.getContext(), false);
            ArrayList<PieActionItem> sorted = new ArrayList<>(appsWeakRef.values());
            Collections.sort(sorted);
            ArrayList<PieActionItem> apps = new ArrayList<>(sorted);
            apps.add(0, MenuActionNative.NONE);
            int selected1 = 0;
            // A null selection, or one equal to no entry, leaves selected1 at 0, the NONE row.
            // Otherwise the first equal entry wins. For example, a selection equal to the third
            // sorted app gives index 3, because NONE sits at 0.
            if (selectedAction != null) {
                for (int i = 0; i < apps.size(); i++) {
                    if (apps.get(i).equals(selectedAction)) {
                        selected1 = i;
                        break;
                    }
                }
            }
            // The final copy is what is passed to both the adapter and the posted updater, so the
            // two agree on the row.
            selected = selected1;
            ((ActivitySettingsChooseAction) host.requireActivity()).adapters.put(101, new ListAdapter2((ActivitySettingsChooseAction) host.requireActivity(), apps, host.unlocked, false, selected));
            host.requireActivity().runOnUiThread(new ActionAdapterUpdater(this, selected));
        } catch (IllegalStateException e) {
            // The fragment is no longer attached
        }
    }
}
