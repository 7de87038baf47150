/*
 * Represents a launcher shortcut chosen by the user as a menu item, holding its component, label,
 * intent and icon. It answers the ItemInfo queries with fixed values: type 102, no permission,
 * unlocked. setIntent removes a picker extra from an incoming intent and records the component it
 * names. Icons come from a cache keyed by the MD5 hex of a drawable name, with a broken-image
 * fallback. Ordering uses component and label, while equality and hashing use the label and the
 * intent component's class name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CompletableFuture;

public final class ShortcutItem implements Comparable, ItemInfo {
    /**
     * Icon size in pixels, computed once from 128 dp when the class loads.
     */
    public static final int iconSize = AppUtil.dpToPixels(128);
    public ComponentName componentName;
    public String label;
    public Intent intent;
    public Drawable icon;
    public ComponentName shortcutComponent;

    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            BigInteger bigInt = new BigInteger(1, messageDigest);
            // BigInteger.toString(16) drops leading zeros, so the hex can be shorter than 32
            // characters. A digest beginning with byte 0x0f gives a string beginning "f", not
            // "0f".
            String hash = bigInt.toString(16);
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return null;
    }

    /**
     * Returns the first non-null label among activities that resolve the intent, or null when none
     * resolve.
     */
    public static String resolveLabel(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
            final CharSequence label = ri.loadLabel(pm);
            if (label != null) return label.toString();
        }
        return null;
    }

    public static Drawable loadIcon(Context context, String drawableName) {
        Drawable iconDrawable;

        if (drawableName != null) {
            String drawableNameMD5 = md5(drawableName);
            if (drawableNameMD5 != null) {
                // The MD5 of the name is both the cache key and the argument given to the
                // supplier.
                iconDrawable = IconCache.getOrCreate(drawableNameMD5,
                        new HashIconSupplier(context, drawableNameMD5)::get);
            } else {
                iconDrawable = null;
            }
        } else {
            iconDrawable = null;
        }

        // A null name, a failed hash or a null cache result all fall back to the broken-image
        // drawable.
        if (iconDrawable == null) {
            return ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 13));
        }
        return iconDrawable;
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
    public final boolean unlocked() {
        return true;
    }

    @Override
    public final boolean isCustomizableIcon() {
        return false;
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
    public final void setTitle(String query) {}

    @Override
    public final String getName() {
        return label;
    }

    @Override
    public final CompletableFuture resolveAsync(Context context, int count, ItemInfo item, int direction, AllPref newOptions, int panelIndex) {
        return null;
    }

    @Override
    public final int compareTo(Object o) {
        ShortcutItem other = (ShortcutItem) o;
        // Sorts by the component's string form followed by the label. A null component or label
        // becomes "null" in the concatenation, so a null component with label "Mail" compares as
        // "nullMail".
        return (componentName + label).compareTo(other.componentName + other.label);
    }

    @Override
    public final String getDescription() {
        // The description is the shortcut's package name, or null when no component is set.
        if (componentName == null) {
            return null;
        } else {
            return componentName.getPackageName();
        }
    }

    public final void setIntent(Intent intent) {
        // Check if user picked a shortcut app
        String pickerExtra = null;
        try {
            if (intent != null) {
                pickerExtra = intent.getStringExtra(
                        "eu.galsano.ubktouch.extra.SHORTCUT_PICKER");
            }
        } catch (RuntimeException e) {
            // A RuntimeException while reading extras is logged and treated as no picker extra, so
            // the intent is stored unchanged.
            Logger2.tag("MenuActionShortcut").d("Unable to read shortcut extras: %s", e);
        }
        if (pickerExtra != null) {
            // Extract real shortcut intent
            Intent newIntent = new Intent(intent);
            newIntent.removeExtra("eu.galsano.ubktouch.extra.SHORTCUT_PICKER");
            shortcutComponent = ComponentName.unflattenFromString(pickerExtra);
            intent = newIntent;
        }
        this.intent = intent;
    }

    @Override
    public final MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }

    @Override
    public final void launch(Context context) {
        ExperimentBuckets.runChoice(this, new DispatchTask2(this, 1, context), ExperimentBuckets.lock);
    }

    @Override
    public final CompletableFuture loadIconAsync(Context context, int width, int height, AllPref newOptions) {
        // The current icon is captured before the asynchronous load and passed with the target
        // size and options to ActionIconFunction.
        Drawable preview = icon;
        return AppUtil.loadItemIconAsync(context, this)
                .thenApply(new ActionIconFunction(this, context, width, height, newOptions, preview, 2));
    }

    @Override
    public final int getType() {
        return 102;
    }

    @Override
    public final int getMaxVersionCode() {
        return -1;
    }

    @Override
    public final int getIcon() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ShortcutItem other = (ShortcutItem) obj;

        if (label != null ? !label.equals(other.label) : other.label != null) return false;
        // Items are equal only when their labels match (two nulls match) and both intents have
        // components with the same class name. A missing intent or component on either side makes
        // them unequal.
        return intent != null && intent.getComponent() != null && other.intent != null && other.intent.getComponent() != null
                ? intent.getComponent().getClassName().equals(other.intent.getComponent().getClassName())
                : false;
    }

    @Override
    public final int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        // Hashes the same fields that equals compares, using 0 for a missing label or component,
        // so equal items hash alike.
        result = 31 * result + (intent != null && intent.getComponent() != null ? intent.getComponent().getClassName().hashCode() : 0);
        return result;
    }
}
