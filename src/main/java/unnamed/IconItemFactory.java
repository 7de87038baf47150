/*
 * Turns a loaded Drawable, or null, into an IconItem, using the context, type, action, position
 * and preferences captured at construction. A non-null drawable builds the item from that drawable
 * with true and an empty string. Null falls back to the defaultIcon resource id, so every input
 * still yields an item.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.function.Function;

public final class IconItemFactory implements Function {
    public final Context context;
    public final int type;
    public final ItemInfo action;
    public final int position;
    public final AllPref prefs;
    public final int defaultIcon;

    public IconItemFactory(Context context, int type, ItemInfo action, int position, AllPref prefs, int defaultIcon) {
        this.context = context;
        this.type = type;
        this.action = action;
        this.position = position;
        this.prefs = prefs;
        this.defaultIcon = defaultIcon;
    }

    @Override
    public final Object apply(Object obj) {
        Drawable drawable = (Drawable) obj;
        Context context = this.context;
        int type = this.type;
        ItemInfo action = this.action;
        int position = this.position;
        AllPref prefs = this.prefs;
        if (drawable != null) {
            return new IconItem(context, type, action, position, prefs, drawable, true, "");
        }
        return new IconItem(context, type, action, position, prefs, defaultIcon);
    }
}
