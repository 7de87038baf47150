package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

/**
 * The icon of an app, shortcut or broadcast action (an ItemInfo), drawn at the icon size of menu
 * parentIndex and coloured as MenuItem2 colours its icons. canColorIcon is false when the loaded
 * icon was missing and the fallback is shown.
 */
public final class ActionIconItem {
    public final int itemId;
    public final ItemInfo action;
    public final boolean canColorIcon;
    public final String text;
    public final int itemSize;
    public final int iconsColor;
    public final Drawable imageDrawable;

    public ActionIconItem(Context ctx, int id, ItemInfo action, int parentIndex, AllPref pref, Drawable drawable, boolean canColorIcon, String text) {
        this.itemId = id;
        this.action = action;
        this.canColorIcon = canColorIcon;
        this.text = text;
        boolean ownSize = parentIndex != -1 && pref.getMenuPref(parentIndex) != null;
        this.itemSize = AppUtil.dpToPixels(ownSize ? pref.getMenuPref(parentIndex).getIconSize() : pref.getIconSizeDefault());
        this.iconsColor = ownSize ? pref.getMenuPref(parentIndex).getInt(AppSettings.MENU_ICONS_COLOR) : (Integer) AppSettings.MENU_ICONS_COLOR.getDefaultValue();
        this.imageDrawable = GraphicUtil.drawToBitmapDrawable(drawable, ctx, itemSize, itemSize);
        if (canColorIcon && AppUtil.isDrawableTransparent(imageDrawable)) imageDrawable.setTint(iconsColor);
        else imageDrawable.setAlpha(Color.alpha(iconsColor));
    }
}
