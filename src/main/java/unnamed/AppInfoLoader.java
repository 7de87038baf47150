/*
 * Loads, converts and draws icons for apps, shortcuts and menu actions. loadIcon either goes
 * through IconCache with a DrawableLoader or calls loadIconNoCache directly. loadIconNoCache
 * prefers a bitmap file stored under the given directory and named by the component's icon key.
 * Otherwise it asks PackageManager for the activity icon, then the application icon, then the
 * default icon, and writes a bitmap copy to that file for the next call. decodeBitmapDrawable
 * combines calculateInSampleSize and scaleBitmapHighQuality to decode stored files near the
 * requested size, with a broken-image placeholder on any failure. The remaining helpers rasterize
 * drawables, compose adaptive shortcut icons and offset a bottom sheet below the status and action
 * bars.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.CustomApplicationInfo;

import java.io.File;

public abstract class AppInfoLoader {
    /**
     * Flag value 7 combines Paint's anti-alias, bitmap-filter and dither flags (1, 2 and 4); this
     * one instance is reused by every scaleBitmapHighQuality draw.
     */
    public static final Paint sharedPaint = new Paint(7);

    /**
     * Default icon edge in dp, used by decodeBitmapDrawable only when both requested dimensions
     * are -1.
     */
    private static final int TARGET_ICON_DP = 128;
    /**
     * Lower bound for the sample-size target, so subsampling while decoding never drops a side
     * below 512 px before the exact final scaling.
     */
    private static final int SAMPLE_BUCKET_DIM = 512;

    /**
     * The file cache wins whenever the file exists, even if the app's icon has since changed. The
     * file is decoded to size by size and returned without touching PackageManager. A freshly
     * loaded BitmapDrawable is saved and returned unchanged. Any other drawable is rasterized at
     * 128 dp, saved, and returned wrapped in a new BitmapDrawable. If rasterizing fails, the
     * original drawable is returned and nothing is written.
     */
    @Nullable
    public static Drawable loadIconNoCache(@NonNull Context context,
                                           @NonNull AppComponent appOpps,
                                           @NonNull String directory,
                                           int size) {
        LogTree log = Logger2.tag( "GraphicUtil");
        log.debug("getIconFromPackageNoCache directory:%s appOpps:%s size%s", directory, appOpps, size);

        String absolutePath = BitmapWriter.getDirectory(context, directory)
                .getPath();
        String appInfoId = appOpps.getIconKey();
        String packageName = appOpps.packageName;
        File iconFile = new File(absolutePath, appInfoId);
        Drawable drawable = null;

        if (iconFile.exists()) {
            return decodeBitmapDrawable(context, iconFile.getPath(), size, size);
        }

        // An empty activity name skips the per-activity icon and falls straight to the application
        // icon; a missing package or activity is ignored so the next fallback can run.
        if (!appOpps.activityName.isEmpty()) {
            try {
                drawable = context.getPackageManager().getActivityIcon(new ComponentName(packageName, appOpps.activityName));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        if (drawable == null) {
            try {
                drawable = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        if (drawable == null) {
            // Last resort when neither the activity nor the package resolves; the platform default
            // icon is non-null, so the code below always has a drawable.
            drawable = context.getPackageManager().getDefaultActivityIcon();
        }

        if (drawable instanceof BitmapDrawable) {
            Logger2.tag( "GraphicUtil").debug( "getBitmapFromDrawable save B %s", iconFile.getPath());
            BitmapWriter.writeBitmap(  drawableToBitmap(drawable), iconFile);
        } else {
            Logger2.tag( "GraphicUtil").debug( "getBitmapFromDrawable getBimapDrawableFromDrawable %s", iconFile.getPath());
            // Vector and adaptive icons reach this branch and are rasterized before being written
            // as a bitmap file.
            Bitmap bitmap = drawableToBitmap(drawable);

            if (bitmap != null) {
                Logger2.tag( "GraphicUtil").debug( "getBitmapFromDrawable save B %s", iconFile.getPath());
                BitmapWriter.writeBitmap( drawableToBitmap(drawable), iconFile);
                Resources res = context.getResources();
                drawable = new BitmapDrawable(res, bitmap);
            }
        }

        return drawable;
    }

    /**
     * Maps a shortcut action string to a drawable resource and wraps it in an adaptive icon.
     * triggerNumber is read only for the run and record actions, where 0, 1 and 2 pick the
     * numbered variants; for example, the record action with 1 gives outline_counter_2_24. Any
     * other number, or an unknown action, leaves the id at 0, so createLauncherIcon draws the
     * background without a logo.
     */
    @NonNull
    public static IconCompat getShortcutIcon(int triggerNumber, @NonNull Context context, @NonNull String action) {
        int drawable = 0;
        if ("eu.galsano.accessibilityservice.action.SHRTCT_RN".equals(action)) {
            switch (triggerNumber) {
                case 0:
                    drawable = DrawableResources.outline_looks_one_24;
                    break;
                case 1:
                    drawable = DrawableResources.outline_looks_two_24;
                    break;
                case 2:
                    drawable = DrawableResources.outline_looks_3_24;
                    break;
            }
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_RCRD".equals(action)) {
            switch (triggerNumber) {
                case 0:
                    drawable = DrawableResources.outline_counter_1_24;
                    break;
                case 1:
                    drawable = DrawableResources.outline_counter_2_24;
                    break;
                case 2:
                    drawable = DrawableResources.outline_counter_3_24;
                    break;
            }
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_NBT".equals(action)) {
            drawable = DrawableResources.outline_bottom_navigation_24;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_NBS".equals(action)) {
            drawable = DrawableResources.outline_bottom_navigation_24_green;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_NBH".equals(action)) {
            drawable = DrawableResources.outline_bottom_navigation_24_red;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP".equals(action)) {
            drawable = DrawableResources.baseline_stop_24;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START".equals(action)) {
            drawable = DrawableResources.baseline_play_arrow_24;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT".equals(action)) {
            drawable = DrawableResources.outline_highlight_mouse_cursor_24_left;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT".equals(action)) {
            drawable = DrawableResources.outline_highlight_mouse_cursor_24_right;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_LEFT".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_left_24_disable;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_LEFT".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_left_24;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_RIGHT".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_right_24_disable;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_RIGHT".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_right_24;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_BOTTOM".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_bottom_24_disable;
        } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_BOTTOM".equals(action)) {
            drawable = DrawableResources.outline_game_trigger_bottom_24;
        }
        return createLauncherIcon(context, drawable);
    }



    /**
     * Returns the BitmapDrawable's own bitmap object when it has one; otherwise it draws the
     * drawable into a new square bitmap 128 dp on a side. A side whose intrinsic size is 0 or
     * negative, as with a plain color drawable, becomes 1 px instead. Creation errors, including a
     * null drawable, are swallowed and give null. The drawable's bounds are left at the bitmap
     * size afterwards.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                bitmap = bitmapDrawable.getBitmap();
                Logger2.tag( "GraphicUtil").debug( "getBitmapFromDrawable bitmapDrawable %s", bitmap.isRecycled());
            }

        }

        if (bitmap == null) {
            final int size = AppUtil.dpToPixels( 128);
            try {
                // Either side is 1 px or 128 dp, never the intrinsic size itself, so a 48x24
                // vector still becomes a 128 dp square and is stretched to fill it.
                Bitmap created = Bitmap.createBitmap(drawable.getIntrinsicWidth() <= 0 ? 1 : size, drawable.getIntrinsicHeight() <= 0 ? 1 : size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(created);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                bitmap = created;
            } catch (Exception ignored) {

            }
            if (bitmap != null) {
                Logger2.tag( "GraphicUtil").debug( "getBitmapFromDrawable bitmap isRecycled:%s", bitmap.isRecycled());
            }
        }
        return bitmap;
    }



    /**
     * Sets the view's top margin to the action bar height plus the status bar height. The view's
     * layout params must be MarginLayoutParams, and the view must carry a BottomSheetBehavior
     * inside a CoordinatorLayout, otherwise the cast or BottomSheetBehavior.from throws.
     */
    @SuppressLint({"RestrictedApi"})
    public static void applyStatusBarTopMargin(@NonNull EdgeToEdgeActivity activity, @NonNull View topMargin) {
        int statusHeight;
        TypedArray a = activity.obtainStyledAttributes(new int[]{ThemeAttrs.actionBarSize});
        // Yields -1 when the theme lacks the attribute, which then shrinks the margin by one
        // pixel.
        int actionBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusHeight = res.getDimensionPixelSize(id);
        } else {
            float density = res.getDisplayMetrics().density;

            int dp = 24;
            // Fallback when the platform dimen is not found: 24 dp rounded up, for example 24 ×
            // 2.75 = 66 px.
            statusHeight = (int) Math.ceil(((float) dp) * density);
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) topMargin.getLayoutParams();
        mlp.setMargins(0, actionBarHeight + statusHeight, 0, 0);
        topMargin.setLayoutParams(mlp);

        BottomSheetBehavior.from(topMargin).setFitToContents(true);
    }



    /**
     * The item's own icon from AppUtil.getItemIcon wins. Otherwise the icon is chosen by the
     * item's runtime type. ActionSource and ShortcutItem return their stored icon field, which may
     * be null. Any unmatched type gets the broken-image placeholder; each placeholder call site in
     * this class passes a different number to BadgeDrawableProvider.
     */
    @Nullable
    public static Drawable getActionIcon(@NonNull Context context, @NonNull ItemInfo item) {
        Drawable iconDrawable = AppUtil.getItemIcon(context, item);
        if (iconDrawable != null) {
            return iconDrawable;
        }

        if (item instanceof MenuActionNative) {
            final MenuActionNative minion = (MenuActionNative) item;
            return ResourceDrawables.load(minion.resourceId, () -> GraphicUtil.getDrawableById(context, minion.resourceId));

        }

        if (item instanceof ActionSource) {
            final ActionSource minion = (ActionSource) item;
            return minion.icon;
        }

        if (item instanceof ShortcutItem) {
            final ShortcutItem cuter = (ShortcutItem) item;
            return cuter.icon;
        }

        if (item instanceof MenuActionBroadcast) {
            return ResourceDrawables.load(DrawableResources.ic_broadcast_24dp, () -> GraphicUtil.getDrawableById(context, DrawableResources.ic_broadcast_24dp));
        }
        return ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 7));
    }



    /**
     * Setting the bitmap density to the display dpi makes the BitmapDrawable's intrinsic size
     * equal the bitmap's pixel size. This changes the density of the caller's bitmap itself.
     */
    public static BitmapDrawable bitmapToDrawable(Context context, Bitmap bitmap) {
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A live BitmapDrawable is downscaled through scaleBitmapHighQuality; if that throws, the code
     * falls through to drawing. Any other drawable, or a recycled or missing bitmap, is drawn into
     * a width by height ARGB_8888 bitmap. Both paths stretch to the exact size without keeping the
     * aspect ratio, and both sizes must be positive for createBitmap.
     */
    @NonNull
    public static Bitmap drawableToSizedBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null && !bitmapDrawable.getBitmap().isRecycled()) {

                try {
                    return scaleBitmapHighQuality(bitmapDrawable.getBitmap(), width, height);
                } catch (Exception e) {
                    Logger2.tag( "GraphicUtil").error( e, "resizeDrawable scaleBitmapHighQuality");
                }
            }
        }

        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        Rect rect = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // Restores the caller's bounds, because the drawable may be shared with a view that relies
        // on them.
        drawable.setBounds(rect);

        return outputBitmap;
    }


    public static BitmapDrawable resizeDrawable(Drawable drawable, Context context, int width, int height) {
        return bitmapToDrawable(context, drawableToSizedBitmap(drawable, width, height));
    }



    /**
     * Always returns a new bitmap of exactly targetWidth by targetHeight, stretched without
     * keeping the aspect ratio, and never recycles the source. It halves the size while both
     * halves still reach the target, then does one filtered draw to the exact size. For example,
     * 1024x1024 to 200x200 halves to 512 and then 256, stops because 128 < 200, and draws 256 down
     * to 200.
     */
    public static Bitmap scaleBitmapHighQuality(@NonNull Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        Bitmap resultBitmap = sourceBitmap;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && resultBitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Hardware-config bitmaps cannot be read by a software Canvas, so they are first
            // copied to ARGB_8888; that copy is treated as an intermediate and recycled later.
            resultBitmap = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        Bitmap currentBitmap = resultBitmap;
        while (currentBitmap.getWidth() / 2 >= targetWidth && currentBitmap.getHeight() / 2 >= targetHeight) {
            Bitmap intermediateBitmap = Bitmap.createScaledBitmap(
                    currentBitmap,
                    currentBitmap.getWidth() / 2,
                    currentBitmap.getHeight() / 2,
                    true
            );

            // createScaledBitmap can return its input unchanged, so a bitmap is recycled only when
            // it is neither the caller's source nor the result just produced.
            if (currentBitmap != sourceBitmap && intermediateBitmap != currentBitmap) {
                currentBitmap.recycle();
            }
            currentBitmap = intermediateBitmap;
        }

        Bitmap finalBitmap = Bitmap.createBitmap(
                targetWidth,
                targetHeight,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(currentBitmap, null, new Rect(0, 0, targetWidth, targetHeight), sharedPaint);

        if (currentBitmap != sourceBitmap) {
            currentBitmap.recycle();
        }

        return finalBitmap;
    }


    /**
     * Builds a launcher entry for one installed app: its label, an icon read from the icons
     * directory under a file named by the package name, and a main or launcher intent for its
     * component. With loadDimension the decoded icon goes through IconCache keyed by the file
     * path, and a missing file yields null from the loader. Without it, the file is decoded on
     * every call. Either way a missing icon becomes the broken-image placeholder.
     */
    public static ActionSource toPieActionApp(@NonNull Context context, @NonNull CustomApplicationInfo appInfo, int size, boolean loadDimension) {
        Logger2.tag( "GraphicUtil").debug("translateCustomApplicationInfoToPieActionApp %s", appInfo.getAppName());

        ActionSource action = new ActionSource();
        File mainDir = AppUtil.getIconDir(context, "icons");

        action.label = appInfo.getAppName();
        File iconFile = new File(mainDir.getPath(), appInfo.getPackageName());
        Drawable drawable = null;

        if (loadDimension) {
            drawable = IconCache.getOrCreate(iconFile.getPath(),
                    () -> iconFile.exists() ? AppInfoLoader.decodeBitmapDrawable(context, iconFile.getPath(), size, size) : null);
        } else {
            if (iconFile.exists()) {
                drawable = AppInfoLoader.decodeBitmapDrawable(context,
                        iconFile.getPath(), size, size);
            }
        }

        if (drawable == null) {
            drawable = ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 4));
        }
        action.icon = drawable;

        ComponentName componentName = appInfo.getComponentName();
        action.intent = new Intent(Intent.ACTION_MAIN);
        action.intent.addCategory(Intent.CATEGORY_LAUNCHER);
        action.intent.setComponent(componentName);
        // NEW_TASK is required when the intent is started from a non-Activity context;
        // RESET_TASK_IF_NEEDED gives launcher-style behaviour when the app already has a task.
        action.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        action.componentName = componentName;
        return action;
    }

    @Nullable
    public static Drawable loadIcon(@NonNull Context context,
                                    @NonNull AppComponent appOpps, @NonNull String directory, int size, boolean withCache) {
        LogTree log = Logger2.tag( "GraphicUtil");
        log.debug("getIconFromPackage directory:%s appOpps:%s size%s withCache:%s", directory, appOpps, size, withCache);

        if (withCache) {
            // The cache key is the icon key alone; directory and size reach only the
            // DrawableLoader that builds a missing entry.
            return IconCache.getOrCreate(appOpps.getIconKey(),
                    new DrawableLoader(context, appOpps, directory, size));
        } else {
            return AppInfoLoader.loadIconNoCache(context, appOpps, directory, size);
        }

    }



    /**
     * Draws the drawable at w by h under a scale around the pivot point. Saving and restoring the
     * canvas, and restoring the drawable's bounds, leaves both as the caller had them. A zero or
     * negative size draws nothing.
     */
    public static void drawScaled(@NonNull Canvas canvas, @NonNull Drawable drawable, int w, int h, float sx, float sy, float px, float py) {
        if (w > 0 && h > 0) {
            int save = canvas.save();
            canvas.scale(sx, sy, px, py);
            Rect rect = drawable.copyBounds();
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            drawable.setBounds(rect);
            canvas.restoreToCount(save);
        }
    }
    /**
     * Returns the largest power of two that keeps both decoded halves at or above the requested
     * size; this relies on outWidth and outHeight from a bounds-only decode. For example,
     * 2000x1500 with 512x512 requested: the halves are 1000x750, so 1 becomes 2, then 500 < 512
     * stops, giving 2 and a 1000x750 decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Decodes in two stages: first a power-of-two subsample toward at least 512 px a side, then an
     * exact high-quality downscale. The exact scale takes the larger of the two ratios, so the
     * result covers the requested box with its aspect ratio kept. For example, 1000x750 with
     * 256x256 requested gives ratios 0.256 and 0.341, hence 341x256. Images are never enlarged,
     * and a missing, unreadable or recycled result becomes a numbered broken-image placeholder.
     */
    @Nullable
    public static Drawable decodeBitmapDrawable(@NonNull Context context, @NonNull String fileName, int reqWidth, int reqHeight) {
        Logger2.tag( "GraphicUtil").debug("decodeBitmap reqWidth:%s", reqWidth);
        Bitmap bmp = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();


            // Passing -1 for both sizes asks for the default 128 dp square; -1 on only one side is
            // kept and later disables the exact scaling step.
            if (reqWidth == -1 && reqHeight == -1) {
                reqWidth = reqHeight = AppUtil.dpToPixels(TARGET_ICON_DP);
            }

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName, options);

            BitmapFactory.Options optionsTemp = new BitmapFactory.Options();
            optionsTemp.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName, optionsTemp);


            // JPEG and BMP carry no alpha, so the 16-bit RGB_565 config halves memory for them;
            // every other type keeps ARGB_8888.
            options.inPreferredConfig = ("image/jpeg".equals(optionsTemp.outMimeType) || "image/bmp".equals(optionsTemp.outMimeType)) ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            options.inSampleSize = calculateInSampleSize(options, Math.max(reqWidth, SAMPLE_BUCKET_DIM), Math.max(reqHeight, SAMPLE_BUCKET_DIM));
            // Disables density rescaling, so the pixel size depends only on inSampleSize.
            options.inScaled = false;
            options.inMutable = true;
            options.inJustDecodeBounds = false;

            Bitmap decoded = BitmapFactory.decodeFile(fileName, options);

            if (decoded != null) {
                Logger2.tag( "GraphicUtil").debug("decodeBitmap bmp width:%s height:%s", decoded.getWidth(), decoded.getHeight());
                float scale1 = (float) reqWidth / (float) decoded.getWidth();
                float scale2 = (float) reqHeight / (float) decoded.getHeight();

                float scale = Math.max(scale1, scale2);


                if (reqWidth > 0 && reqHeight > 0 && scale < 1.0f) {
                    int width = Math.max(1, Math.round(decoded.getWidth() * scale));
                    int height = Math.max(1, Math.round(decoded.getHeight() * scale));
                    Bitmap scaled = scaleBitmapHighQuality(decoded, width, height);
                    // The scaled result is always a new bitmap, so the decoded one can be freed at
                    // once.
                    decoded.recycle();

                    Logger2.tag( "GraphicUtil").debug("decodeBitmap scaled width:%s height:%s", width, height);
                    bmp = scaled;

                } else {
                    bmp = decoded;
                }
            }

        } catch (Exception e) {
            Logger2.tag( "GraphicUtil").error( e, "decodeBitmap");

        }


        if (bmp != null) {
            Logger2.tag( "GraphicUtil").debug("decodeBitmapToDrawable %s", bmp.isRecycled());
            if (bmp.isRecycled()) {
                return ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 5));
            }
            return new BitmapDrawable(context.getResources(), bmp);
        }
        return ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 6));
    }

    /**
     * Builds a 108 dp square adaptive bitmap. It is filled with the launcher background color and
     * holds a 64 dp inner square, inset by (108 − 64) / 2 = 22 dp on each side, where the
     * background drawable is drawn. The logo is centred in that inner square at 50 % of its width,
     * about 32 dp. A source of 0 or an unresolvable resource draws no logo.
     */
    @NonNull
    public static IconCompat createLauncherIcon(@NonNull Context context, int source) {
        final int ADPTV_DP1 = 64;
        final int ADPTV_DP2 = 108;
        final int LOGO_SCALE = 50;

        final int canvasSize = AppUtil.dpToPixels(ADPTV_DP2);
        final int adaptiveSize = AppUtil.dpToPixels(ADPTV_DP1);
        final int offset = (canvasSize - adaptiveSize) / 2;

        final Rect backgroundBounds = new Rect(offset, offset, offset + adaptiveSize, offset + adaptiveSize);
        final int logoSize = Math.round(adaptiveSize * (LOGO_SCALE / 100f));

        final Bitmap bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final int backgroundColor = context.getColor(ColorResources.ic_launcher_background);
        canvas.drawColor(backgroundColor);

        final Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_launcher_no_logo);
        if (background != null) {
            background.setBounds(backgroundBounds);
            background.draw(canvas);
        }

        final Drawable logo = source != 0 ? ContextCompat.getDrawable(context, source) : null;
        if (logo != null) {
            int width = logoSize;
            int height = logoSize;

            if (logo.getIntrinsicWidth() > 0 && logo.getIntrinsicHeight() > 0) {
                // Keeps the logo's aspect ratio from its intrinsic size: a 48x24 drawable at 32 dp
                // wide gets 16 dp tall; otherwise the logo stays square.
                height = Math.round((float) width * logo.getIntrinsicHeight() / logo.getIntrinsicWidth());
            }
            final Rect logoBounds = new Rect();
            Gravity.apply(Gravity.CENTER, width, height, backgroundBounds, logoBounds);
            logo.setBounds(logoBounds);
            logo.draw(canvas);
        }

        return IconCompat.createWithAdaptiveBitmap(bitmap);
    }



}
