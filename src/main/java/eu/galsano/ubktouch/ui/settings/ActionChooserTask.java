/*
 * Loads every cached action, shortcuts included, sorts them, puts MenuActionNative.NONE first, and
 * finds the row that matches the current selection. The finished ListAdapter2 is stored under key
 * 102 in the activity's adapters map. Then ActionAdapterRefresher is handed to runOnUiThread to
 * show it. The map write has to happen before that post, because the refresher reads the map.
 */
package eu.galsano.ubktouch.ui.settings;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import unnamed.AppUtil;
import unnamed.IntentAction;
import unnamed.ListAdapter2;
import unnamed.MenuActionShortcut;
import unnamed.PieActionItem;

public final class ActionChooserTask implements Runnable {
    public final ActivitySettingsChooseAction.ToolListFragment host;
    public final PieActionItem selectedAction;

    public ActionChooserTask(ActivitySettingsChooseAction.ToolListFragment host, PieActionItem selectedAction) {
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

            WeakHashMap<String, PieActionItem> tools = AppUtil.loadCacheSyncWithShortcuts(host.getContext());
            // The map values are copied into a list because Collections.sort needs a List, and the
            // order comes from PieActionItem's own compareTo.
            ArrayList<PieActionItem> sorted = new ArrayList<>(tools.values());
            Collections.sort(sorted);
            ArrayList<PieActionItem> items = new ArrayList<>(sorted);
            // Inserting NONE at index 0 shifts every sorted entry up by one. Index 0 then means
            // both "no action" and "no match found" for the searches below.
            items.add(0, MenuActionNative.NONE);
            int i = 0;

            // Only a MenuActionShortcut selection is searched. For any other selected action, i
            // stays 0 and the NONE row is highlighted.
            if (selectedAction instanceof MenuActionShortcut) {
                // First, check for name matching
                i = 0;
                try {
                    while (i < items.size()) {
                        try {
                            if (items.get(i) instanceof IntentAction && ((IntentAction) items.get(i)).name.equals(((MenuActionShortcut) selectedAction).name)) {
                                break;
                            }
                        } catch (Exception e) {
                            // Entries that fail to compare are skipped
                        }
                        i++;
                    }
                    // With no break, the loop ends with i equal to items.size(), which is reset to
                    // 0. For example, 5 items and no name match give i = 5, which becomes 0.
                    if (i == items.size()) {
                        i = 0;
                    }
                } catch (IllegalStateException e) {
                    return;
                }

                // Next, check by package name
                if (i == 0) {
                    for (int j = 0; j < items.size(); j++) {
                        try {
                            // If the shortcut's intent has no package set, getPackage returns
                            // null, equals is false and the entry does not match.
                            if (items.get(j) instanceof IntentAction && ((IntentAction)items.get(j)).componentName.getPackageName().equals(((MenuActionShortcut) selectedAction).intent.getPackage())) {
                                i = j;
                                break;
                            }
                        } catch (Exception e) {
                            // Entries that fail to compare are skipped
                        }
                    }
                }

                // Next, check by component name
                if (i == 0) {
                    for (int j = 0; j < items.size(); j++) {
                        try {
                            // This catches shortcuts whose intent names an explicit component
                            // instead of a package. The null check keeps such intents from
                            // reaching getPackageName on a missing component.
                            if (items.get(j) instanceof IntentAction && ((MenuActionShortcut) selectedAction).intent.getComponent() != null && ((IntentAction)items.get(j)).componentName.getPackageName().equals(((MenuActionShortcut) selectedAction).intent.getComponent().getPackageName())) {
                                i = j;
                                break;
                            }
                        } catch (Exception e) {
                            // Entries that fail to compare are skipped
                        }
                    }
                }
            }
            selected = i;
            ((ActivitySettingsChooseAction) host.requireActivity()).adapters.put(102, new ListAdapter2((ActivitySettingsChooseAction) host.requireActivity(), items, host.unlocked, false, selected));
            // The UI work is handed to runOnUiThread so that the list view is only touched on the
            // main thread.
            host.requireActivity().runOnUiThread(new ActionAdapterRefresher(this, selected));
        } catch (IllegalStateException e) {
            // The fragment is no longer attached
        }
    }
}
