/*
 * Turns a long click into one of two actions. For kind 0 it checks the ItemInfo target: three
 * built-in actions each open a seek-bar dialog for their own delay setting, a broadcast item (type
 * 201) opens BroadcastActionDialog for its id, and a shortcut item (type 102) is taken off a
 * blocklist kept in an MMKV store. For any other kind it collapses the tree, marks the pressed
 * node as dragged and rebinds that node's view. Every path returns false.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;
import com.tencent.mmkv.MMKV;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarCustomValueDialog;
import eu.galsano.preference.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.HashSet;
import java.util.Set;

/**
 * Long-click handler whose kind picks the behaviour: 0 handles action items in an ChooseActionAdapter,
 * any other value handles a node in a DraggableTreeView. The holder and target are cast according
 * to kind.
 */
public final class ChooseActionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * A ChooseActionAdapter when kind is 0, otherwise a DraggableTreeView; target is then an
     * ItemInfo or a TreeNode respectively.
     */
    public final Object holder;
    public final Object target;

   public ChooseActionLongClickListener(Object holder, int kind, Object target) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {

        switch (kind) {
            case 0:
                // Items are matched by identity against the catalogue's actions. The checks are
                // separate ifs, so one long click can trigger more than one branch.
                if (((ItemInfo) target) == MenuActionNative.PREVIOUS_APP) {
                    // The three delay branches differ only in the AppSettings entry, the two
                    // numbers passed after the theme (100/1000, 0/1000, 200/5000) and the index
                    // given to DelayPersistListener (0, 1, 2).
                    ChooseActionAdapter fragment = (ChooseActionAdapter) holder;
                    ActivitySettingsChooseAction actionActivity = fragment.activity;
                    int dialogTheme = R.style.AppTheme_Dialog;
                    AppSettings setting = AppSettings.DELAY_ALT_TAB;
                    int intValue = (Integer)setting.getDefaultValue();
                    String key = setting.getKey();
                    // The stored value is read under the setting's key with the default passed
                    // alongside; the dialog receives the default first, then the stored value.
                    int integer = PreferencesUtil.readIntPref((Integer)setting.getDefaultValue(), key);
                    IndicatorSeekBarCustomValueDialog dialog = new IndicatorSeekBarCustomValueDialog(actionActivity,dialogTheme, 100, 1000, intValue, integer, 1);

                    // Saving the chosen value is left to DelayPersistListener, which gets the
                    // activity, the adapter and this branch's index.
                    dialog.setPersistValueListener(new DelayPersistListener(actionActivity, fragment, 0));
                    dialog.show();
                }

                if (((ItemInfo) target) == MenuActionNative.SCREENSHOT) {
                    ChooseActionAdapter fragment = (ChooseActionAdapter) holder;
                    ActivitySettingsChooseAction actionActivity = fragment.activity;
                    int dialogTheme = R.style.AppTheme_Dialog;
                    AppSettings setting = AppSettings.DELAY_SCREENSHOT;
                    int intValue = (Integer)setting.getDefaultValue();
                    final String key = setting.getKey();
                    int trigger = PreferencesUtil.readIntPref((Integer)setting.getDefaultValue(), key);
                    IndicatorSeekBarCustomValueDialog dialog = new IndicatorSeekBarCustomValueDialog(actionActivity,dialogTheme, 0, 1000, intValue, trigger, 1);
                    dialog.setPersistValueListener(new DelayPersistListener(actionActivity, fragment, 1));
                    dialog.show();
                }

                if ((ItemInfo)target == MenuActionNative.TEMPORARY_DISABLE_TRIGGERS) {
                    ChooseActionAdapter fragment = (ChooseActionAdapter)holder;
                    ActivitySettingsChooseAction activity = fragment.activity;
                    int dialog_theme_resource = R.style.AppTheme_Dialog;
                    AppSettings settings = AppSettings.DELAY_DISABLE_TRIGGER;
                    int defaultValue = (Integer)settings.getDefaultValue();
                    String key2 = settings.getKey();
                    int current = PreferencesUtil.readIntPref((Integer)settings.getDefaultValue(), key2);
                    IndicatorSeekBarCustomValueDialog seekBarDialog = new IndicatorSeekBarCustomValueDialog(activity, dialog_theme_resource, 200, 5000, defaultValue, current, 1);
                    seekBarDialog.setPersistValueListener(new DelayPersistListener(activity, fragment, 2));
                    seekBarDialog.show();
                }

                // Type 201 marks a broadcast item, and only then is target cast to
                // MenuActionBroadcast; its id reaches the dialog as the "id" argument.
                if ( ((ItemInfo)target).getType() == 201) {
                    String broadcastId = ((MenuActionBroadcast) target).id;
                    BroadcastActionDialog dialog4 = new BroadcastActionDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", broadcastId);
                    dialog4.setArguments(bundle);
                    dialog4.show(((ChooseActionAdapter) holder).activity.getSupportFragmentManager(), "BroadcastActionDialog");
                }

                if (((ItemInfo)target).getType() == 102) {
                    // The component is flattened and parsed back, then rebuilt from its package
                    // and class names, so flattenToString gives the string form used in the store
                    // keys.
                    ComponentName componentName = ComponentName.unflattenFromString(((ShortcutItem) target).componentName.flattenToString());
                    Context context = ((ChooseActionAdapter) holder).activity;
                    String packageName = componentName.getPackageName();
                    String className = componentName.getClassName();
                    Handler handler = PinShortcutBlocklist.mainHandler;
                    String flattenToString = new ComponentName(packageName, className).flattenToString();
                    MMKV store = PinShortcutBlocklist.openStore(context);
                    // The immediate_closes entry for this component is removed whether or not the
                    // component turns out to be in the blocked set.
                    store.removeValueForKey("immediate_closes/" + flattenToString);
                    // Drop the component from the stored blocked set, if it is there
                    boolean removed = false;
                    // The read, edit and write of "blocked" run under the class lock, so two
                    // passes that hold it cannot interleave and lose a change. The set is copied
                    // before editing, and an emptied set deletes the key. Example: blocked {a/.X,
                    // b/.Y} and a press on a/.X stores {b/.Y}; blocked {a/.X} removes the key.
                    synchronized(PinShortcutBlocklist.class) {
                        Set stringSet = store.decodeStringSet("blocked", null);
                        if (stringSet != null) {
                            HashSet hashSet = new HashSet(stringSet);
                            if (hashSet.remove(flattenToString)) {
                                if (hashSet.isEmpty()) {
                                    store.removeValueForKey("blocked");
                                } else {
                                    store.encode("blocked", hashSet);
                                }
                                removed = true;
                            }
                        }
                    }

                    // Only an actual removal is logged and starts the background task, which gets
                    // the application context rather than the activity.
                    if (removed) {
                        Logger2.tag("PinOnlyShortcutBlocklist").logWarning("Picker %s/%s shown again", packageName, className);
                        AppUtil.startBackgroundTask(context.getApplicationContext());
                    }

                    // The list is redrawn only when the blocked set really changed.
                    if (removed) {
                        ((ChooseActionAdapter) holder).notifyDataSetChanged();
                    }
                }
                // False tells Android the long click was not consumed; returning here also keeps
                // case 0 from running into the tree branch.
                return false;
            default: {
                DraggableTreeView treeView = (DraggableTreeView) holder;
                // The tree is collapsed from the adapter root before the pressed node is marked
                // and bound.
                DraggableTreeView.collapseAll(treeView.adapter.root);
                TreeNode nodeHolder = (TreeNode) target;
                nodeHolder.dragged = true;
                // The node's data must be an Action or this cast throws; the tree root is passed
                // along with the node and its view.
                AccessibilityUtils.bindActionView(nodeHolder.view.getContext(), nodeHolder.view, nodeHolder, (Action) nodeHolder.data, treeView.adapter.root);
                return false;
            }
        }
    }
}
