/*
 * Handles clicks on an item from ChooseActionAdapter, with action picking the behaviour; items of
 * type -2 are ignored by every action. For action 0, a type-102 item only gets a hint toast. A
 * customizable item has three CUSTOM_ICON files for its key deleted from the icons folder and gets
 * an edit-icon dialog of choices. Other items get a not-customizable toast. Any other action
 * passes the item, a new ActionTask and a DispatchRunnable to ExperimentBuckets.runChoice.
 */
package unnamed;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.Map;

public final class ShortcutIconClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseActionAdapter host;
    public final ItemInfo item;

    public ShortcutIconClickListener(ChooseActionAdapter host, ItemInfo item, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ItemInfo itemInfo = this.item;
                if (itemInfo.getType() != -2) {
                    if (itemInfo.getType() == 102) {
                        ToastUtils.show(Toast.LENGTH_LONG, host.getContext(), host.getContext().getString(StringResources.to_customise_a_shortcut_icon_click_on_the_shortcut_icon_in_the_menu_actions_screen));
                        return;
                    } else if (itemInfo.isCustomizableIcon()) {
                        // The key is the item's string form, or the component's package name for
                        // an ActionSource. For a package pkg, the files CUSTOM_ICON_0_pkg to
                        // CUSTOM_ICON_2_pkg are deleted.
                        String str = "" + itemInfo;
                        if (itemInfo instanceof ActionSource) {
                            str = ((ActionSource) itemInfo).componentName.getPackageName();
                        }
                        final ActivitySettingsChooseAction activitySettingsChooseAction = this.host.activity;
                        StorageUtil.deleteFile(activitySettingsChooseAction, "icons", "CUSTOM_ICON_0_" + str);
                        StorageUtil.deleteFile(activitySettingsChooseAction, "icons", "CUSTOM_ICON_1_" + str);
                        StorageUtil.deleteFile(activitySettingsChooseAction, "icons", "CUSTOM_ICON_2_" + str);
                        Map map = AppUtil.transparencyCache;
                        String fileName = ShortcutItem.md5(str);
                        final boolean fileExists;
                        // A null md5 result counts the same as a missing hash icon file, which
                        // gives the two-entry list.
                        if (fileName != null) {
                            fileExists = AppUtil.getHashIconFile(activitySettingsChooseAction, fileName).exists();
                        } else {
                            fileExists = false;
                        }
                        // With an existing file, the list gains a leading restore entry and the
                        // other two shift down by one. IconMenuClickListener gets fileExists, the
                        // only thing telling the two layouts apart.
                        ValueHolder4[] valueHolder4Arr = fileExists ? new ValueHolder4[]{new ValueHolder4(activitySettingsChooseAction.getString(StringResources.restore_original_icon), Integer.valueOf(DrawableResources.ic_restore_36dp), 0), new ValueHolder4(activitySettingsChooseAction.getString(StringResources.choose_from_gallery), Integer.valueOf(DrawableResources.ic_image_36dp), 0), new ValueHolder4(activitySettingsChooseAction.getString(StringResources.select_an_icon), Integer.valueOf(DrawableResources.ic_image_36dp), 0)} : new ValueHolder4[]{new ValueHolder4(activitySettingsChooseAction.getString(StringResources.choose_from_gallery), Integer.valueOf(DrawableResources.ic_image_36dp), 0), new ValueHolder4(activitySettingsChooseAction.getString(StringResources.select_an_icon), Integer.valueOf(DrawableResources.ic_image_36dp), 0)};
                        IconChoiceAdapter iconChoiceAdapter = new IconChoiceAdapter(activitySettingsChooseAction, valueHolder4Arr, valueHolder4Arr, activitySettingsChooseAction, 0);
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new ContextThemeWrapper(activitySettingsChooseAction, ThemeIds.AppTheme), 0);
                        String string = activitySettingsChooseAction.getString(StringResources.edit_icon);
                        ((AlertDialogParams) alertDialogBuilder.payload).title = string;
                        // The listener gets the activity and the same key used for the deletions
                        // above, so its choice acts on that icon key.
                        alertDialogBuilder.setAdapterItems(iconChoiceAdapter, new IconMenuClickListener(fileExists, activitySettingsChooseAction, str));
                        alertDialogBuilder.show();
                        return;
                    } else {
                        UbkUtil.showToastResource(host.getContext(), StringResources.this_icon_is_not_customizable, Toast.LENGTH_LONG);
                        return;
                    }
                }
                return;
            default:
                ItemInfo itemInfo2 = this.item;
                if (itemInfo2.getType() != -2) {
                    // The SDK level is read at click time and handed to ActionTask with this
                    // listener and the item.
                    int i2 = Build.VERSION.SDK_INT;
                    ExperimentBuckets.runChoice(itemInfo2, new ActionTask(this, itemInfo2, i2, 0), new DispatchRunnable(2, this));
                    return;
                }
                return;
        }
    }
}
