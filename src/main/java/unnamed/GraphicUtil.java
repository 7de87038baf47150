/*
 * Loads, composes, caches and converts icons for app menu entries, actions and shortcuts, and
 * binds the text and icons of action-tree cards; small helpers for generic-type reflection,
 * little-endian byte I/O and zlib streams sit alongside. An icon request first looks for a file
 * under an icons directory, named after the package, action or mode. An existing file is decoded
 * with power-of-two sampling; otherwise the icon is built from PackageManager or resource
 * drawables, possibly stacked with an overlay, rendered to a bitmap and written back so the next
 * request takes the file path. Failed decodes and lookups end in the drawable DrawableCache
 * returns for resource id 2131231028. The icon files and IconDrawableCache carry results from one
 * call to the next, and every member is static.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.cardview.widget.CardView;

import com.syvetor.model.Action;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Declared abstract and as a TouchDispatcher, yet every member here is static, so callers reach it
 * through the class name, e.g. GraphicUtil.getActionIcon(...).
 */
public abstract class GraphicUtil implements TouchDispatcher {

    /** An icon of this app's drawable resId, for a launcher shortcut. */
    public static android.graphics.drawable.Icon createIcon(Context context, int resId) {
        return android.graphics.drawable.Icon.createWithResource(context, resId);
    }

    /**
     * A Play services Feature named "CLIENT_TELEMETRY" at version 1; the array below wraps this
     * same instance, so both refer to one object.
     */
    public static final com.google.android.gms.common.Feature telemetryPermission = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L);

    public static final com.google.android.gms.common.Feature[] telemetryPermissions = {telemetryPermission};

    /**
     * One zero-length Type array can serve every caller, because an empty array has no elements to
     * change.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];
    public static Method onMenuKeyEventMethod;
    public static boolean actionBarMenuResolved;
    public static Field reflectedField;
    public static boolean reflectedFieldFetched;
    public static Class reflectedClass;
    public static boolean reflectedClassFetched;
    public static Field secondReflectedField;
    public static boolean secondReflectedFieldFetched;
    public static Field thirdReflectedField;
    public static boolean thirdReflectedFieldFetched;
    public static boolean dialogKeyResolved;
    public static Field dialogOnKeyField;

    /**
     * Every saved icon is first rescaled to a square of AppUtil.dpToPixels(512) pixels, so the
     * files share one size whatever the source.
     */
    public static void saveDrawableToFile(Context context, File file, Bitmap bitmap) {
        // If AppUtil.dpToPixels(512) gives 1536, a 192 by 192 source is written as 1536 by 1536;
        // the true flag asks for filtered, smooth scaling.
        BitmapDrawable resizedDrawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, AppUtil.dpToPixels(512), AppUtil.dpToPixels(512), true));
        Logger3.getLogger("GraphocUtil").debug("getBitmapFromDrawable save A %s", file.getPath());
        // getBitmapFromDrawable hands back the BitmapDrawable's own bitmap here, so the scaled
        // bitmap itself is what BitmapWriter writes to the file.
        BitmapWriter.writeBitmap(getBitmapFromDrawable(resizedDrawable), file);
    }

    /**
     * Pushes paddedContainer down by the status bar height plus the dimension of theme attribute
     * 2130968581, then lets its bottom sheet size to its content. Its layout params must be
     * MarginLayoutParams or the cast fails, and it must carry a BottomSheetBehavior, since
     * BottomSheetBehavior.from throws IllegalArgumentException otherwise.
     */
    public static void applyStatusBarMargin(EdgeToEdgeActivity activity, View paddedContainer) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{2130968581});
        // If the theme does not define the attribute, the default -1 is used, which makes the
        // margin one pixel smaller than the status bar height alone.
        int actionBarSize = array.getDimensionPixelSize(0, -1);
        // recycle returns the TypedArray to the system pool, so it must not be read after this
        // line.
        array.recycle();
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, which selects the 24 dp
        // estimate below; with density 2.75 that is ceil(66.0) = 66 pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (resourceId > 0) statusBarHeight = resources.getDimensionPixelSize(resourceId);
        else
            statusBarHeight = (int) Math.ceil(resources.getDisplayMetrics().density * 24.0f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) paddedContainer.getLayoutParams();
        // Only the top margin is set; left, right and bottom are forced to 0, replacing any
        // margins from the layout.
        layoutParams.setMargins(0, actionBarSize + statusBarHeight, 0, 0);
        paddedContainer.setLayoutParams(layoutParams);
        // setFitToContents(true) makes the sheet's expanded height follow its content rather than
        // its parent.
        BottomSheetBehavior.from(paddedContainer).setFitToContents(true);
    }

    /**
     * Math.round(float) would map NaN to 0 silently, so NaN is sent to ThrowHelper instead;
     * infinities pass and clamp to Integer.MAX_VALUE or Integer.MIN_VALUE. Example: 2.5f gives 3
     * and -2.5f gives -2.
     */
    public static int roundToInt(float value) {
        if (!Float.isNaN(value)) return Math.round(value);
        ThrowHelper.throwIllegalArgument("Cannot round NaN value.");
        // Reached only if ThrowHelper.throwIllegalArgument returns normally; the caller then gets
        // 0.
        return 0;
    }

    /**
     * Builds a launchable menu entry for an installed app: the name from appInfo, the icon from a
     * file in the "icons" directory decoded at iconSize square, and an explicit launcher intent
     * for the app's component. iconSize matters only when the file is decoded; the fallback
     * drawable keeps its own size.
     */
    public static AppMenuAction createPieActionApp(Context context, CustomApplicationInfo appInfo, int iconSize, boolean useCache) {
        Logger3.getLogger("UBK_GraphicUtil").debug("translateCustomApplicationInfoToPieActionApp %s", appInfo.getAppName());
        AppMenuAction menuAction = new AppMenuAction();
        File iconFolder = AppUtil.getIconDir(context, "icons");
        menuAction.name = appInfo.getAppName();
        // The file is named by package name alone, so two launcher activities of one package share
        // one icon file. This method reads the file but never writes it.
        File iconFile = new File(iconFolder.getPath(), appInfo.getPackageName());

        Drawable selectedIcon;
        // With useCache, the lookup goes through IconDrawableCache keyed by file path. Without it, a
        // missing file goes straight to the placeholder.
        if (useCache) {
            selectedIcon = IconDrawableCache.getOrLoad(iconFile.getPath(), () -> iconFile.exists() ? decodeBitmapDrawable(context, iconFile.getPath(), iconSize, iconSize) : null);
        } else if (iconFile.exists()) {
            selectedIcon = decodeBitmapDrawable(context, iconFile.getPath(), iconSize, iconSize);
        } else {
            selectedIcon = null;
        }

        // A missing file leaves selectedIcon null and falls back to the drawable for resource id
        // 2131231028.
        menuAction.icon = selectedIcon == null ? DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 6)) : selectedIcon;

        ComponentName component = appInfo.getComponentName();
        // An explicit component makes the intent resolve to exactly that activity instead of going
        // through a chooser.
        menuAction.intent = new Intent("android.intent.action.MAIN");
        menuAction.intent.addCategory("android.intent.category.LAUNCHER");

        menuAction.intent.setComponent(component);
        // NEW_TASK lets the intent start from a non-Activity context; with RESET_TASK_IF_NEEDED an
        // existing task of the app is brought forward the way a launch from the home screen does.
        menuAction.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        menuAction.component = component;

        return menuAction;
    }

    /**
     * Class.toString would prefix "class " or "interface ", so classes use getName: String.class
     * gives "java.lang.String". Other Type kinds use their own toString, e.g.
     * "java.util.List<java.lang.String>".
     */
    public static String typeToString(Type type) {
        if (type instanceof Class) {
            return ((Class) type).getName();
        }

        return type.toString();
    }

    /**
     * Writes the low byteCount bytes of value, least significant first. Example: 4660 (0x1234)
     * with byteCount 2 writes 0x34 then 0x12; with byteCount 4 it writes 0x34, 0x12, 0x00, 0x00.
     * Bytes above byteCount are dropped.
     */
    public static void writeLongLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            // The & 255 keeps one byte of the shifted value; the cast stores it as a signed byte
            // with the same bit pattern.
            bytes[index] = (byte) ((value >> (index * 8)) & 255);
        }
        stream.write(bytes);
    }

    /**
     * Only the low 16 bits of value are written, so 65536 writes 0x00 0x00.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream stream, int value) throws IOException {
        writeLongLittleEndian(stream, value, 2);
    }

    /**
     * Mixes one 32-bit block: multiply by a constant, rotate left by 15 bits, multiply by a second
     * constant. The products are computed in long, but the int casts keep only the low 32 bits, so
     * the result equals wrapping int multiplication.
     */
    public static int murmurMix(int k1) {
        return (int) (Integer.rotateLeft((int) (k1 * -862048943L), 15) * 461845907L);
    }

    /**
     * As signed bytes, UTF-8 continuation bytes 0x80 to 0xBF lie in -128 to -65, so any value
     * above -65 is ASCII or a lead byte. Example: 'A' (65) and 0xE2 (-30) return true, 0x82 (-126)
     * returns false.
     */
    public static boolean isNotTrailingUtf8Byte(byte b) {
        return b > -65;
    }

    /**
     * Decodes the image file at path into a BitmapDrawable, sampled down toward reqWidth by
     * reqHeight; -1 for both means 128 by 128. The bitmap is reduced only by a power of two, not
     * scaled to the exact size. Any failure gives the fallback drawable for id 2131231028, never a
     * null.
     */
    public static Drawable decodeBitmapDrawable(Context context, String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        Logger3.getLogger("UBK_GraphicUtil").debug("decodeBitmap reqWidth:%s", reqWidth);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (reqWidth == -1 && reqHeight == -1) {
                reqWidth = 128;
                reqHeight = 128;
            }
            // A bounds-only pass reads just the header, filling outWidth, outHeight and
            // outMimeType without allocating pixels; calculateSampleSize needs those sizes.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            BitmapFactory.Options optionsTmp = new BitmapFactory.Options();
            optionsTmp.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, optionsTmp);
            // JPEG and BMP decode to RGB_565 at 2 bytes per pixel; every other MIME type, and an
            // unknown one left null, keeps ARGB_8888 at 4 bytes.
            options.inPreferredConfig = !"image/jpeg".equals(optionsTmp.outMimeType) && !"image/bmp".equals(optionsTmp.outMimeType) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
            // inScaled false keeps BitmapFactory from applying density scaling on top of sampling,
            // and inMutable lets the decoded bitmap be drawn into later.
            options.inScaled = false;
            options.inMutable = true;
            options.inJustDecodeBounds = false;
            // decodeFile returns null for a missing or unreadable file; the getWidth call in the
            // log then throws, and the catch below routes that to the fallback as well.
            bitmap = BitmapFactory.decodeFile(path, options);
            Logger3.getLogger("UBK_GraphicUtil").debug("decodeBitmap bmp width:%s height:%s", bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            Logger3.getLogger("UBK_GraphicUtil").error(e, "decodeBitmap");
            bitmap = null;
        }

        if (bitmap == null) {
            return DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 8));
        }
        Logger3.getLogger("UBK_GraphicUtil").debug("decodeBitmapToDrawable %s", bitmap.isRecycled());

        // A recycled bitmap can no longer be drawn, so it is swapped for the fallback drawable
        // too, with a different provider argument (7) than the decode failure (8).
        if (bitmap.isRecycled()) {
            return DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 7));
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Compresses data into a zlib stream at the fastest level. Closing the stream at the end of
     * the try writes the final compressed block before toByteArray reads the buffer; empty input
     * still yields a short valid stream.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            // DeflaterOutputStream does not end a Deflater the caller supplied, so end() here
            // frees its native memory even when write throws.
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Renders drawable into a size by size ARGB bitmap, stretched to fit; a side with no intrinsic
     * size, such as a ColorDrawable's -1, becomes 1 pixel instead. Example: a 48 by 48 icon with
     * size 129 gives a 129 by 129 bitmap. Any exception, such as size 0 making createBitmap throw,
     * gives null.
     */
    public static Bitmap drawableToBitmap(int size, Drawable drawable) {
        try {
            int width = drawable.getIntrinsicWidth() <= 0 ? 1 : size;
            int height = drawable.getIntrinsicHeight() <= 0 ? 1 : size;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw paints into the bounds, not the intrinsic size, so setBounds is what makes the
            // drawable fill the whole canvas.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares reflection Types by structure, so two ParameterizedType objects from different
     * sources match by content. Identical references match at once, a Class is compared by equals,
     * and the other kinds need the same kind on both sides with equal parts. Any other Type
     * implementation matches only itself.
     */
    public static boolean typesEqual(Type aSource, Type bSource) {
        if (aSource == bSource) {
            return true;
        }
        if (aSource instanceof Class) {
            return aSource.equals(bSource);
        }
        if (aSource instanceof ParameterizedType) {
            if (!(bSource instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType a = (ParameterizedType) aSource;
            ParameterizedType b = (ParameterizedType) bSource;
            // Type arguments go through Arrays.equals, so nested arguments use their own equals
            // rather than this method.
            return Objects.equals(a.getOwnerType(), b.getOwnerType())
                    && a.getRawType().equals(b.getRawType())
                    && Arrays.equals(a.getActualTypeArguments(), b.getActualTypeArguments());
        }
        if (aSource instanceof GenericArrayType) {
            if (!(bSource instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType a2 = (GenericArrayType) aSource;
            GenericArrayType b2 = (GenericArrayType) bSource;
            // Generic arrays reduce to their component types: List<String>[] matches another
            // List<String>[] when the component types match.
            return typesEqual(a2.getGenericComponentType(), b2.getGenericComponentType());
        }
        if (aSource instanceof WildcardType) {
            if (!(bSource instanceof WildcardType)) {
                return false;
            }
            WildcardType a3 = (WildcardType) aSource;
            WildcardType b3 = (WildcardType) bSource;
            return Arrays.equals(a3.getUpperBounds(), b3.getUpperBounds())
                    && Arrays.equals(a3.getLowerBounds(), b3.getLowerBounds());
        }
        if (aSource instanceof TypeVariable) {
            if (!(bSource instanceof TypeVariable)) {
                return false;
            }
            TypeVariable<?> a4 = (TypeVariable<?>) aSource;
            TypeVariable<?> b4 = (TypeVariable<?>) bSource;
            // Type variables match by declaring class or method plus name, so the T of List and a
            // T of another class stay different.
            return Objects.equals(a4.getGenericDeclaration(), b4.getGenericDeclaration())
                    && a4.getName().equals(b4.getName());
        }
        return false;
    }

    // Writes two table bytes for each byte of value, from the higher byte index down to the lower one.
    public static Bitmap getBitmapFromDrawable(Drawable originalDrawable) {
        // Returns the BitmapDrawable's own bitmap when it has one, not a copy; any other drawable
        // is rendered into a new bitmap by drawableToBitmap, which may return null.
        Bitmap bitmap;
        if (!(originalDrawable instanceof BitmapDrawable) || ((BitmapDrawable) originalDrawable).getBitmap() == null) {
            bitmap = null;
        } else {
            bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
            Logger3.getLogger("UBK_GraphicUtil").debug("getBitmapFromDrawable bitmapDrawable %s", bitmap.isRecycled());
        }

        if (bitmap == null) {
            // Non-bitmap drawables are rasterised at 129 pixels whatever their intrinsic size,
            // except a side with no intrinsic size, which becomes 1 pixel.
            int size = 129;
            bitmap = drawableToBitmap(size, originalDrawable);
            if (bitmap != null) {
                Logger3.getLogger("UBK_GraphicUtil").debug("getBitmapFromDrawable bitmap isRecycled:%s", bitmap.isRecycled());
            }
        }
        return bitmap;
    }

    /**
     * AppCompatDrawableManager also inflates vector resources; an unknown id leads to
     * Resources.NotFoundException, which getShortcutIcon catches.
     */
    public static Drawable getDrawableById(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    /**
     * Finds how classOfType reaches the supertype subclass and returns that supertype's generic
     * form. Example: classOfType ArrayList with subclass List finds List at index 0 of
     * getInterfaces() and returns getGenericInterfaces()[0], List<E>. If classOfType is subclass,
     * targetType comes back unchanged; if no route is found, the raw subclass is returned.
     */
    public static Type getSupertypeArgument(Type targetType, Class classOfType, Class subclass) {
        if (subclass == classOfType) {
            return targetType;
        }
        // For an interface target, direct interfaces are tried first; one that merely extends the
        // target is followed recursively from its own generic form.
        if (subclass.isInterface()) {
            Class[] interfaces = classOfType.getInterfaces();
            int index = 0;
            int i = interfaces.length;
            while (index < i) {
                if (interfaces[index] == subclass) {
                    return classOfType.getGenericInterfaces()[index];
                }
                if (subclass.isAssignableFrom(interfaces[index])) {
                    return getSupertypeArgument(classOfType.getGenericInterfaces()[index], interfaces[index], subclass);
                }
                index++;
            }
        }
        // For a class, the superclass chain is walked up to Object: each step either hits the
        // target, recurses into a superclass assignable to it, or moves one level up. An interface
        // classOfType skips this walk, since its getSuperclass is null.
        if (!classOfType.isInterface()) {
            while (classOfType != Object.class) {
                Class superclass = classOfType.getSuperclass();
                if (superclass == subclass) {
                    return classOfType.getGenericSuperclass();
                }
                if (subclass.isAssignableFrom(superclass)) {
                    return getSupertypeArgument(classOfType.getGenericSuperclass(), superclass, subclass);
                }
                classOfType = superclass;
            }
            return subclass;
        }
        return subclass;

    }

    /**
     * Returns the icon for an app action in mode, cached on disk. If the file for this package and
     * mode (and idAction for custom icons) exists, it is decoded at the 128 default. Otherwise the
     * source icon comes from the custom icon, AppIconCache or the package, modes 0 to 2 add an
     * overlay, the composite is saved and a defaultSize square copy is returned. Any other mode,
     * or no source icon, ends in the fallback drawable.
     */
    public static Drawable getActionIcon(Context context, String pkg, int mode, int idAction, int defaultSize) {
        Drawable decodedDrawable;
        Drawable drawableCanvas = null;
        Bitmap workingBitmap = null;
        File storageDir = AppUtil.getIconDir(context, "icons");

        Logger3.getLogger("UBK_GraphicUtil").debug("getIcon iconSize:%s pkg:%s idAction:%s", defaultSize, pkg, mode);
        boolean hasCustomIcon = AppUtil.hasCustomIcon(context, pkg);
        File resultFile;
        // Custom icons put idAction in the file name, so each action keeps its own composite;
        // plain icons share one file per package and mode, e.g. "com.example.app_1".
        if (hasCustomIcon) {
            resultFile = new File(storageDir, "CUSTOM_ICON_" + idAction + "_" + pkg + "_" + mode);
            Logger3.getLogger("UBK_GraphicUtil").debug("getIcon hasCustomIcon iconSize %s", defaultSize);
            // Only a missing file triggers loading the source icon; an existing file leaves
            // decodedDrawable null, which routes to the file decode further down.
            if (!resultFile.exists()) {
                decodedDrawable = AppUtil.getCustomIcon(context, pkg);
                Logger3.getLogger("UBK_GraphicUtil").debug("getIcon hasCustomIcon f exists");
            } else {
                decodedDrawable = null;
            }
        } else {
            resultFile = new File(storageDir, pkg + "_" + mode);
            if (!resultFile.exists()) {
                // An icon held in AppIconCache is reused; otherwise getPackageIcon loads it at 128
                // dp through IconDrawableCache, keyed by the entry digest.
                AppMenuAction cachedAction = AppIconCache.getAction(pkg);
                if (cachedAction != null) {
                    decodedDrawable = cachedAction.icon;
                    Logger3.getLogger("UBK_GraphicUtil").debug("getIcon mIcon iconSize %s", defaultSize);
                } else {
                    int usage = AppUtil.dpToPixels(128);
                    decodedDrawable = getPackageIcon(context, new AppOpsEntry(pkg), "icons", usage, true);
                    Logger3.getLogger("UBK_GraphicUtil").debug("getIcon getIconFromPackage iconSize %s", defaultSize);
                }
            } else {
                Logger3.getLogger("UBK_GraphicUtil").debug("getIcon file exists");
                decodedDrawable = null;
            }
        }
        Logger3.getLogger("UBK_GraphicUtil").debug("getIcon drawable  %s", decodedDrawable);
        if (decodedDrawable != null) {
            Drawable overlayDrawable;
            // Modes 0, 1 and 2 map to three overlay resources; any other mode gets no overlay, so
            // nothing is composed or saved.
            if (mode == 0) {
                overlayDrawable = DrawableCache.getDrawable(2131230968, new ActionIconProvider(context, 9));
            } else if (mode == 1) {
                overlayDrawable = DrawableCache.getDrawable(2131230972, new ActionIconProvider(context, 10));
            } else if (mode == 2) {
                overlayDrawable = DrawableCache.getDrawable(2131230970, new ActionIconProvider(context, 11));
            } else {
                overlayDrawable = null;
            }
            if (overlayDrawable != null) {
                // LayerDrawable takes the largest intrinsic size of its layers and stretches both
                // to the bounds set next, so the overlay covers the whole icon.
                LayerDrawable canvasDrawable = new LayerDrawable(new Drawable[]{decodedDrawable, overlayDrawable});
                int width = canvasDrawable.getIntrinsicWidth();
                int height = canvasDrawable.getIntrinsicHeight();
                workingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvasDrawable.setBounds(0, 0, width, height);
                canvasDrawable.draw(new Canvas(workingBitmap));
                // The file is written before the scaled copy is made, so the next call for the
                // same key takes the file branch; saveDrawableToFile rescales to its own fixed
                // size first.
                saveDrawableToFile(context, resultFile, workingBitmap);
                Logger3.getLogger("UBK_GraphicUtil").debug("getIcon save width%s height%s", width, height);
                // defaultSize is applied only on this path; results read back from the file use
                // the 128 by 128 default instead.
                drawableCanvas = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(workingBitmap, defaultSize, defaultSize, true));
            } else {
                workingBitmap = null;
            }
        } else {
            Logger3.getLogger("UBK_GraphicUtil").debug("getIcon decodeBitmapToDrawable iconSize:%s path:%s", defaultSize, resultFile.getPath());
            // -1, -1 selects decodeBitmapDrawable's 128 by 128 default, so defaultSize has no
            // effect here.
            drawableCanvas = decodeBitmapDrawable(context, resultFile.getPath(), -1, -1);
        }

        // Covers an unknown mode, where no composite was built.
        if (drawableCanvas == null) {
            drawableCanvas = DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 12));
        }

        // All three exits return the same drawable; the block only recycles the intermediate
        // bitmap when the source was a live BitmapDrawable. A source that is not a BitmapDrawable
        // throws ClassCastException at the cast, which is logged.
        try {
            BitmapDrawable sourceBitmapDrawable = (BitmapDrawable) decodedDrawable;
            if (sourceBitmapDrawable != null && !sourceBitmapDrawable.getBitmap().isRecycled()) {
                workingBitmap.recycle();
                return drawableCanvas;
            }
            return drawableCanvas;
        } catch (Exception e) {
            Logger3.getLogger("UBK_GraphicUtil").error(e, "recycle exception");
            return drawableCanvas;
        }
    }

    /**
     * Picks the drawable for a pie item: a per-item icon from AppUtil wins, then the icon the item
     * type carries, then the fallback drawable. Only the native type goes through DrawableCache,
     * keyed by item.getIcon(); AppMenuAction, IntentAction and MenuActionShortcut return their
     * icon field without a null check.
     */
    public static Drawable getActionDrawable(Context context, PieActionItem item) {
        Drawable customDrawable = AppUtil.getItemIcon(context, item);
        if (customDrawable != null) {
            return customDrawable;
        }

        if (item instanceof MenuActionNative) {
            return DrawableCache.getDrawable(item.getIcon(), new IconDrawableProvider(context, item, 0));
        } else if (item instanceof AppMenuAction) {
            return ((AppMenuAction) item).icon;
        } else if (item instanceof IntentAction) {
            return ((IntentAction) item).icon;
        } else if (item instanceof MenuActionShortcut) {
            return ((MenuActionShortcut) item).icon;
        }

        return DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 1));
    }

    /**
     * With loadIfAbsent, the lookup goes through IconDrawableCache keyed by the entry digest, the
     * same name used for the icon file.
     */
    public static Drawable getPackageIcon(Context context, AppOpsEntry packageId, String cacheFolder, int iconSize, boolean loadIfAbsent) {
        Logger3.getLogger("GraphicUtil").debug("getIconFromPackage directory:%s appOpps:%s size%s withCache:%s", cacheFolder, packageId, iconSize, loadIfAbsent);
        // Without loadIfAbsent each call goes straight to getPackageIconNoCache, which still reads
        // or writes the icon file but skips IconDrawableCache.
        return loadIfAbsent ? IconDrawableCache.getOrLoad(packageId.getDigest(), () -> getPackageIconNoCache(context, packageId, cacheFolder, iconSize)) : getPackageIconNoCache(context, packageId, cacheFolder, iconSize);
    }

    /**
     * Loads a package or activity icon, using a file named by packageId.getDigest() in
     * BitmapWriter's subFolder directory as a cache. A file hit is decoded at iconSize; a miss
     * reads the icon from PackageManager, writes it to the file and returns it without applying
     * iconSize. An unknown package gives the fallback drawable.
     */
    public static Drawable getPackageIconNoCache(Context context, AppOpsEntry packageId, String subFolder, int iconSize) {
        Logger3.getLogger("GraphicUtil").debug("getIconFromPackageNoCache directory:%s appOpps:%s size%s", subFolder, packageId, iconSize);
        String baseDir = BitmapWriter.getDirectory(context, subFolder).getPath();
        String fileName = packageId.getDigest();
        String packageName = packageId.pkg;
        File targetFile = new File(baseDir, fileName);

        if (targetFile.exists()) {
            return decodeBitmapDrawable(context, targetFile.getPath(), iconSize, iconSize);
        }
        try {
            String componentClass = packageId.cls;
            ComponentName componentName = new ComponentName(packageName, componentClass);
            // An empty class name is treated as the whole package, so the application icon is
            // used; otherwise the activity icon is tried first and an unknown activity falls back
            // to the application icon. ComponentName rejects a null class name with
            // NullPointerException, so packageId.cls must not be null.
            boolean isWildcardComponent = componentName.getClassName().isEmpty();
            Drawable drawable;
            if (isWildcardComponent) {
                drawable = context.getPackageManager().getApplicationIcon(new ComponentName(packageName, packageId.cls).getPackageName());
            } else {
                try {
                    drawable = context.getPackageManager().getActivityIcon(new ComponentName(packageName, packageId.cls));
                } catch (PackageManager.NameNotFoundException activityNotFound) {
                    drawable = context.getPackageManager().getApplicationIcon(new ComponentName(packageName, packageId.cls).getPackageName());
                }
            }
            // A BitmapDrawable is saved through its own bitmap and returned as it is, at its
            // original size.
            if (drawable instanceof BitmapDrawable) {
                Logger3.getLogger("GraphocUtil").debug("getBitmapFromDrawable save B %s", targetFile.getPath());
                BitmapWriter.writeBitmap(getBitmapFromDrawable(drawable), targetFile);
                return drawable;
            }
            Logger3.getLogger("GraphicUtil").debug("getBitmapFromDrawable getBimapDrawableFromDrawable %s", targetFile.getPath());
            // Other drawables, such as adaptive or vector icons, are rasterised at 129 by 129. The
            // call below renders the same drawable again into a separate bitmap for the file, so
            // the returned bitmap is not the object handed to BitmapWriter.
            Bitmap bitmap = getBitmapFromDrawable(drawable);
            // A drawable that can't be drawn is returned as it is, and nothing is saved.
            if (bitmap == null) {
                return drawable;
            } else {
                Logger3.getLogger("GraphocUtil").debug("getBitmapFromDrawable save B %s", targetFile.getPath());
                Bitmap rawBitmap = getBitmapFromDrawable(drawable);
                BitmapWriter.writeBitmap(rawBitmap, targetFile);
                Resources resources = context.getResources();
                // Wrapping the rendered bitmap means callers get a BitmapDrawable from this path
                // as well.
                drawable = new BitmapDrawable(resources, bitmap);
            }
            return drawable;

        } catch (PackageManager.NameNotFoundException e) {
            return DrawableCache.getDrawable(2131231028, new ActionIconProvider(context, 2));
        }
    }

    /**
     * Unlike drawableToBitmap, keeps the drawable's intrinsic size; if either side is not positive
     * the bitmap is 1 by 1. Example: a 24 dp vector at density 3 has intrinsic size 72 by 72 and
     * gives a 72 by 72 bitmap. Failures are logged and give null.
     */
    public static Bitmap drawItemToBitmap(Drawable drawable) {
        try {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            Bitmap bitmap = (w > 0 && h > 0) ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            Logger3.getLogger("GraphicUtil").error(e, "drawItem crash");
            return null;
        }
    }

    /**
     * Erases a Type to its Class: List<String> gives List, a type variable gives Object, a
     * wildcard gives the raw class of its first upper bound (? super Integer gives Object, ?
     * extends Number gives Number). Anything else, including null, goes to
     * RootServiceHelper.throwIllegalArgument with its runtime class name.
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return (Class) parameterizedType.getRawType();
        } else if (type instanceof GenericArrayType) {
            // A generic array has no Class of its own, so an empty array of the raw component is
            // created to get one: List<String>[] gives List[].class.
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else {
            if (type instanceof TypeVariable) {
                return Object.class;
            } else if (type instanceof WildcardType) {
                return getRawClass(((WildcardType) type).getUpperBounds()[0]);
            } else {
                String className = type == null ? "null" : type.getClass().getName();
                RootServiceHelper.throwIllegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", className);
            }
            // Reached only if the helper returns normally; the caller then gets null.
            return null;
        }
    }

    /**
     * Rejects primitive classes such as int.class; wrapper classes such as Integer.class and all
     * non-Class types pass.
     */
    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            ThrowHelper.throwIllegalArgument("Primitive type is not allowed");
        }
    }

    /**
     * Builds a shortcut icon from this app's launcher icon plus an overlay chosen by the action
     * and, for SHRTCT_RN and SHRTCT_RCRD, by mode from 0 to 2. The composite is cached in a file
     * named after this package, action and mode, and scaled to size. If the launcher icon or the
     * overlay is missing, nothing is saved and the default drawable is returned.
     */
    public static Drawable getShortcutIcon(Context context, String action, int mode, int size) {
        Drawable drawable = null;
        Drawable drawable2;
        Logger3.getLogger("UBK_GraphicUtil").debug("getShortcutIcon %s %s", action, mode);
        // The file name joins this app's package, the full action string and mode, so each action
        // and mode has its own file.
        String packageName = context.getPackageName();
        File iconDir = AppUtil.getIconDir(context, "icons");
        File file = new File(iconDir, packageName + "_" + action + "_" + mode);
        Drawable drawableDecodeBitmapDrawable;
        if (!file.exists()) {
            try {
                drawable = DrawableCache.getDrawable(2131755009, new ActionIconProvider(context, 0));
            } catch (Resources.NotFoundException e) {
                // no launcher icon, no shortcut icon
            }
            try {
                // The FLAVOR_CURSOR build recognises only the four SHRTCT_UBK_* actions; any other
                // action there, including SHRTCT_RN and SHRTCT_RCRD, gets no overlay and so
                // returns the fallback drawable.
                if (UbikiTouchUtil.FLAVOR_CURSOR) {
                    if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231220);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231219);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231214);
                    } else {
                        drawable2 = "eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT".equals(action) ? getDrawableById(context, 2131231215) : null;
                    }
                } else if ("eu.galsano.accessibilityservice.action.SHRTCT_RN".equals(action)) {
                    if (mode == 0) {
                        drawable2 = getDrawableById(context, 2131230968);
                    } else if (mode == 1) {
                        drawable2 = getDrawableById(context, 2131230972);
                    } else {
                        drawable2 = mode == 2 ? getDrawableById(context, 2131230970) : null;
                    }
                } else if ("eu.galsano.accessibilityservice.action.SHRTCT_RCRD".equals(action)) {
                    if (mode == 0) {
                        drawable2 = getDrawableById(context, 2131230969);
                    } else if (mode == 1) {
                        drawable2 = getDrawableById(context, 2131230973);
                    } else {
                        drawable2 = mode == 2 ? getDrawableById(context, 2131230971) : null;
                    }
                } else {
                    if ("eu.galsano.accessibilityservice.action.SHRTCT_NBT".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231216);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_NBS".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231217);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_NBH".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231218);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231220);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231219);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231214);
                    } else if ("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT".equals(action)) {
                        drawable2 = getDrawableById(context, 2131231215);
                    } else {
                        drawable2 = null;
                    }
                }
            } catch (Resources.NotFoundException e) {
                drawable2 = null;
            }
            // With either layer missing nothing is drawn or saved, so a later call tries again
            // instead of finding a file.
            if (drawable2 == null || drawable == null) {
                drawableDecodeBitmapDrawable = null;
            } else {
                // The overlay is stretched over the launcher icon at the larger intrinsic size,
                // saved at the fixed 512 dp file size, and returned scaled exactly to size.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
                int intrinsicWidth = layerDrawable.getIntrinsicWidth();
                int intrinsicHeight = layerDrawable.getIntrinsicHeight();
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                layerDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                layerDrawable.draw(new Canvas(bitmapCreateBitmap));
                saveDrawableToFile(context, file, bitmapCreateBitmap);
                drawableDecodeBitmapDrawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmapCreateBitmap, size, size, true));
            }
        } else {
            // An existing file uses size only as the sampling target, so power-of-two sampling can
            // leave it larger than size.
            drawableDecodeBitmapDrawable = decodeBitmapDrawable(context, file.getPath(), size, size);
        }
        // This fallback goes through getDrawableById directly, not DrawableCache.
        return drawableDecodeBitmapDrawable == null ? getDrawableById(context, 2131231028) : drawableDecodeBitmapDrawable;
    }

    /**
     * Maps a single-bit flag to its bit position: 1 gives 0, 32 gives 5, 512 gives 9. Any other
     * value, such as 0, 3 or 1024, goes to ThrowHelper; if that returns, the result is 0.
     */
    public static int actionTypeToIndex(int actionType) {
        if (actionType == 1) {
            return 0;
        }
        if (actionType == 2) {
            return 1;
        }
        if (actionType == 4) {
            return 2;
        }
        if (actionType == 8) {
            return 3;
        }
        if (actionType == 16) {
            return 4;
        }
        if (actionType == 32) {
            return 5;
        }
        if (actionType == 64) {
            return 6;
        }
        if (actionType == 128) {
            return 7;
        }
        if (actionType == 256) {
            return 8;
        }
        if (actionType == 512) {
            return 9;
        }
        ThrowHelper.throwIllegalArgument(MiscUtils.concatIntPrefix(actionType, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    /**
     * Alternates characters, starting with first. first must be as long as second or one
     * character longer; for example, "ace" and "bd" give "abcde".
     */
    public static String interleaveStrings(final String first, final String second) {
        // Example: "abc" and "ab" give "aabbc"; "ab" and "abc" (difference -1) and "abcd" and "ab"
        // (difference 2) are rejected.
        int lengthDifference = first.length() - second.length();
        if (lengthDifference >= 0 && lengthDifference <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                // When first is one longer, second runs out at the last index, so the last
                // character of first is appended alone.
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        // If the helper returns normally, the caller gets null.
        ThrowHelper.throwIllegalArgument("Invalid input received");
        return null;
    }

    /**
     * Reads exactly size bytes. A single read may return fewer bytes than asked, so the loop keeps
     * filling the rest of the array; a negative count means the stream ended early and goes to
     * RootServiceHelper.throwState. size 0 returns an empty array without reading.
     */
    public static byte[] readFully(InputStream inputStream, int size) throws IOException {
        byte[] bytes = new byte[size];
        int read;
        for (int totalRead = 0; totalRead < size; totalRead += read) {
            read = inputStream.read(bytes, totalRead, size - totalRead);
            if (read < 0) {
                RootServiceHelper.throwState(MiscUtils.concatIntPrefix(size, "Not enough bytes to read: "));
                return null;
            }
        }
        return bytes;
    }

    /**
     * Inflates exactly compressedSize bytes of zlib data from inputStream into a new array of
     * uncompressedSize bytes. Input arrives in chunks of at most 2048, e.g. 5000 compressed bytes
     * are read as 2048, 2048 and 904, each handed to the Inflater before the next read. Early end
     * of stream, corrupt data, too few bytes consumed or an unfinished inflater all throw
     * IllegalStateException.
     */
    public static byte[] inflateStream(FileInputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] result;
        try {
            result = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int bytesRead = 0;
            int totalOut = 0;
            // The loop also stops when the inflater asks for a preset dictionary; the inflater is
            // then not finished, so the check after the loop throws.
            while (!inflater.finished() && !inflater.needsDictionary() && bytesRead < compressedSize) {
                // The read never asks for more than remains of compressedSize, so bytes after the
                // compressed block stay in the stream for the caller.
                int byteCount = inputStream.read(buffer, 0, Math.min(buffer.length, compressedSize - bytesRead));
                if (byteCount < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + bytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, byteCount);

                try {
                    // Output starts at totalOut and is limited to the space left, so it never
                    // writes past uncompressedSize; bytesRead counts the chunk only after inflate
                    // succeeds.
                    totalOut += inflater.inflate(result, totalOut, uncompressedSize - totalOut);
                    bytesRead += byteCount;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            if (bytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + bytesRead);
            }
            // Consuming every input byte is not enough: a stream cut short can use all its input
            // without reaching its end marker, which this check reports.
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return result;
    }

    /**
     * Reads size bytes and combines them least significant first, the reverse of
     * writeLongLittleEndian. Example: bytes 0x34, 0x12 with size 2 give 4660. The & 255 stops a
     * byte such as 0xFF from sign-extending into the higher bits.
     */
    public static long readLittleEndianLong(InputStream inputStream, int size) throws IOException {
        byte[] bytes = readFully(inputStream, size);
        long accumulator = 0;
        int index = 0;
        while (index < size) {
            accumulator += ((long) (bytes[index] & 255)) << (index * 8);
            index++;
        }
        return accumulator;
    }

    /**
     * Walks the action tree depth-first: each child of parentHolder is bound, then its own
     * subtree, before the next sibling. rootHolder stays the same through the recursion because
     * bindActionView compares top-level positions with the root's child count. Each child needs a
     * view and an Action in data, or binding fails.
     */
    public static void bindChildActions(final TreeNode rootHolder, final TreeNode parentHolder) {
        ArrayList children = parentHolder.children;
        int childCount = children.size();
        int index = 0;

        while (index < childCount) {
            Object additionalData = children.get(index);
            index++;
            // childCount is read once, so children added to this list during binding are not
            // visited.
            TreeNode childHolder = (TreeNode) additionalData;
            Context context = childHolder.view.getContext();
            View childView = childHolder.view;
            Object actionObject = childHolder.data;
            bindActionView(context, childView, childHolder, (Action) actionObject, rootHolder);
            bindChildActions(rootHolder, childHolder);
        }
    }

    /**
     * Fills one action card: the type icon and title depend on whether the action is touch-only,
     * the card turns holo red when actionHolder.markedInvalid, the first line phrases the
     * condition, with a wait when getWaitingTime() is not 0, and the third line names the gesture.
     * The condition target is " WINDOW" for touch-only actions and " ELEMENT" otherwise.
     */
    public static void bindActionView(Context context, View view, TreeNode actionHolder, Action action, TreeNode rootHolder) {
        TextView titleView = view.findViewById(R.id.description);
        ImageView typeIcon = view.findViewById(R.id.typeIcon);
        if (action.isTouchOnlyAction()) {
            typeIcon.setImageResource(R.drawable.ic_my_location_24dp);
        } else {
            typeIcon.setImageResource(R.drawable.ic_title_24dp);
        }
        boolean hasWaitTime = action.getWaitingTime() != 0L;
        if (action.isTouchOnlyAction()) {
            MiscUtils.setHtmlText(context.getString(R.string.x_is_available), new Object[]{action.getScreenTitle()}, Html.FROM_HTML_MODE_COMPACT, titleView);
        } else {
            MiscUtils.setHtmlText(context.getString(R.string.x_is_available), new Object[]{action.getText()}, Html.FROM_HTML_MODE_COMPACT, titleView);
        }

        if (actionHolder.markedInvalid) {
            ((CardView) view.findViewById(R.id.cardView)).setCardBackgroundColor(context.getColor(android.R.color.holo_red_dark));
        } else {
            ((CardView) view.findViewById(R.id.cardView)).setCardBackgroundColor(context.getColor(ColorResources.accent));
        }
        TextView firstLine = view.findViewById(R.id.first_line);
        String text = " WINDOW";
        if (hasWaitTime) {
            if (!action.isTouchOnlyAction()) {
                text = " ELEMENT";
            }
            firstLine.setText(String.format(context.getString(R.string.duration_in_ms), Long.valueOf(action.getWaitingTime())));
            // Level-1 nodes use the plain "wait" or "if" strings when they are the only or the
            // first child, and "else" strings otherwise; deeper nodes use "then" at index 0 among
            // their siblings and "else" for the rest. Example: a touch-only level-2 node at index
            // 0 waiting 500 gets then_wait_x_and_if_y with 500 and " WINDOW".
            if (actionHolder.getLevel() == 1) {
                if (actionHolder.isOnlyChild()) {
                    MiscUtils.setHtmlText(context.getString(R.string.wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else if (actionHolder.indexInParent() == 0) {
                    MiscUtils.setHtmlText(context.getString(R.string.wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else if (actionHolder.indexInParent() == rootHolder.children.size() - 1) {
                    MiscUtils.setHtmlText(context.getString(R.string.else_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else {
                    MiscUtils.setHtmlText(context.getString(R.string.else_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                }
            } else if (actionHolder.indexInParent() < actionHolder.parent.children.size() - 1) {
                if (actionHolder.indexInParent() == 0) {
                    MiscUtils.setHtmlText(context.getString(R.string.then_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else {
                    MiscUtils.setHtmlText(context.getString(R.string.else_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                }
            } else if (actionHolder.indexInParent() == 0) {
                MiscUtils.setHtmlText(context.getString(R.string.then_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
            } else {
                MiscUtils.setHtmlText(context.getString(R.string.else_wait_x_and_if_y), new Object[]{action.getWaitingTime(), text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
            }
        } else {
            if (!action.isTouchOnlyAction()) {
                text = " ELEMENT";
            }
            // Same choice of strings as the waiting branch above, using the if_x, then_if_x and
            // else_if_x templates with only the target word.
            if (actionHolder.getLevel() == 1) {
                if (actionHolder.isOnlyChild()) {
                    MiscUtils.setHtmlText(context.getString(R.string.if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else if (actionHolder.indexInParent() == 0) {
                    MiscUtils.setHtmlText(context.getString(R.string.if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else if (actionHolder.indexInParent() == rootHolder.children.size() - 1) {
                    MiscUtils.setHtmlText(context.getString(R.string.else_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else {
                    MiscUtils.setHtmlText(context.getString(R.string.else_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                }
            } else if (actionHolder.indexInParent() < actionHolder.parent.children.size() - 1) {
                if (actionHolder.indexInParent() == 0) {
                    MiscUtils.setHtmlText(context.getString(R.string.then_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                } else {
                    MiscUtils.setHtmlText(context.getString(R.string.else_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
                }
            } else if (actionHolder.indexInParent() == 0) {
                MiscUtils.setHtmlText(context.getString(R.string.then_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
            } else {
                MiscUtils.setHtmlText(context.getString(R.string.else_if_x), new Object[]{text}, Html.FROM_HTML_MODE_COMPACT, firstLine);
            }
        }
        TextView thirdLine = view.findViewById(R.id.third_line);
        String text2;

        // Type 6 is a custom swipe; its duration is shown only when the path is not a Bezier
        // curve.
        if (action.getType() == 6) {
            if (action.isBezier()) {
                text2 = context.getString(R.string.swipe_custom);
            } else {
                text2 = context.getString(R.string.swipe_custom) + " ["
                        + String.format(context.getString(R.string.duration_in_ms), Long.valueOf(action.getDuration())) + "]";
            }
        } else {
            // Types 0 to 5 index this array directly, so a type outside 0 to 6 throws
            // ArrayIndexOutOfBoundsException. Only type 1, the long click, adds its duration.
            String[] typeLabels = new String[]{context.getString(R.string.type_click), context.getString(R.string.long_click), context.getString(R.string.swipe_top), context.getString(R.string.swipe_right), context.getString(R.string.swipe_bottom), context.getString(R.string.swipe_left)};
            // Touch-only actions also show their rectangle's centre: a rect from (100, 200) to
            // (300, 400) shows "on [200, 300]".
            if (action.isTouchOnlyAction()) {
                if (action.getType() == 1) {
                    text2 = typeLabels[action.getType()] + " ["
                            + String.format(context.getString(R.string.duration_in_ms), Long.valueOf(action.getDuration()))
                            + "] on [" + action.getRect().centerX() + ", " + action.getRect().centerY() + "]";
                } else {
                    text2 = typeLabels[action.getType()] + " on [" + action.getRect().centerX() + ", " + action.getRect().centerY() + "]";
                }
            } else if (action.getType() == 1) {
                text2 = typeLabels[action.getType()] + " ["
                        + String.format(context.getString(R.string.duration_in_ms), Long.valueOf(action.getDuration())) + "]";
            } else {
                text2 = typeLabels[action.getType()];
            }
        }
        // The gesture text goes into the then_x template and is rendered as compact HTML.
        MiscUtils.setHtmlText(context.getString(R.string.then_x), new Object[]{text2}, Html.FROM_HTML_MODE_COMPACT, thirdLine);
    }

    /**
     * Doubles the sample size while half the image, divided by the current size, still covers the
     * request on both sides, so the decoded image stays at least as large as requested. Example:
     * 1000 by 800 with 128 by 128 requested: halves 500 and 400; 1 becomes 2, 2 becomes 4, then
     * 400 / 4 = 100 < 128 stops it at 4, decoding 250 by 200.
     */
    public static int calculateSampleSize(BitmapFactory.Options imageOptions, int imageDpWidth, int imageDpHeight) {
        int height = imageOptions.outHeight;
        int width = imageOptions.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request decodes at full size. If only one side is too large,
        // the loop ends at once when the other half is already short: 2000 by 100 with 128 by 128
        // gives 1.
        if (height <= imageDpHeight && width <= imageDpWidth) {
            return inSampleSize;
        }
        int halfHeight = height / 2;
        int halfWidth = width / 2;

        while (halfHeight / inSampleSize >= imageDpHeight && halfWidth / inSampleSize >= imageDpWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Draws d into a new bitmap of exactly the given size, stretching it to fill, and wraps it
     * with the context's resources so it carries the display density. Both sizes must be positive,
     * or createBitmap throws.
     */
    public static BitmapDrawable drawToBitmapDrawable(Drawable d, Context context, int defaultItemWidth, int defaultItemHeight) {

        Bitmap mutableBitmap = Bitmap.createBitmap(defaultItemWidth, defaultItemHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        d.setBounds(0, 0, defaultItemWidth, defaultItemHeight);
        d.draw(canvas);
        return new BitmapDrawable(context.getResources(), mutableBitmap);
    }


}
