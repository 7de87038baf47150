/*
 * Routes a click in an icon options dialog to icon actions on the screen that built this listener.
 * Each constructor fixes kind and the screen stored in gestureMap, and onClick casts gestureMap
 * back by kind. The boolean chooses between the menu layout with a delete item and the one
 * without, and the string names the icon that deletion, the image picker and the icon dialog act
 * on.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.CustomIconUtil;

import java.io.File;
import java.util.Map;

public final class IconDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * 0 for ActivitySettingsChooseAction, 1 for CustomIconUtil; onClick treats any non-zero value
     * as the CustomIconUtil case and casts accordingly.
     */
    public final int kind;
    public final ZkProcessor gestureMap;
    /**
     * True when the icon already has a custom image, which adds the delete item at index 0.
     */
    public final boolean showBuiltIn;
    public final String MenuAction;

    public IconDialogClickListener(final CustomIconUtil customIconUtil, final boolean b, final String s) {
        this.kind = 1;
        this.gestureMap = customIconUtil;
        this.showBuiltIn = b;
        this.MenuAction = s;
    }
    
    public IconDialogClickListener(final boolean b, final ActivitySettingsChooseAction activitySettingsChooseAction, final String s) {
        this.kind = 0;
        this.showBuiltIn = b;
        this.gestureMap = activitySettingsChooseAction;
        this.MenuAction = s;
    }

    // With a custom icon set, item 0 deletes it and the other items shift by one:
    // next comes picking an image, then the icon dialog.
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        final int i = this.kind;
        final boolean isIconToEdit = this.showBuiltIn;
        final String iconName = this.MenuAction;
        if (i == 0) {
            final ActivitySettingsChooseAction activitySettingsChooseAction = (ActivitySettingsChooseAction) this.gestureMap;
            if (isIconToEdit) {
                if (n == 0) {
                    final int type_NONE = ActivitySettingsChooseAction.TYPE_NONE;
                    // Custom icons are files in the icons dir named by the MD5 hex of the icon
                    // name; a null hash skips the delete, yet the same null key still goes to the
                    // cache and reference cleanup.
                    final File iconDir = AppUtil.getIconDir(activitySettingsChooseAction, "icons");
                    final String md5Hex = ShortcutItem.md5(iconName);
                    if (md5Hex != null) {
                        new File(iconDir, md5Hex).delete();
                    }
                    // Every list adapter is told its data changed so rows no longer show the
                    // removed icon.
                    for (Object entry : activitySettingsChooseAction.adapters.entrySet()) {
                        ((ListAdapter2) ((Map.Entry) entry).getValue()).notifyDataSetChanged();
                    }
                    IconDrawableCache.remove(md5Hex);
                    AccessibilityActions.removeIconReferences(activitySettingsChooseAction, md5Hex);
                    AccessibilityActions.refreshActions(activitySettingsChooseAction);
                    // Sets result -1, Activity.RESULT_OK, with preferenceKey as the data URI; this
                    // branch leaves the activity open, while the CustomIconUtil branch finishes
                    // it.
                    final Intent intent = new Intent();
                    intent.setData(Uri.parse(activitySettingsChooseAction.preferenceKey));
                    activitySettingsChooseAction.setResult(-1, intent);
                } else if (n == 1) {
                    ActivitySettingsChooseAction.launchImagePicker(activitySettingsChooseAction, iconName);
                } else if (n == 2) {
                    final int type_NONE = ActivitySettingsChooseAction.TYPE_NONE;
                    final IconPickerDialog dialog = new IconPickerDialog();
                    // The icon name is stored on the activity before the dialog is shown, so it is
                    // set by the time the dialog appears.
                    activitySettingsChooseAction.pendingIconKey = iconName;
                    dialog.c(activitySettingsChooseAction.getSupportFragmentManager(), "icon_dialog");
                }
            } else {
                // No delete item here, so for example n = 1 opens the icon dialog, which with a
                // custom icon would be n = 2; other indexes do nothing.
                if (n == 0) {
                    ActivitySettingsChooseAction.launchImagePicker(activitySettingsChooseAction, iconName);
                } else if (n == 1) {
                    final int type_NONE = ActivitySettingsChooseAction.TYPE_NONE;
                    final IconPickerDialog dialog = new IconPickerDialog();
                    activitySettingsChooseAction.pendingIconKey = iconName;
                    dialog.c(activitySettingsChooseAction.getSupportFragmentManager(), "icon_dialog");
                }
            }
        } else {
            // Mirrors the first branch using CustomIconUtil's value and iconName fields, but
            // refreshes no adapters and finishes the screen after the result.
            final CustomIconUtil customIconUtil = (CustomIconUtil) this.gestureMap;
            if (isIconToEdit) {
                if (n == 0) {
                    final int typeNone = CustomIconUtil.typeNone;
                    final File iconDir = AppUtil.getIconDir(customIconUtil, "icons");
                    final String md5Hex = ShortcutItem.md5(iconName);
                    if (md5Hex != null) {
                        new File(iconDir, md5Hex).delete();
                    }
                    IconDrawableCache.remove(md5Hex);
                    AccessibilityActions.removeIconReferences(customIconUtil, md5Hex);
                    AccessibilityActions.refreshActions(customIconUtil);
                    final Intent intent = new Intent();
                    intent.setData(Uri.parse(customIconUtil.value));
                    customIconUtil.setResult(-1, intent);
                    customIconUtil.finish();
                } else if (n == 1) {
                    CustomIconUtil.pickImage(customIconUtil, iconName);
                } else if (n == 2) {
                    final int typeNone = CustomIconUtil.typeNone;
                    final IconPickerDialog dialog = new IconPickerDialog();
                    customIconUtil.iconName = iconName;
                    dialog.c(customIconUtil.getSupportFragmentManager(), "icon_dialog");
                }
            } else {
                if (n == 0) {
                    CustomIconUtil.pickImage(customIconUtil, iconName);
                } else if (n == 1) {
                    final int typeNone = CustomIconUtil.typeNone;
                    final IconPickerDialog dialog = new IconPickerDialog();
                    customIconUtil.iconName = iconName;
                    dialog.c(customIconUtil.getSupportFragmentManager(), "icon_dialog");
                }
            }
        }
    }
}
