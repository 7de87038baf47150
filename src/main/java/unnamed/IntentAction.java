/*
 * Pie-menu action that launches a stored Intent. getPieItemCompletable builds its menu item at
 * once from the stored icon, while the other PieActionItem methods return fixed values. action
 * starts the activity after an unlock check and turns launch failures into toasts or a
 * call-permission notification. Actions sort by name, and they are equal when they share a name
 * and a target component class name.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

public final class IntentAction implements Comparable, PieActionItem {
    public ComponentName componentName;
    public Drawable icon;
    /**
     * Launched as is by action; equals and hashCode use only its component's class name.
     */
    public Intent intent;
    public String name;

    @Override // unnamed.PieActionItem
    public final boolean unlocked() {
        return true;
    }

    @Override // unnamed.PieActionItem
    public final CompletableFuture getPieItemCompletable(Context context, int i, int i2, AllPref allPref) {
        // The future is already completed, so chained steps run without waiting; the stored icon
        // and an empty string go to the menu item.
        return CompletableFuture.completedFuture(new MenuItem2(context, i, this, i2, allPref, this.icon, false, ""));
    }

    @Override // unnamed.PieActionItem
    public final int getIcon() {
        return 0;
    }

    @Override // unnamed.PieActionItem
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.PieActionItem
    public final int getLabel() {
        return -1;
    }

    @Override // unnamed.PieActionItem
    public final MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }

    @Override // unnamed.PieActionItem
    public final int getType() {
        return 103;
    }

    @Override // unnamed.PieActionItem
    public final MenuItem2 getMenuItem(Context context, int i, PieActionItem pieActionItem, int i2, AllPref allPref, int i3) {
        return null;
    }

    @Override // unnamed.PieActionItem
    public final CompletableFuture getMenuItemCompletable(Context context, int i, PieActionItem pieActionItem, int i2, AllPref allPref, int i3) {
        return null;
    }

    @Override // unnamed.PieActionItem
    public final boolean isCustomizableIcon() {
        return false;
    }

    @Override // unnamed.PieActionItem
    public final boolean isRoot() {
        return false;
    }

    @Override // unnamed.PieActionItem
    public final void setPackage(String str) {
    }

    @Override
    public final void action(Context context, boolean z, PermissionSnapshot actionCallback2) {
        // When checkUnlocked returns false, nothing is launched and nothing is shown.
        if (UbkUtil.checkUnlocked(context, this, z)) {
            try {
                context.startActivity(this.intent);
            } catch (ActivityNotFoundException e) {
                // Reached when no activity resolves the intent.
                UbkUtil.showToastResource(context, 2131951681, 1);
            } catch (SecurityException e) {
                // A SecurityException whose message mentions CALL_PHONE gets the call-permission
                // notification; a null or other message falls back to the generic toast.
                if (e.getMessage() == null || !e.getMessage().contains("android.permission.CALL_PHONE")) {
                    UbkUtil.showToastResource(context, 2131953254, 1);
                } else {
                    CompatHelper.showCallPermissionNotification(context);
                }
            } catch (Exception e) {
                UbkUtil.showToastResource(context, 2131953254, 1);
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-IntentAction argument throws ClassCastException, and a null name on this side
        // throws NullPointerException.
        IntentAction intentAction = (IntentAction) obj;
        return this.name.compareTo(intentAction.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IntentAction.class == obj.getClass()) {
            IntentAction intentAction = (IntentAction) obj;
            String str = this.name;
            if (str == null ? intentAction.name != null : !str.equals(intentAction.name)) {
                return false;
            }
            Intent intent = this.intent;
            // Unless both intents have a component, two distinct instances never compare equal,
            // even with the same name.
            if (intent == null || intent.getComponent() == null) {
                return false;
            }
            Intent intent2 = intentAction.intent;
            if (intent2 == null || intent2.getComponent() == null) {
                return false;
            }
            return this.intent.getComponent().getClassName().equals(intentAction.intent.getComponent().getClassName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // With a null name and a null intent the result is 0; name "a" (hash 97) contributes 97*31
        // = 3007, plus the component class name's hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Intent intent = this.intent;
        return hashCode + ((intent == null || intent.getComponent() == null) ? 0 : this.intent.getComponent().getClassName().hashCode());
    }

    @Override // unnamed.PieActionItem
    public final int getMinVersionCode() {
        return -1;
    }

    @Override // unnamed.PieActionItem
    public final int getMaxVersionCode() {
        return -1;
    }
}
