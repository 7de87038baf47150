/*
 * Builds a square app icon drawable for one package and caches the rendered bitmap as a file in
 * the "icons" directory. The cache file name depends on whether a custom icon file exists for a
 * hash of the package name, and on badgeType; custom names also include actionId. On a cache hit
 * the file is decoded and rescaled to the requested size. On a miss the source image comes from
 * the custom hash file or from PackageManager, is drawn with an optional badge at renderSize,
 * written to the cache file, then scaled to the requested size.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class AppIconLoader implements IconProvider {
    public final MenuActionNative appInfo;
    public final Context context;
    public final int badgeType;
    public final int actionId;
    public final int iconSize;

    public AppIconLoader(MenuActionNative appInfo, Context context, int badgeType, int actionId, int iconSize) {
        this.appInfo = appInfo;
        this.context = context;

        this.badgeType = badgeType;
        this.actionId = actionId;
        this.iconSize = iconSize;
    }

    @Override
    public final Drawable loadDrawable() {
        String packageName = appInfo.packageName;

        // A result of zero or less means no specific size was asked for; the later checks against
        // zero fall back to renderSize in that case.
        int iconSizePx = AppUtil.dpToPixels(iconSize);
        Paint paint = GraphicUtil.paint;
        File iconDir = AppUtil.getIconDir(context, "icons");
        // Rendering uses at least 128dp in pixels, so cached files are never smaller than that
        // even when a small icon is requested.
        int renderSize = Math.max(iconSizePx, AppUtil.dpToPixels(128));

        Bitmap result;
        Drawable resultd;
        Drawable originalApp = null;
        Drawable badge;

        File iconFile;
        Logger2.tag("GraphicUtil").debug("getIcon iconSize:%s renderSize:%s pkg:%s idAction:%s", iconSizePx, renderSize, packageName, badgeType);
        String iconHash = ShortcutItem.md5(packageName);
        // A null hash, or no hash icon file on disk, selects the plain cache name and skips the
        // custom source below.
        boolean customExist = iconHash != null && AppUtil.getHashIconFile(context, iconHash).exists();
        if (customExist) {
            // Custom names include actionId, so one package can have several cached custom icons,
            // one per action; for example, actionId 5 and badgeType 1 for package a.b give
            // "CUSTOM_ICON_5_a.b_1_v2", while the plain name is "a.b_1_v2".
            iconFile = new File(iconDir, "CUSTOM_ICON_" + actionId + "_" + packageName + "_" + badgeType + "_v2");
        } else {
            iconFile = new File(iconDir, packageName + "_" + badgeType + "_v2");
        }
        if (iconFile.exists()) {
            Logger2.tag("GraphicUtil").debug("getIcon file exists %s", iconFile.getPath());
            // icon already created - just load it
            int decodeSize = iconSizePx > 0 ? iconSizePx : renderSize;
            resultd = GraphicUtil.decodeBitmapDrawable(context, iconFile.getPath(), decodeSize, decodeSize);
            // A null or non-bitmap decode result is returned unchanged, without rescaling.
            if (resultd instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) resultd).getBitmap();
                if (bitmap != null) {
                    // If the file already existed beforehand but had a different size, rescale it to the target dimensions.
                    if (bitmap.getWidth() != decodeSize || bitmap.getHeight() != decodeSize) {
                        Logger2.tag("GraphicUtil").debug("getIcon rescale %s -> %s", bitmap.getWidth(), decodeSize);

                        bitmap = GraphicUtil.scaleBitmapHighQuality(bitmap, decodeSize, decodeSize);
                    }
                    resultd = GraphicUtil.bitmapToDrawable(context, bitmap);
                }
            }
            // A cached file is returned as is; the icon is only re-rendered once that file no
            // longer exists.
            return resultd;
        }
        if (customExist) {
            String md5 = ShortcutItem.md5(packageName);
            if (md5 != null) {
                File hashFile = AppUtil.getHashIconFile(context, md5);
                if (hashFile.exists()) {
                    // Decoded at renderSize, because it is drawn into the renderSize canvas below.
                    originalApp = GraphicUtil.decodeBitmapDrawable(context, hashFile.getPath(), renderSize, renderSize);
                }
            }
        }
        // Falls back to the installed app's icon; an unknown package is only logged, leaving
        // originalApp null.
        if (originalApp == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                originalApp = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.tag("GraphicUtil").debug("getIcon package not found %s", packageName);
            }
        }
        if (originalApp == null) {
            // Nothing is written to the cache on this path, so the next call tries again.
            return ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 9));
        }
        // Values 0, 1 and 2 each select their own badge resource; any other value draws the app
        // image alone.
        switch (badgeType) {
            case 1:
                badge = ResourceDrawables.load(DrawableResources.ic_badge_two_36dp, new BadgeDrawableProvider(context, 1));
                break;
            case 2:
                badge = ResourceDrawables.load(DrawableResources.ic_badge_three_36dp, new BadgeDrawableProvider(context, 2));
                break;
            case 0:
                badge = ResourceDrawables.load(DrawableResources.ic_badge_one_36dp, new BadgeDrawableProvider(context, 0));
                break;
            default:
                badge = null;
                break;
        }

        Bitmap temporaryBitmap = Bitmap.createBitmap(renderSize, renderSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temporaryBitmap);
        // Draw at the render size, then restore the drawable's original bounds
        Rect apps = originalApp.copyBounds();
        originalApp.setBounds(0, 0, renderSize, renderSize);
        originalApp.draw(canvas);
        originalApp.setBounds(apps);
        // The badge is drawn after the app image over the same full square, so it appears on top.
        if (badge != null) {
            Rect old = badge.copyBounds();
            badge.setBounds(0, 0, renderSize, renderSize);
            badge.draw(canvas);
            badge.setBounds(old);
        }

        result = temporaryBitmap;
        // The cache always holds the renderSize bitmap, and later hits rescale it through the
        // decode branch above.
        BitmapWriter.writeBitmap(result, iconFile);
        Logger2.tag("GraphicUtil").debug("getIcon saved %s size:%s", iconFile.getPath(), renderSize);
        // For example, with iconSizePx 96 and renderSize 256, the 256-pixel bitmap is saved and a
        // 96-pixel copy is returned.
        if (iconSizePx > 0 && iconSizePx != renderSize) {
            result = GraphicUtil.scaleBitmapHighQuality(temporaryBitmap, iconSizePx, iconSizePx);
        }
        resultd = GraphicUtil.bitmapToDrawable(context, result);
        return resultd;
    }
}
