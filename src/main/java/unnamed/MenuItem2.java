/*
 * Holds one pie-menu entry: its action, its icon rendered to a square bitmap of itemSize pixels,
 * its angles, position, selection and animation state, and an optional subItem. The full
 * constructors pass a source drawable to applyIconStyle. That method takes size and colour from
 * the parent menu's preferences or the defaults, renders the icon, then applies tint or alpha.
 * setImageId later swaps the icon using the same size and colour. getDisplayDrawable shows the
 * subItem's icon while the entry is long-selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

public final class MenuItem2 {
    public final boolean canColorIcon;
    public final int itemId;
    public final PieActionItem menuAction;
    public MenuItem2 subItem;
    public float animateProgress;
    public int iconsColor;
    public Drawable imageDrawable;
    /**
     * -1 means no resource id; the id-only and Drawable constructors leave it there.
     */
    public int imageId = -1;
    public int itemSize;
    public boolean selected;
    public boolean longSelected;
    public float startAngle;
    public float sweepAngle;
    public int piePosX;
    public int piePosY;
    public boolean hasTouchAction = false;
    public boolean disabled;
    public float animOffset;
    public Path path;

    /**
     * Bare entry with only an id. It has no action and no drawable, and its itemSize and
     * iconsColor stay 0.
     */
    public MenuItem2(int id) {
        this.itemId = id;
        this.menuAction = null;
        this.canColorIcon = false;
    }

    /**
     * Loads the icon through DrawableCache by resource id; menuAction must not be null, since
     * getName is called on it.
     */
    public MenuItem2(Context ctx, int id, PieActionItem menuAction, int parentIndex, AllPref pref, int imageId) {
        itemId = id;
        this.menuAction = menuAction;
        this.imageId = imageId;
        this.imageDrawable = DrawableCache.getDrawable(imageId, () -> GraphicUtil.getDrawableById(ctx, imageId));
        this.canColorIcon = true;
        Logger.getLogger("MenuItem").debug("MenuItem A idItem:%s menuAction:%s imageId:%s imageDrawable:%s", Integer.valueOf(id), menuAction, Integer.valueOf(imageId), this.imageDrawable);

        // The cached drawable is moved into a local and imageDrawable is cleared, so the recycle
        // step in applyIconStyle cannot recycle the bitmap of a drawable held by DrawableCache.
        Drawable d = this.imageDrawable;
        this.imageDrawable = null;
        menuAction.getName();
        applyIconStyle(ctx, parentIndex, pref, d);
    }


    /**
     * Builds from a ready drawable instead of a resource. imageId stays -1, so any later
     * setImageId with a real id loads a new icon.
     */
    public MenuItem2(Context ctx, int id, PieActionItem menuAction, int parentIndex, AllPref pref, Drawable imageDrawable, boolean canColorIcon, String text) {
        this.itemId = id;
        this.menuAction = menuAction;
        this.canColorIcon = canColorIcon;
        Logger.getLogger("MenuItem").debug("MenuItem B idItem:%s menuAction:%s imageId:%s", id, menuAction, imageDrawable);
        menuAction.getName();
        applyIconStyle(ctx, parentIndex, pref, imageDrawable);
    }


    // Swaps the icon for a new resource, keeping the current size and colour
    public final void setImageId(final Context ctx, final int imageId) {
        // Reusing the same id is a no-op. The new icon uses itemSize and iconsColor as last set by
        // applyIconStyle, and both are 0 on an entry from the id-only constructor.
        if (imageId == this.imageId) return;
        this.imageId = imageId;
        final Drawable drawable = DrawableCache.getDrawable(imageId, () -> GraphicUtil.getDrawableById(ctx, imageId));
        this.imageDrawable = GraphicUtil.drawToBitmapDrawable(drawable, ctx, this.itemSize, this.itemSize);
        final int alpha = Color.alpha(this.iconsColor);
        // Non-colourable icons only take the colour's alpha; for example, iconsColor 0x80FFFFFF
        // gives alpha 128.
        if (!this.canColorIcon) { this.imageDrawable.setAlpha(alpha); return; }
        // Where isDrawableTransparent reports true the icon is tinted with the full colour;
        // otherwise only its alpha changes and its own colours stay.
        if (AppUtil.isDrawableTransparent(this.imageDrawable)) this.imageDrawable.setTint(this.iconsColor);
        else this.imageDrawable.setAlpha(alpha);
    }


    public final boolean hasSubItem() { return this.subItem != null; }
    /**
     * Falls back to the item's own icon when the entry is not long-selected or has no subItem.
     */
    public final Drawable getDisplayDrawable() { return this.longSelected && this.subItem != null ? this.subItem.imageDrawable : this.imageDrawable; }


    public final void applyIconStyle(final Context ctx, final int parentIndex, final AllPref pref, final Drawable drawable) {
        // parentIndex -1 and a missing menu pref both use the default size and colour; only a
        // found pref supplies its own.
        if (parentIndex == -1) {
            this.itemSize = AppUtil.dpToPixels(pref.getIconSizeDefault());
            this.iconsColor = (Integer) AppSettings.MENU_ICONS_COLOR.getDefaultValue();
        } else if (pref.getMenuPref(parentIndex) != null) {
            this.itemSize = AppUtil.dpToPixels(pref.getMenuPref(parentIndex).getIconSize());
            this.iconsColor = pref.getMenuPref(parentIndex).getInt(AppSettings.MENU_ICONS_COLOR);
        } else {
            this.itemSize = AppUtil.dpToPixels(pref.getIconSizeDefault());
            this.iconsColor = (Integer) AppSettings.MENU_ICONS_COLOR.getDefaultValue();
        }
        // Frees the bitmap of the icon being replaced before rendering the new one, and skips it
        // if that bitmap is already recycled.
        if (this.imageDrawable instanceof BitmapDrawable) {
            final Bitmap savedBitmap = ((BitmapDrawable)imageDrawable).getBitmap();
            if (savedBitmap != null && !savedBitmap.isRecycled()) savedBitmap.recycle();
        }
        // The source is redrawn into a new bitmap drawable of itemSize by itemSize pixels, so the
        // source drawable itself is never tinted.
        this.imageDrawable = GraphicUtil.drawToBitmapDrawable(drawable, ctx, this.itemSize, this.itemSize);
        final int alpha = Color.alpha(this.iconsColor);
        if (!this.canColorIcon) { this.imageDrawable.setAlpha(alpha); return; }
        if (AppUtil.isDrawableTransparent(this.imageDrawable)) this.imageDrawable.setTint(this.iconsColor);
        else this.imageDrawable.setAlpha(alpha);
    }


    @Override
    public String toString() {
        // subItem is printed through its own toString, so nested items print recursively.
        return "MenuItem{idItem=" + this.itemId + ", menuAction=" + this.menuAction + ", canColorIcon=" + this.canColorIcon + ", imageId=" + this.imageId + ", start=" + this.startAngle + ", sweep=" + this.sweepAngle + ", animate=" + this.animateProgress + ", selected=" + this.selected + ", longSelected=" + this.longSelected + ", imageDrawable=" + this.imageDrawable + ", hasTouchAction=" + this.hasTouchAction + ", piePosX=" + this.piePosX + ", piePosY=" + this.piePosY + ", path=" + this.path + ", itemSize=" + this.itemSize + ", iconsColor=" + this.iconsColor + ", subItem=" + this.subItem + "}";
    }
}
