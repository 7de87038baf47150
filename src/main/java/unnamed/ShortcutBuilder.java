/*
 * Holds shortcut fields and turns them into either a ShortcutInfo through build or legacy
 * install-shortcut extras through populateIntent. build sets the id, short label and intents, adds
 * the icon, long label and extras when present, applies the rank, and marks the shortcut as not
 * long-lived. Fields must be set before either method is called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {
    public Context context;
    public IconCompat icon;
    public String id;
    public Intent[] intents;
    public String longLabel;
    public PersistableBundle extras;
    public int rank;

    public String shortLabel;

    public final ShortcutInfo build() {
        ShortcutBuilderHelper.ensureAvailable();
        // Passes id, shortLabel and intents to the builder as given.
        ShortcutInfo.Builder builder = ShortcutBuilderHelper.newShortcutBuilder(this.context, this.id).setShortLabel(this.shortLabel).setIntents(this.intents);
        IconCompat iconCompat = this.icon;
        if (iconCompat != null) {
            ShortcutBuilderHelper.applyIcon(builder, iconCompat.toIcon(this.context));
        }
        if (!TextUtils.isEmpty(this.longLabel)) {
            ShortcutBuilderHelper.applyLongLabel(builder, this.longLabel);
        }
        if (!TextUtils.isEmpty(null)) {
            ShortcutBuilderHelper.clearDisabledMessage(builder);
        }
        ShortcutBuilderHelper.applyRank(builder, this.rank);
        PersistableBundle persistableBundle = this.extras;
        if (persistableBundle != null) {
            ShortcutBuilderHelper.applyExtras(builder, persistableBundle);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            ShortcutApi29.setNotLongLived(builder);
        } else {
            // Below API 29 the flag travels in extras. The bundle may be created here and is kept
            // in the field, so a later build reuses it.
            if (this.extras == null) {
                this.extras = new PersistableBundle();
            }
            this.extras.putBoolean("extraLongLived", false);
            // Applied again so the builder receives the bundle that now carries the flag.
            ShortcutBuilderHelper.applyExtras(builder, this.extras);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            AccessibilityCompat.applyTo(builder);
        }
        return builder.build();
    }

    public final void populateIntent(Intent intent) {
        // Only the last intent in the array is sent, under the legacy intent key, with the short
        // label as the name.
        intent.putExtra("android.intent.extra.shortcut.INTENT", intents[intents.length - 1]).putExtra("android.intent.extra.shortcut.NAME", shortLabel.toString());
        if (icon != null) {
            Context context = this.context;
			// Checks the resource before the type is read. Bitmap types (1 and adaptive 5) are
			// sent as a bitmap, resource type 2 as a resource reference, and any other type goes
			// to ArgChecks.
			icon.checkResource(context);
			Bitmap bitmap;
			switch (icon.mType) {
				case 1:
					bitmap = (Bitmap) icon.mObj1;
					break;
				case 2:
					try {
						Context createPackageContext = context.createPackageContext(icon.getResPackage(), 0);
						// The resource is resolved in the context of its own package. The return
						// skips the bitmap extra.
						intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(createPackageContext, icon.mInt1));
						return;
					} catch (PackageManager.NameNotFoundException e) {
						throw new IllegalArgumentException("Can't find package " + icon.mObj1, e);
					}
				case 5:
					// Flattens the adaptive bitmap into a legacy icon before it is sent.
					bitmap = IconCompat.createLegacyIconFromAdaptiveIcon(
							(Bitmap) icon.mObj1, true);
					break;
				default:
					ArgChecks.throwIllegal("Icon type not supported for intent shortcuts");
					return;
			}
			intent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
        }
    }
}
