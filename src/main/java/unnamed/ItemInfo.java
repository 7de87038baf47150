package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

/**
 * An action that can be chosen for a slot: a marker (ActionType), an app (ActionSource, type 101),
 * a shortcut (ShortcutItem, 102) or a broadcast (MenuActionBroadcast, 201). The settings screens
 * list, sort, filter and show these; PieActionItem is the menus' older form of the same contract.
 */
public interface ItemInfo {

    int getIcon();

    String getName();

    /** Second line: the description of an action, or the package of an app or shortcut. */
    String getDescription();

    /** String resource of the label, -1 (or 0) when getName gives the text. */
    int getLabel();

    int getType();

    /** First and last position the action accepts, -1 for no bound (AppUtil.isWithinRange). */
    int getMinVersionCode();

    int getMaxVersionCode();

    boolean isCustomizableIcon();

    boolean unlocked();

    boolean isRoot();

    boolean isShizuku();

    MenuActionPermission getPermission();

    void setTitle(String title);

    CompletableFuture resolveAsync(Context context, int position, ItemInfo parent, int size, AllPref pref, int icon);

    /** Uses the item as its own parent with its own icon, as PieActionItem.getPieItemCompletable. */
    default CompletableFuture loadIconAsync(Context context, int position, int size, AllPref pref) {
        return resolveAsync(context, position, this, size, pref, getIcon());
    }

    /** Markers launch nothing; apps, shortcuts and broadcasts start themselves. */
    default void launch(Context context) {
    }
}
