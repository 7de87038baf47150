/*
 * Describes an action that a pie menu can show and run. It exposes display and availability data
 * (icon, label, version range, root need, permission), builds its menu entry either directly or
 * through a CompletableFuture, and performs its work through action. The default pie methods pass
 * the item itself as parent and its own icon, so implementers only supply the general builders.
 */
package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

public interface PieActionItem {

    int getIcon();

    String getName();

    int getLabel();

    int getType();

    boolean isCustomizableIcon();

    int getMinVersionCode();

    boolean unlocked();

    boolean isRoot();

    int getMaxVersionCode();

    MenuActionPermission getPermission();

    void setPackage(String pkg);

    MenuItem2 getMenuItem(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon);

    default MenuItem2 getPieItem(Context context, int position, int resId, AllPref allPref) {
        // The item passes itself as parent and getIcon() as icon. A caller that needs another
        // parent or icon calls getMenuItem directly.
        return getMenuItem(context, position, this, resId, allPref, getIcon());
    }

    CompletableFuture getMenuItemCompletable(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon);

    default CompletableFuture getPieItemCompletable(Context context, int position, int resId, AllPref allPref) {
        // The asynchronous form fills in the arguments the same way as getPieItem, so both paths
        // build from the same inputs.
        return getMenuItemCompletable(context, position, this, resId, allPref, getIcon());
    }

    /**
     * doubleClick tells the item whether it was triggered by a double click rather than a single
     * one.
     */
    void action(Context context, boolean doubleClick, PermissionSnapshot callback);

}
