package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

/**
 * Menu action that launches a shortcut Intent chosen from a launcher's shortcut picker.
 */
public final class MenuActionShortcut implements PieActionItem {
    public String name;
    public Intent intent;
    public Drawable icon;

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getLabel() {
        return -1;
    }

    @Override
    public int getType() {
        return 102;
    }

    @Override
    public boolean isCustomizableIcon() {
        return true;
    }

    @Override
    public int getMinVersionCode() {
        return -1;
    }

    @Override
    public int getMaxVersionCode() {
        return -1;
    }

    @Override
    public boolean unlocked() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }

    @Override
    public void setPackage(String pkg) {
    }

    @Override
    public MenuItem2 getMenuItem(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        return null;
    }

    @Override
    public CompletableFuture getMenuItemCompletable(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        return null;
    }

    @Override
    public CompletableFuture getPieItemCompletable(Context context, int position, int resId, AllPref allPref) {
        return CompletableFuture.completedFuture(new MenuItem2(context, position, this, resId, allPref, this.icon, false, ""));
    }

    @Override
    public void action(Context context, boolean unlocked, PermissionSnapshot callback) {
        if (UbkUtil.checkUnlocked(context, this, unlocked)) {
            try {
                context.startActivity(new Intent(this.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                UbkUtil.showToastResource(context, 2131951681, 1);
            } catch (Exception e) {
                UbkUtil.showToastResource(context, 2131953254, 1);
            }
        }
    }
}
