/*
 * Reacts to a choice in an icon options dialog for one of two activities, picked by which
 * constructor ran: kind 0 for the action chooser, kind 1 (the default branch) for the
 * CustomIconUtil screen. When flag is true the list has an extra first item that deletes the
 * stored icon file for value. In that case the picker and the second dialog shift from positions 0
 * and 1 to 1 and 2. After a delete, both targets report RESULT_OK with their preferenceKey as
 * data; only CustomIconUtil then finishes.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.CustomIconUtil;

public final class IconMenuClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;
    public final boolean flag;
    public final String value;

    public IconMenuClickListener(boolean cond, ActivitySettingsChooseAction ctx, String key) {
        kind = 0;
        flag = cond;
        target = ctx;
        value = key;
    }

    public IconMenuClickListener(CustomIconUtil ctx, boolean cond, String key) {
        kind = 1;
        target = ctx;
        flag = cond;
        value = key;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (kind) {
            default:
                CustomIconUtil u = (CustomIconUtil) target;
                if (flag) {
                    switch (which) {
                        case 0:
                            // The hash names the icon file. The delete is skipped when the hash is
                            // null, but cache invalidation and both notifications still run with
                            // it.
                            String hash = ShortcutItem.md5(value);
                            if (hash != null) {
                                AppUtil.getHashIconFile(u, hash).delete();
                            }
                            IconCache.invalidate(hash);
                            AccessibilityUtils.notifyIconChanged(u, hash);
                            AccessibilityUtils.sendUpdateMenu(u);
                            Intent dat = new Intent();
                            dat.setData(Uri.parse(u.preferenceKey));
                            // Returns the preference key as the result URI, then closes the
                            // screen.
                            u.setResult(Activity.RESULT_OK, dat);
                            u.finish();
                            break;
                        case 1:
                            CustomIconUtil.launchPicker(u, value);
                            break;
                        case 2:
                            // pendingPackage is set before iconDialog is shown, so it already
                            // holds value when the dialog appears.
                            u.pendingPackage = value;
                            u.iconDialog.show();
                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            CustomIconUtil.launchPicker(u, value);
                            break;
                        case 1:
                            u.pendingPackage = value;
                            u.iconDialog.show();
                            break;
                    }
                }
                break;
            case 0:
                ActivitySettingsChooseAction a = (ActivitySettingsChooseAction) target;
                if (flag) {
                    switch (which) {
                        case 0:
                            String hash1 = ShortcutItem.md5(value);
                            if (hash1 != null) {
                                AppUtil.getHashIconFile(a, hash1).delete();
                            }
                            // Unlike the CustomIconUtil branch, adapters refresh right after the
                            // delete and before cache invalidation. The activity sets its result
                            // but stays open.
                            a.refreshAdapters();
                            IconCache.invalidate(hash1);
                            AccessibilityUtils.notifyIconChanged(a, hash1);
                            AccessibilityUtils.sendUpdateMenu(a);
                            Intent dat = new Intent();
                            dat.setData(Uri.parse(a.preferenceKey));
                            a.setResult(Activity.RESULT_OK, dat);
                            break;
                        case 1:
                            ActivitySettingsChooseAction.launchIconPicker(a, value);
                            break;
                        case 2:
                            // iconTargetKey is set before backPressHelper is shown, so it already
                            // holds value when that dialog appears.
                            a.iconTargetKey = value;
                            a.backPressHelper.show();
                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            ActivitySettingsChooseAction.launchIconPicker(a, value);
                            break;
                        case 1:
                            a.iconTargetKey = value;
                            a.backPressHelper.show();
                            break;
                    }
                }
                break;
        }
    }
}
