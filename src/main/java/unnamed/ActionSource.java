/*
 * Menu entry for a launchable app component, whose component, intent, icon and label fields
 * callers fill in directly. It answers the ItemInfo queries with fixed values, orders and compares
 * entries by label, and hands icon loading and launching to shared helpers. componentName and
 * label are read without null checks, so they must be set before description, icon-customization
 * or ordering queries.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

public final class ActionSource implements Comparable, ItemInfo {
    public ComponentName componentName;

    public Intent intent;

    public Drawable icon;

    public String label;

    @Override
    public final int compareTo(Object obj) {
        // Comparing against anything other than an ActionSource throws ClassCastException, and a
        // null label on this side throws NullPointerException.
        final ActionSource other = (ActionSource) obj;
        return label.compareTo(other.label);
    }

    @Override
    public final MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }

    @Override
    public final String getDescription() {
        // An entry from the package that isCustomizableIcon checks reports no package (null). Every other
        // entry reports its component's package.
        if (componentName.getPackageName().equals("com.example.app")) {
            return null;
        } else {
            return componentName.getPackageName();
        }
    }

    @Override
    public final int getLabel() {
        return -1;
    }

    @Override
    public final int getMinVersionCode() {
        return -1;
    }

    @Override
    public final void setTitle(String label2) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionSource.class != obj.getClass()) {
            return false;
        }
        final ActionSource other = (ActionSource) obj;
        // Labels must match first, with two null labels counting as equal.
        if (label != null ? !label.equals(other.label) : other.label != null) {
            return false;
        }
        // After the labels, identity is the component class name: two entries are equal only when
        // both intents carry a component with the same class name. Entries lacking an intent or
        // component never equal another instance.
        if (intent != null && intent.getComponent() != null && other.intent != null && other.intent.getComponent() != null) {
            return intent.getComponent().getClassName().equals(other.intent.getComponent().getClassName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, as 31 * label.hashCode() +
        // className.hashCode(), using 0 for a missing label or component.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (intent != null && intent.getComponent() != null ? intent.getComponent().getClassName().hashCode() : 0);
        return result;
    }

    @Override
    public final CompletableFuture resolveAsync(Context context, int density, ItemInfo parent, int size, AllPref allPref, int last) {
        return null;
    }

    @Override
    public final int getIcon() {
        return 0;
    }

    @Override
    public final String getName() {
        return label;
    }

    @Override
    public final int getMaxVersionCode() {
        return -1;
    }

    @Override
    public final int getType() {
        return 101;
    }

    @Override
    public final boolean isCustomizableIcon() {
        // Only entries whose component lives in this one package report a customizable icon.
        return componentName.getPackageName().equals("com.example.app");
    }

    @Override
    public final boolean isRoot() {
        return false;
    }

    @Override
    public final boolean isShizuku() {
        return false;
    }

    @Override
    public final boolean unlocked() {
        return true;
    }

    @Override
    public final CompletableFuture loadIconAsync(Context context, int density, int last, AllPref allPref) {
        Drawable myIcon = icon;
        // A recycled Bitmap can no longer be drawn, so such an icon is swapped for the
        // broken-image drawable before it enters the load chain.
        if (myIcon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) myIcon).getBitmap();
            if (bitmap != null && bitmap.isRecycled()) {
                myIcon = ResourceDrawables.load(DrawableResources.ic_broken_image_24dp,
                        new BadgeDrawableProvider(context, 10));
            }
        }
        // The shared loader runs first. ActionIconFunction then combines its result with the
        // chosen drawable and the density, size and preference arguments.
        return AppUtil.loadItemIconAsync(context, this).thenApply(new ActionIconFunction(this, context,
                density, last, allPref, myIcon, 0));
    }

    @Override
    public final void launch(Context context) {
        // Launching goes through ExperimentBuckets.runChoice under its shared lock instead of
        // starting the intent here.
        ExperimentBuckets.runChoice(this, new DispatchTask2(this, 0, context),
                ExperimentBuckets.lock);
    }
}
