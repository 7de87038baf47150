/*
 * Represents one launchable app as a menu action. The caller fills the public name, component,
 * intent and icon fields. action starts the intent once UbkUtil.checkUnlocked passes, and
 * getPieItemCompletable builds the MenuItem2 on a background executor. Equality and hashing use
 * the name plus the class name of the intent's component, while sorting uses the name alone, so
 * two entries for one activity under different names are unequal.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

/**
 * Class which holds and launches an app
 */
public final class AppMenuAction implements PieActionItem, Comparable<Object> {

    public String name;
    /**
     * Read only by unlocked; action launches intent, not this component.
     */
    public ComponentName component;
    public Intent intent;
    /**
     * Fallback icon for getPieItemCompletable when AppUtil finds no custom icon.
     */
    public Drawable icon;

    @Override
    public String getName() {
        return name;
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
    public void setPackage(String packageName) {

    }
    @Override
    public MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }
    @Override
    public int getType() {
        return 101;
    }
    @Override
    public void action(Context context, boolean showWarning, final PermissionSnapshot callback) {
        // check if function is unlocked
        if(UbkUtil.checkUnlocked(context, this, showWarning)) {
            // Every failure below ends in a long toast or a notification and is not passed on to
            // the caller.
            try {
                context.startActivity(this.intent);
            } catch(final SecurityException se) {
                // The message is checked for null first; a SecurityException naming CALL_PHONE
                // gets the call-permission notification, and any other gets the same generic toast
                // as the last catch.
                if(se.getMessage() != null && se.getMessage().contains("android.permission.CALL_PHONE")) {
                    CompatHelper.showCallPermissionNotification(context);
                } else {
                    UbkUtil.showToastResource(context, 2131953254, Toast.LENGTH_LONG);
                }
            } catch (final ActivityNotFoundException anfEx) {
                // Thrown when no installed activity matches the intent.
                UbkUtil.showToastResource(context, 2131951681, Toast.LENGTH_LONG);
            } catch (final Exception e) {
                UbkUtil.showToastResource(context, 2131953254, Toast.LENGTH_LONG);
            }
        }
    }


    @Override
    public boolean unlocked() {
        // False only when the component belongs to the package named here; every other package
        // counts as unlocked.
        return !component.getPackageName().equals("eu.galsano.ubktouch");
    }

    @Override
    public boolean isCustomizableIcon() {
        return true;
    }

    @Override
    public int getLabel() {
        return -1;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public MenuItem2 getMenuItem(final Context context, final int trigger, final PieActionItem menuItem, final int position, final AllPref triggerPref, int gesture) {
        return null;
    }

    @Override
    public CompletableFuture getMenuItemCompletable(final Context context, final int trigger, final PieActionItem menuItem, final int position, final AllPref triggerPref, int gesture) {
        return null;
    }

    @Override
    public CompletableFuture getPieItemCompletable(final Context context, final int position, final int trigger, final AllPref triggerPref) {
        int size = triggerPref.getMenuPref(trigger).getIconSize();
        AppLog.tag("UBK_MenuActionApp").log("getMenuItemCompletableA for trigger %s with iconSize %s & icon %s", trigger, size, icon);

        Drawable menuItemIcon = icon;

        // Drawing a recycled bitmap throws, and MenuItemRecycler recycles the bitmaps of removed
        // items, so a recycled icon is swapped for a cached placeholder drawable.
        if(menuItemIcon instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) menuItemIcon).getBitmap();
            if(b != null && b.isRecycled()) {
                menuItemIcon = DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 13));
                AppLog.tag("UBK_MenuActionApp").log("getMenuItemCompletableA icon bmp %s", b.isRecycled());
            }
        }

        // load async: a custom icon wins over the app's own, which can be tinted only then
        final Drawable appIcon = menuItemIcon;
        // appIcon is a final copy so the lambda can capture it; the boolean passed to MenuItem2 is
        // true only when AppUtil returned a custom icon.
        return CompletableFuture.supplyAsync(() -> AppUtil.getItemIcon(context, this), ThreadPoolManager.cachedExecutor)
                .thenApply(custom -> new MenuItem2(context, position, this, trigger, triggerPref, custom != null ? custom : appIcon, custom != null, ""));
    }

    public int compareTo(Object obj) {
        // Case-sensitive String ordering: "Maps" sorts before "mail" because 'M' (77) is below 'm'
        // (109).
        return this.name.compareTo(((AppMenuAction)obj).name);
    }

    @Override
    public boolean equals(Object thatObject) {
        if(this == thatObject) {
            return true;
        }
        else if(thatObject == null || this.getClass() != thatObject.getClass()) {
            return false;
        }

        final AppMenuAction that = (AppMenuAction) thatObject;

        if(this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        // Apart from the same-instance case, two actions are equal only if both intents carry a
        // component with the same class name, so an intent without a component is unequal to every
        // other object.
        return this.intent != null && this.intent.getComponent() != null && that.intent != null && that.intent.getComponent() != null &&
                this.intent.getComponent().getClassName().equals(that.intent.getComponent().getClassName());
    }

    @Override
    public int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;
        // Hashes the same two fields that equals compares, so equal actions share a hash; a
        // missing name or component adds 0.
        result = 31 * result + (this.intent != null && this.intent.getComponent() != null ? this.intent.getComponent().getClassName().hashCode() : 0);
        return result;
    }
}
