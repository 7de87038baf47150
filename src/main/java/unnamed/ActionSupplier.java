/*
 * Builds an object on demand from a string value, with the constructor's kind choosing how. Kind 1
 * goes through IconCache, kind 0 looks up app info for a package, and any other kind parses the
 * value as an intent URI into a ShortcutItem.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.URISyntaxException;
import java.util.function.Supplier;

public final class ActionSupplier implements Supplier {
    public final int kind;
    public final Context context;
    public final String value;

    public ActionSupplier(int kind, Context context, String value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    /**
     * The two-argument form fixes kind to 1, the IconCache path.
     */
    public ActionSupplier(Context context, String value) {
        this.kind = 1;
        this.value = value;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                Context context = this.context;
                return IconCache.getOrCreate(this.value, new TaskHandler(context, 1, value));
            // Listed before case 0, but the switch still matches case 0 first, so this branch
            // takes every kind except 0 and 1.
            default:
                ShortcutItem shortcut = new ShortcutItem();
                shortcut.icon = ShortcutItem.loadIcon(this.context, value);
                try {
                    Intent intent = Intent.parseUri(value, 0);
                    shortcut.label = ShortcutItem.resolveLabel(this.context, intent);
                    shortcut.setIntent(intent);
                } catch (URISyntaxException e) {
                    // A malformed URI is only logged, and the shortcut is still returned with its
                    // icon but with no label or intent.
                    e.printStackTrace();
                }
                return shortcut;
            case 0:
                AppInfoDrawable appinfo = AppUtil.getAppInfoForPackage(this.context, value);
                return appinfo;
        }
    }
}
