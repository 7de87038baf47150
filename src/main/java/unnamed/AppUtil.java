/*
 * Static helpers for an edge-gesture menu shown as accessibility overlay windows. They cover
 * screen geometry and edge-trigger layout arithmetic, app and shortcut lists scanned from the
 * PackageManager, icon files keyed by package, activity or MD5 hash, action-tree id assignment,
 * WindowManager add/update/remove wrappers, vibration and launch intents. getInstalledApps and
 * getInstalledShortcutApps write icon files and persist their sorted lists, which loadCacheSync
 * and loadShortcutCache read back before rescanning. Two static maps are shared: transparencyCache
 * memoizes per-bitmap results and iconDirCache holds resolved icon directories. Hash-named icons
 * move lazily from the legacy "icons" directory into "hash_icons" via getHashIconFile or in bulk
 * via migrateLegacyHashIcons.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.animation.LayoutTransition;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.syvetor.model.Action;

import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.model.preferences.MainPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; being abstract, the class itself cannot be instantiated.
 */
public abstract class AppUtil {

    /**
     * Memoized isBitmapTransparent results per Bitmap, filled by isDrawableTransparent; the weak
     * keys let an entry go once its bitmap is otherwise unreferenced, and the synchronized wrapper
     * guards concurrent callers.
     */
    public static final Map transparencyCache =
            Collections.synchronizedMap(new WeakHashMap<Bitmap, Boolean>());

    /**
     * 128 dp converted once at class load with the system density, e.g. 352 px at density 2.75;
     * getCustomIcon decodes hash icons at this square size.
     */
    public static final int iconSizePx = dpToPixels(128);
    /**
     * Maps a directory type ("icons", "menu_recent_icons", "hash_icons") to its File; read without
     * locking and filled under the AppUtil.class lock by getIconDir and getHashIconDir.
     */
    public static final ConcurrentHashMap iconDirCache = new ConcurrentHashMap<>();

    /**
     * Orientation is derived from the current display metrics rather than the configuration; a
     * square display such as 1080x1080 counts as landscape because only width < height gives
     * portrait.
     */
    public static int getScreenOrientation(WindowManager windowManager)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int heightscreen = displayMetrics.heightPixels;
        int widthscreen = displayMetrics.widthPixels;
        int orientation = widthscreen < heightscreen ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        Logger2.tag("AppUtil").debug("Watchout for lock : getScreenOrientation");
        return orientation;
    }

    /**
     * Top and bottom edges choose a horizontal side (0 gives START, 100 gives END), side edges
     * choose a vertical one (0 gives BOTTOM, 100 gives TOP); any other radialBasis takes the same
     * result as 0. position is passed as the layout direction that turns START/END into
     * LEFT/RIGHT.
     */
    public static int getMenuGravity(int radialBasis, int edgeGravity, int position) {

        int gravity = Gravity.NO_GRAVITY;
        if ((isTopOrBottomGravity(edgeGravity))) {
            switch (radialBasis) {
                case 0:
                    gravity = Gravity.START;
                    break;
                case 100:
                    gravity = Gravity.END;
                    break;
                default:
                    gravity = Gravity.START;
            }
        } else {
            switch (radialBasis) {
                case 0:
                    gravity = Gravity.BOTTOM;
                    break;
                case 100:
                    gravity = Gravity.TOP;
                    break;
                default:
                    gravity = Gravity.BOTTOM;
            }
        }
        return Gravity.getAbsoluteGravity(gravity, position);
    }

    /**
     * With no WindowManager the system resource metrics are used; otherwise Display.getSize gives
     * the app-usable area, which can exclude system bars, unlike getRealScreenSize.
     */
    public static Point getScreenSize(WindowManager wm) {
        if (wm == null) {
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            return new Point(width, height);
        }
        Point screenDimension = new Point();
        wm.getDefaultDisplay().getSize(screenDimension);
        Logger2.tag("AppUtil").debug("Watchout for lock : getSizeScreen");
        return screenDimension;
    }

    /**
     * Doubles every single quote for use inside a single-quoted SQL literal, e.g. "it's" becomes
     * "it''s".
     */
    public static String getEscapedString(Context context, int stringResId) {
        return context.getString(stringResId).replace("'", "''");
    }

    /**
     * Picks the tracker color for trigger kinds 0, 1, 2 and 4; kind 3 and any other value give 0,
     * a fully transparent ARGB color.
     */
    public static int getTrackerColor(int menuTrigger, MainPref mainPref) {
        switch (menuTrigger) {
            case 0:
                return mainPref.getInt(AppSettings.TRACKER_COLOR);
            case 1:
                return mainPref.getInt(AppSettings.TRACKER_CLICK_COLOR);
            case 2:
                return mainPref.getInt(AppSettings.TRACKER_LONG_CLICK_COLOR);
            case 4:
                return mainPref.getInt(AppSettings.TRACKER_AUTO_CLICK_COLOR);
            default:
                return 0;
        }
    }

    /**
     * From Android S the vibrator comes through VibratorManager's default; earlier releases use
     * the direct VIBRATOR_SERVICE.
     */
    public static Vibrator getVibrator(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return vibratorManager.getDefaultVibrator();
        } else {
            return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Reads the persisted app list first and only scans the PackageManager when it is empty; that
     * scan also persists a fresh list. Entries are keyed by component, so a later duplicate
     * replaces an earlier one.
     */
    public static WeakHashMap loadCacheSync(Context context, boolean includeHiddenEntries) {

        Logger2.tag("AppUtil").debug("loadCacheSync");
        ArrayList installedApps = PreferencesUtil.readCustomAppList("PAPER_BOOK_APPS");
        if (installedApps.isEmpty()) {
            installedApps = AppUtil.getInstalledApps(context);
        }

        WeakHashMap<ComponentName, ActionSource> pieActionApps = new WeakHashMap<>();
        for (Object item : installedApps) {
            CustomApplicationInfo a = (CustomApplicationInfo) item;
            // Same 128 dp size as iconSizePx, recomputed for each app.
            ActionSource pieActionApp = AppInfoLoader.toPieActionApp(context, a, dpToPixels(128), false);
            Logger2.tag("AppUtil").debug("loadCacheSync %s", pieActionApp.label);
            pieActionApps.put(pieActionApp.componentName, pieActionApp);
        }

        // Callers asking for hidden entries also get the home-launcher rows that getInstalledApps
        // adds with the marker class name.
        if (includeHiddenEntries) {
            return pieActionApps;
        }

        // Drop fake-activity placeholders
        WeakHashMap<ComponentName, ActionSource> visible = new WeakHashMap<>();
        for (Map.Entry<ComponentName, ActionSource> entry : pieActionApps.entrySet()) {
            ComponentName cn = entry.getKey();
            // Marker class given by getInstalledApps to home apps that were not already listed
            // through a launcher activity.
            if (cn.getClassName().equals("LAUNCHER_FAKE_ACTIVITY_CLASS")) {
                continue;
            }
            visible.put(cn, entry.getValue());
        }
        return visible;
    }

    /**
     * Same read-or-scan flow as loadCacheSync but for shortcut-creating activities, building each
     * ShortcutItem here instead of through AppInfoLoader.
     */
    public static WeakHashMap loadShortcutCache(Context context) {

        ArrayList installedApps = PreferencesUtil.readCustomAppList("PAPER_BOOK_APPS_WITH_SHORTCUTS");

        if (installedApps.isEmpty()) {
            installedApps = AppUtil.getInstalledShortcutApps(context);
        }

        WeakHashMap<ComponentName, ShortcutItem> pieActionApps = new WeakHashMap<>();
        for (Object item : installedApps) {
            CustomApplicationInfo a = (CustomApplicationInfo) item;
            String packageName = a.getPackageName();
            String activityClass = a.getActivityClass();
            // Skip shortcuts whose activity is gone or can't be started by this app
            boolean accessible;
            // A component needs both names; with either missing, or an activity that no longer
            // resolves, the entry is skipped.
            if (packageName != null && activityClass != null) {
                try {
                    accessible = isActivityAccessible(context,
                            context.getPackageManager()
                                    .getActivityInfo(new ComponentName(packageName, activityClass), 0));
                } catch (PackageManager.NameNotFoundException e) {
                    accessible = false;
                }
            } else {
                accessible = false;
            }
            if (!accessible) {
                continue;
            }
            int iconSize = dpToPixels(128);
            Logger2.tag("GraphicUtil")
                    .debug("translateCustomApplicationInfoToPieActionAppWithShortcut %s", a.getPackageName());
            ShortcutItem pieActionApp = new ShortcutItem();
            // Icon files for shortcuts are named by activity class inside "icons", matching what
            // getInstalledShortcutApps writes.
            File iconDir = getIconDir(context, "icons");
            pieActionApp.label = a.getAppName();
            File iconFile = new File(iconDir.getPath(), a.getActivityClass());
            Drawable icon;
            if (iconFile.exists()) {
                icon = AppInfoLoader.decodeBitmapDrawable(context, iconFile.getPath(), iconSize, iconSize);
            } else {
                icon = null;
            }
            // A missing file and a failed decode both end at the broken-image drawable, so every
            // kept item has an icon.
            if (icon == null) {
                icon = ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 8));
            }
            pieActionApp.icon = icon;
            ComponentName componentName = a.getComponentName();
            pieActionApp.componentName = componentName;
            // A MAIN/LAUNCHER intent aimed at the exact component; NEW_TASK lets it start from a
            // non-Activity context such as a service.
            pieActionApp.intent = new Intent(Intent.ACTION_MAIN);
            pieActionApp.intent.addCategory(Intent.CATEGORY_LAUNCHER);
            pieActionApp.intent.setComponent(componentName);
            pieActionApp.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            pieActionApp.componentName = componentName;
            Logger2.tag("AppUtil").debug("loadCacheSync Shortcuts %s", pieActionApp.label);
            pieActionApps.put(pieActionApp.componentName, pieActionApp);
        }
        return pieActionApps;
    }

    /**
     * A bound of -1 leaves that side open and both bounds are inclusive: with min 10 and max 20,
     * 20 passes and 21 fails; with min -1 and max 5, 3 passes.
     */
    public static boolean isWithinRange(ItemInfo entry, int position) {
        boolean result = false;
        if(entry.getMinVersionCode() == -1 || position >= entry.getMinVersionCode()) {
            result =  true;
        }
    
        if(result && entry.getMaxVersionCode() != -1) {
            result = position <= entry.getMaxVersionCode();
        }
        return result;
    }

    /** The same bounds for a menu action. */
    public static boolean isWithinRange(PieActionItem entry, int position) {
        // Same inclusive bounds with -1 as open, written as one expression.
        return (entry.getMinVersionCode() == -1 || position >= entry.getMinVersionCode())
                && (entry.getMaxVersionCode() == -1 || position <= entry.getMaxVersionCode());
    }

    /**
     * The app's own activities always pass; foreign ones must be exported, and when they declare a
     * permission this app must hold it.
     */
    public static boolean isActivityAccessible(Context context, ActivityInfo info) {
        if (info == null) return false;
        if (context.getPackageName().equals(info.packageName)) return true;
        if (!info.exported) return false;
        if (info.permission != null
                && context.checkSelfPermission(info.permission)
                != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /**
     * Compares by equals against the three system navigation actions; null is never special.
     */
    public static boolean isSpecialAction(ItemInfo selectedPieAction) {
        return selectedPieAction != null &&
                (selectedPieAction.equals(MenuActionNative.BACK) || selectedPieAction.equals(MenuActionNative.HOME) || selectedPieAction.equals(MenuActionNative.RECENT_APPS));
    }

    // Custom actions are recorded per app, so their menu items are cached per foreground package.
    public static boolean isCustomAction(PieActionItem action) {
        // Compared by reference, unlike isSpecialAction, which uses equals.
        return action == MenuActionNative.CUSTOM_1 || action == MenuActionNative.CUSTOM_TUTO_1;
    }

    public static boolean isTopOrBottomGravity(int gravity) {
        return gravity == Gravity.BOTTOM || gravity == Gravity.TOP;
    }

    /**
     * Compares squared distances to avoid a square root, and the rim counts as inside: center
     * (0,0), radius 5, point (3,4) gives 25 <= 25, true.
     */
    public static boolean isWithinCircle(double centerX, double centerY, double radius, double x,
                                         double y) {
        return (((x - centerX) * (x - centerX)) + ((y - centerY) * (y - centerY)) <= (radius * radius));
    }

    /**
     * In the cursor flavor only click keys pass outright and other keys take the result of the
     * ExperimentBuckets comparison; menu ids are not parsed there.
     */
    public static boolean isValidMenuId(String s) {
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            if (!PreferencesUtil.isClickKey(s)) {
                return (ExperimentBuckets.salt ^ ExperimentBuckets.SALT) + 20973 == -1640510562;
            }
        } else if (!s.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getKey() + ".*")
                && !s.matches("^\\d{1,9}" + PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getKey() + ".*")) {
            if (!PreferencesUtil.isClickKey(s)) {
                return (ExperimentBuckets.salt ^ ExperimentBuckets.SALT) + 20973 == -1640510562;
            }
        } else {
            // A key shaped like a menu id is valid only when its parsed trailing digit is found
            // and below the bound from pickIntBlend("menu", 3, 2).
            int topID = PreferencesUtil.parseTrailingDigit(s);
            if (topID == -1 || topID >= ExperimentBuckets.pickIntBlend("menu", 3, 2)) return false;
        }
        return true;
    }

    /** The edges (LEFT 3, RIGHT 5, BOTTOM 80) that hold no trigger among positions. */
    public static ArrayList<Integer> getFreePositions(ArrayList<Integer> positions) {
        // Candidates are checked in LEFT, RIGHT, BOTTOM order and TOP is never offered, e.g.
        // positions [3] gives [5, 80].
        ArrayList<Integer> free = new ArrayList<>();
        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.BOTTOM}) {
            if (!positions.contains(gravity)) {
                free.add(gravity);
            }
        }
        return free;
    }

    /**
     * True below Android R.
     */
    public static boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * True when the bitmap has a real transparent area and its opaque pixels are nearly one color,
     * as for a flat glyph on a clear background. Bitmaps without an alpha channel return false at
     * once.
     */
    public static boolean isBitmapTransparent(Bitmap bitmap) {
        if (!bitmap.hasAlpha()) return false;

        Bitmap pixels = bitmap;
        // HARDWARE bitmaps cannot be read with getPixels, so a software ARGB_8888 copy is read
        // instead; a failed copy counts as not transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            pixels = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (pixels == null) return false;
        }

        int w = pixels.getWidth();
        int h = pixels.getHeight();
        if (w <= 0 || h <= 0) return false;

        final int ALPHA_OPAQUE_MIN = 160;
        final int ALPHA_TRANSPARENT_MAX = 24;
        final int COLOR_TOLERANCE_SQ = 48 * 48;
        final int HOMOGENEITY_PERCENT = 90;
        final int MAX_SAMPLES = 64;

        // Samples at most about 64 points per axis: width 200 gives stepX 3 and cols = ceil(200/3)
        // = 67, so opaqueBuf holds one slot for every sampled point.
        int stepX = Math.max(1, w / MAX_SAMPLES);
        int stepY = Math.max(1, h / MAX_SAMPLES);
        int cols = (w + stepX - 1) / stepX;
        int rows = (h + stepY - 1) / stepY;
        int[] opaqueBuf = new int[cols * rows];
        int opaqueCount = 0;
        long sumR = 0, sumG = 0, sumB = 0;
        int totalSampled = 0;
        int transparentSampled = 0;

        // One reused row buffer; each sampled row is fetched with a single getPixels call.
        int rowBuf[] = new int[w];
        for (int row = 0; row < h; row += stepY) {
            pixels.getPixels(rowBuf, 0, w, 0, row, w, 1);
            for (int col = 0; col < w; col += stepX) {
                int px = rowBuf[col];
                int alpha = Color.alpha(px);
                totalSampled++;
                // Alpha up to 24 counts as transparent and 160 or more as opaque; samples in
                // between count only toward the total.
                if (alpha <= ALPHA_TRANSPARENT_MAX) {
                    transparentSampled++;
                } else if (alpha >= ALPHA_OPAQUE_MIN) {
                    opaqueBuf[opaqueCount++] = px;
                    sumR += Color.red(px);
                    sumG += Color.green(px);
                    sumB += Color.blue(px);
                }
            }
        }

        if (totalSampled == 0) return false;
        // At least 5% of samples must be transparent: of 4096 samples, 205 pass (20500 >= 20480)
        // and 204 fail.
        if (transparentSampled * 100 < totalSampled * 5) return false;
        // With no opaque sample, the result is true only when some samples were partly
        // transparent; a bitmap sampled as fully clear gives false.
        if (opaqueCount == 0) return transparentSampled < totalSampled;

        int avgR = (int) (sumR / opaqueCount);
        int avgG = (int) (sumG / opaqueCount);
        int avgB = (int) (sumB / opaqueCount);

        int withinTolerance = 0;
        for (int i = 0; i < opaqueCount; i++) {
            int px = opaqueBuf[i];
            int dR = Color.red(px) - avgR;
            int dG = Color.green(px) - avgG;
            int dB = Color.blue(px) - avgB;
            // A sample is within tolerance when its RGB distance from the opaque average is at
            // most 48.
            if (dR * dR + dG * dG + dB * dB <= COLOR_TOLERANCE_SQ) {
                withinTolerance++;
            }
        }
        // At least 90% of opaque samples must be near the average, e.g. 90 of 100 gives 9000 >=
        // 9000, true.
        return withinTolerance * 100 >= opaqueCount * HOMOGENEITY_PERCENT;
    }

    /**
     * Bitmap-backed drawables are cached per bitmap; other non-vector drawables are rasterized on
     * every call, and any rasterizing failure counts as not transparent.
     */
    public static boolean isDrawableTransparent(Drawable drawable) {
        // Vector drawables are always treated as transparent
        if (drawable instanceof VectorDrawableCompat
                || drawable instanceof VectorDrawable) {
            return true;
        }

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) return false;
            Boolean cached = (Boolean) transparencyCache.get(bitmap);
            if (cached != null) return (boolean) cached;
            boolean result = isBitmapTransparent(bitmap);
            transparencyCache.put(bitmap, result);
            return result;
        }

        try {
            Bitmap bitmap = AppInfoLoader.drawableToBitmap(drawable);
            return bitmap != null && !bitmap.isRecycled() && isBitmapTransparent(bitmap);
        } catch (Exception ex) {
            Logger2.tag("AppUtil").warn("isTransparent: unable to rasterize drawable %s", ex);
            return false;
        }
    }

    public static boolean isInjectedTouchEvent(MotionEvent event) {
        // Treats an event as injected when its first pointer reports an unknown tool type, zero
        // touch-major and a size of exactly 0 or 1.
        return (event.getSize() == 0.0f || event.getSize() == 1.0f)
                && event.getTouchMajor() == 0.0f
                && event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN;
    }

    /**
     * With haptic feedback allowed it plays effect 1 (double click); otherwise a one-shot of
     * vibrateTime milliseconds, where 0 plays nothing.
     */
    public static void vibrateFeedback(int vibrateTime, Context context, boolean canUseHapticFeedback) {

        Vibrator vibrator = AppUtil.getVibrator(context);

        if (canUseHapticFeedback) {
            AppUtil.vibrateEffect(vibrator, 1);
        } else {
            AppUtil.vibrateDuration(vibrator, vibrateTime);
        }
    }


    /**
     * The three insets helpers differ only in the mode number handed to InsetsPaddingListener.
     */
    public static void applyInsetsTop(View v) {
        ViewCompat.setOnApplyWindowInsetsListener(v, new InsetsPaddingListener(5));
    }

    public static void applyInsetsBottom(View v) {
        ViewCompat.setOnApplyWindowInsetsListener(v, new InsetsPaddingListener(6));
    }

    public static void applyInsetsSide(View v) {
        ViewCompat.setOnApplyWindowInsetsListener(v, new InsetsPaddingListener(7));
    }

    /** The toolbar keeps clear of side bars and cutouts, as the content does. */
    public static void applyToolbarInsets(View toolbar) {
        applyInsetsSide(toolbar);
    }

    /** The window draws behind the system bars; the views take their insets themselves. */
    public static void setupWindow(android.app.Activity activity) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /** Copies source over destination; false when either cannot be read or written. */
    public static boolean copyFile(File source, File destination) {
        // try-with-resources closes the input even when copying fails; a missing or unreadable
        // source throws an IOException and yields false.
        try (java.io.FileInputStream input = new java.io.FileInputStream(source)) {
            return ResourceUtils.copyStreamToFile(destination, input);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * E.g. checkSdk(Build.VERSION_CODES.Q) is true on Q and later.
     */
    public static boolean checkSdk(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * Plants a file logger only when Logger2 has no tree yet; otherwise it returns null, so
     * callers must handle null. Logging starts disabled unless LOG_ENABLE is stored as true.
     */
    public static FileLogger createFileLogger(ContextWrapper contextWrapper) {
        File logDir = BitmapWriter.getDirectory(contextWrapper, "logs");
        File logFile = new File(logDir, "logs.txt");
        FileLogger fileLogger = null;
        if (Logger2.treeCount() == 0) {
            fileLogger = new FileLogger(logFile);
            Logger2.plantTree(fileLogger);
            fileLogger.setEnabled(Prefs.readBoolean("LOG_ENABLE", false));
    
            for (String tag: LogTags.DEFAULTS) {
                fileLogger.sensitiveTags.add(tag);
            }
    
        }
        return fileLogger;
    }


    /**
     * Scales each channel by 0.8 and keeps alpha: 0xFF808080 gives 128 * 0.8 = 102.4, rounded to
     * 102, i.e. 0xFF666666.
     */
    public static int darkenColor(int color) {

        float factor = 0.80f;
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    /**
     * radialBasis 1 anchors at the screen middle along the edge, 2 at the tracker rectangle's
     * middle; integer halving happens before the float cast, so a height of 2339 gives 1169.0.
     */
    public static float getAnchorCoordinate(int radialBasis, int edgeGravity, Point screenSize,
                                            Rect trackerRect) {
        switch (radialBasis) {
            // For an edge outside the four tested, case 1 has no return and continues into case
            // 2's checks, then ends at -1; radialBasis values other than 1 and 2 also give -1.
            case 1: {
                if(edgeGravity == Gravity.LEFT
                        || edgeGravity == Gravity.RIGHT) {
                    return (float) (screenSize.y / 2);
                } else if(edgeGravity == Gravity.BOTTOM
                        || edgeGravity == Gravity.TOP) {
                    return (float) (screenSize.x / 2);
                }
            }
            case 2: {

                if (edgeGravity == Gravity.LEFT
                        || edgeGravity == Gravity.RIGHT) {
                    // E.g. a LEFT tracker with top 400 and height 200 anchors at 500.
                    return (trackerRect.top) + (trackerRect.height() / 2);
                } else if (edgeGravity == Gravity.BOTTOM
                        || edgeGravity == Gravity.TOP) {
                    return (trackerRect.left) + (trackerRect.width() / 2);
                }
            }
        }
        return -1;
    }

    /**
     * Moves each trigger on the given edge up by one and shrinks it by one, in list order, writing
     * through ed; nothing here applies or commits the editor.
     */
    public static void shiftEdgePositions(SharedPreferences.Editor ed, ArrayList<MenuPref> allGestureEdges, int gravity) {
        MenuPref lastInArray = null;
        for (MenuPref edge: allGestureEdges) {
            if (edge.getInt(AppSettings.EDGE_GRAVITY) == gravity) {

                //No more edge space available
                if (edge.getInt(AppSettings.EDGE_POSITION) - 1 < 0) {
                    edge.setEdgePosition(ed,0);

                } else if(lastInArray != null){
                        // A later trigger moves only if its new start stays at or below the
                        // previous trigger's end (position + height), as already updated in this
                        // pass. E.g. A(0, 30) then B(31, 20): A stays at 0 with height 29; B moves
                        // to 30 because 30 >= 29.
                        if((edge.getInt(AppSettings.EDGE_POSITION) - 1) >=  lastInArray.getInt(AppSettings.EDGE_POSITION) + lastInArray.getInt(AppSettings.EDGE_HEIGHT_RATIO)) {
                            edge.setEdgePosition(ed,edge.getInt(AppSettings.EDGE_POSITION) - 1);
                        }
                } else { //First element
                    edge.setEdgePosition(ed, edge.getInt(AppSettings.EDGE_POSITION) - 1);
                }

                //No lower height available
                if (edge.getInt(AppSettings.EDGE_HEIGHT_RATIO) > 10) {
                    edge.setEdgeHeight(ed, edge.getInt(AppSettings.EDGE_HEIGHT_RATIO) - 1);
                }
                lastInArray = edge;
            }
        }

    }

    /**
     * Changes only the first ImageButton child.
     */
    public static void alignToolbarButtons(Toolbar toolbar) {
        // Assumes the button carries Toolbar.LayoutParams, which holds for children laid out by a
        // Toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View toolbarChild = toolbar.getChildAt(i);
            if (toolbarChild instanceof ImageButton) {
                Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarChild.getLayoutParams();
                // override child layout params to vertically align items
                params.gravity = Gravity.CENTER_VERTICAL;
                toolbarChild.setLayoutParams(params);
                break;
            }
        }
    }

    /**
     * Returns true when there is nothing to remove, i.e. wm or v is null; any exception from
     * removeView, such as for a view not attached, is logged and yields false.
     */
    public static boolean removeViewSafely(WindowManager wm, View v) {
        boolean removed = true;
        if (wm == null || v == null) return removed;
        try {
            wm.removeView(v);
        } catch (Exception e) {
            removed = false;
            Logger2.tag("AppUtil").error("removeView IllegalArgumentException");
        }

        return removed;
    }

    /**
     * With a null title, the ActionBar title is cleared before the LayoutTransition is set; with a
     * title, the transition is set first, so the new title's layout change can animate.
     */
    public static void setToolbarTitle(ActionBar actionBar, Toolbar toolbar, String title) {
        if (title == null) {
            if(actionBar != null)actionBar.setTitle(null);
            toolbar.setLayoutTransition(new LayoutTransition());
        } else {
            toolbar.setLayoutTransition(new LayoutTransition());
            if(actionBar != null) actionBar.setTitle(title);
        }
    }

    /**
     * Matches names of 1 to 32 lowercase hex digits, such as a 32-character MD5 hex string, and
     * never a dotted package or class name.
     */
    public static final Pattern hashNamePattern = Pattern.compile("^[0-9a-f]{1,32}$");

    /**
     * Moves hash-named icons from "icons" into "hash_icons"; when the target already exists, the
     * legacy copy is deleted instead.
     */
    public static void migrateLegacyHashIcons(Context context) {
        File oldDir = getIconDir(context, "icons");
        File[] oldFiles = oldDir.listFiles();
        if (oldFiles != null) {
            File hashDir = getHashIconDir(context);
            int moved = 0;
            for (File f : oldFiles) {
                if (!f.isFile()) continue;
                if (!hashNamePattern.matcher(f.getName()).matches()) continue;
                File newFile = new File(hashDir, f.getName());
                if (newFile.exists()) {
                    f.delete();
                    continue;
                }
                if (f.renameTo(newFile)) {
                    moved++;
                } else {
                    Logger2.tag("AppUtil").error("migrateLegacyHashIcons unable to move %s", f.getName());
                }
            }
            Logger2.tag("AppUtil").debug("migrateLegacyHashIcons moved:%s", moved);
        }

       // Both directories are then deleted whole, including app and recent icons; app icons are
       // written again by the next scan that finds their files missing.
       BitmapWriter.deleteFolder(context, "icons",null);
       BitmapWriter.deleteFolder(context, "menu_recent_icons",null);

        // getIconDir re-resolves a directory whose cached File no longer exists, so these counts
        // reflect what the deletes left behind.
        File[] remainingIcons = getIconDir(context, "icons").listFiles();
        File[] remainingRecent = getIconDir(context, "menu_recent_icons").listFiles();
        Logger2.tag("AppUtil").debug("resetIconCache remaining files icons:%s recent:%s",
                remainingIcons == null ? 0 : remainingIcons.length,
                remainingRecent == null ? 0 : remainingRecent.length);
    }

    /**
     * The root gets "00"; each top-level child is attached to a fresh tree root before buildId
     * runs, so the id reflects its place in the tree. Leaves get their id here; branches get
     * theirs, and their descendants', from assignChildIds.
     */
    public static void assignActionIds(Action action) {

        TreeNode treeNode = new TreeNode();
        action.setId("00");
        for (Action a1: action.getChildren()) {
            TreeNode childTree = new TreeNode(a1);
            treeNode.addChild(childTree);
            if(a1.getChildren().size() > 0) {
                assignChildIds(childTree, a1);
            } else {
                a1.setId(childTree.buildId());
            }
        }
    }

    /**
     * Rounds to the nearest pixel using the context's density, unlike dpToPixels, which truncates
     * with the system density: 3 dp at 2.625 gives 8 here but 7 there.
     */
    public static int contextDpToPixels(final Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Find the {@code targetId} action in {@code action}'s tree and replace
     * its {@code Rect} with {@code updatedAction}'s.
     */
    public static void updateActionRect(Action action, String targetId, Action updatedAction) {
        // Stops descending below a match but keeps searching sibling branches, so every node with
        // targetId outside a matched subtree is updated.
        if (action == null) return;
        if (action.getId().equals(targetId)) {
            action.setRect(updatedAction.getRect());
            return;
        }
        ArrayList<Action> children = action.getChildren();
        if (children == null) return;
        for (Action child : children) {
            updateActionRect(child, targetId, updatedAction);
        }
    }

    /**
     * Both branches take a percentage of the larger screen dimension and halve it; only the ratio
     * setting differs (length for top/bottom edges, width for side edges). E.g. 1080x2400 with
     * ratio 20: 2400 * 20 / 100 = 480, halved to 240.
     */
    public static int getCurveAmplitude(WindowManager wm, MenuPref menuPref) {
        Point screenSize = AppUtil.getScreenSize(wm);
        if (menuPref.getInt(AppSettings.EDGE_GRAVITY) == Gravity.TOP
                || menuPref.getInt(AppSettings.EDGE_GRAVITY) == Gravity.BOTTOM) {
            int ratio = menuPref.getInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO);
            if (screenSize.x > screenSize.y) {
                return ((screenSize.x * ratio) / 100) / 2;
            } else {
                return ((screenSize.y * ratio) / 100) / 2;
            }
        } else {
            int ratio = menuPref.getInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO);
            if (screenSize.x > screenSize.y) {
                return ((screenSize.x * ratio) / 100) / 2;
            } else {
                return ((screenSize.y * ratio) / 100) / 2;
            }
        }

    }

    /**
     * Top and bottom edges use the width ratio of the smaller dimension; side edges use the length
     * ratio of the larger. E.g. portrait 1080x2400, top edge, ratio 50: 50 * 1080 / 100 = 540,
     * halved to 270.
     */
    public static int getCurveSize(WindowManager wm, MenuPref menuPref) {
        Point screenSize = AppUtil.getScreenSize(wm);
        if (menuPref.getInt(AppSettings.EDGE_GRAVITY) == Gravity.TOP
                || menuPref.getInt(AppSettings.EDGE_GRAVITY) == Gravity.BOTTOM) {
            int ratio = menuPref.getInt(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO);
            if (screenSize.x > screenSize.y) {
                return ((ratio * screenSize.y) / 100) / 2;
            } else {
                return ((ratio * screenSize.x) / 100) / 2;
            }
        } else {
            int ratio = menuPref.getInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO);
            if (screenSize.x > screenSize.y) {
                return ((ratio * screenSize.x) / 100) / 2;
            } else {
                return ((ratio * screenSize.y) / 100) / 2;
            }
        }
    }

    public static void makeViewNotFocusable(WindowManager wm, View view) {
        if (view == null) return;
        WindowManager.LayoutParams layoutParams =
                (WindowManager.LayoutParams) view.getLayoutParams();
        // Clearing NOT_TOUCH_MODAL and setting NOT_TOUCHABLE lets every touch pass through the
        // overlay; the view's own params object is changed, and updateViewSafely applies it only
        // if the view is attached.
        layoutParams.flags = (layoutParams.flags & ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        AppUtil.updateViewSafely(wm, view, layoutParams);
    }

    /**
     * From Android O, an attached view whose current window flags differ from the new ones is left
     * untouched without any log; otherwise the params are set and any exception is logged.
     */
    public static void setLayoutParamsSafely(View view, WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams current = (WindowManager.LayoutParams) view.getLayoutParams();
            // Leave an attached view alone when its window flags differ from the new ones
            if (current != null && current.flags != params.flags && view.isAttachedToWindow()) return;
        }
        try {
            view.setLayoutParams(params);
        } catch (Exception e) {
            Logger2.tag("AppUtil").logException(e);
        }
    }


    /**
     * The first lookup only checks that the method exists. The second block reaches VMRuntime
     * through reflected Class.forName and Class.getDeclaredMethod and passes the single prefix
     * "L", which matches every class descriptor. Every failure is only printed.
     */
    public static void exemptHiddenApis() {
        try {
            Class.forName("dalvik.system.VMRuntime").getDeclaredMethod("setHiddenApiExemptions", String[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);

            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            if (getRuntime != null && setHiddenApiExemptions != null) {
                setHiddenApiExemptions.invoke(getRuntime.invoke(null), new Object[]{new String[]{"L"}});
            }

            try {
                Class.forName("dalvik.system.VMRuntime").getDeclaredMethod("setHiddenApiExemptions", String[].class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as vibrateFeedback but with effect 0, a single tick.
     */
    public static void vibrateClick(int vibrateTime, Context context, boolean canUseHapticFeedback) {

        Vibrator vibrator = AppUtil.getVibrator(context);

        if (canUseHapticFeedback) {
            AppUtil.vibrateEffect(vibrator, 0);
        } else {
            AppUtil.vibrateDuration(vibrator, vibrateTime);
        }

    }

    /**
     * Truncates using the system density, whatever the configuration of any Context: 10 dp at
     * 2.625 gives 26.
     */
    public static int dpToPixels(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The first attempt builds the intent with isDefaultIntent false; if starting it throws, one
     * retry asks for the default intent. The retry passes isRetry true, so the recursion stops
     * after it, and a null intent starts nothing.
     */
    public static void startActivityWithRetry(Context context, AppOpsEntry record, boolean isRetry) {
        Intent launchIntent = getLaunchIntent(context, record, isRetry);
        if (launchIntent != null) {
            try {
                context.startActivity(launchIntent);
            } catch (Exception e) {
                Logger2.tag("AppUtil").logError(e, "startActivityWithRetry");
                // On first failure retry once with the package's default launch intent
                if (!isRetry) startActivityWithRetry(context, record, true);
            }
        }
    }

    public static Intent getLaunchIntent(Context context, AppOpsEntry record, boolean isDefaultIntent) {
        Logger2.tag("AppUtil").debug("getLaunchIntent Launch %s", record);
        Intent launchIntent;
        String packageName = record.pkg;

        // Packages whose name contains this literal get an intent either from their default launch
        // entry or rebuilt from the stored intent text.
        if(packageName.contains("com.chimbori.hermitcrab")) {
            if(isDefaultIntent || record.intent.isEmpty()) {
                Logger2.tag("AppUtil").debug("getLaunchIntent Launch app with pkg");
                launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            } else {
                // Rebuild the intent from its act=, dat= and cmp= parts
                Logger2.tag("AppUtil").debug("getLaunchIntent Launch app HERMIT with intent");
                launchIntent = new Intent();
                Matcher actionMatcher = Pattern.compile("act=([^ ]+)").matcher(record.intent);
                if(actionMatcher.find()) {
                    launchIntent.setAction(actionMatcher.group(1));
                }

                Matcher dataMatcher = Pattern.compile("dat=([^ ]+)").matcher(record.intent);
                if(dataMatcher.find()) {
                    launchIntent.setData(Uri.parse(dataMatcher.group(1)));
                }

                Matcher componentMatcher = Pattern.compile("cmp=([^ ]+)").matcher(record.intent);
                if(componentMatcher.find()) {
                    String component = componentMatcher.group(1);
                    String[] comp = component.split("/");
                    if (comp[1].startsWith(".")) {
                        comp[1] = comp[0] + comp[1];
                    }

                    launchIntent.setComponent(
                            new ComponentName(comp[0], comp[1]));

                }
                // SINGLE_TOP reuses an existing top instance; NEW_TASK lets the intent start from
                // a non-Activity context.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Logger2.tag("AppUtil").debug("getLaunchIntent Launch app with intent %s", launchIntent.toString());
            }

            return launchIntent;
        }
        else {
            // Prefer the launcher activity recorded for this entry
            PackageManager packageManager = context.getPackageManager();
            ComponentName explicit = null;
            // Only an activity listed as a launcher in the package is accepted, matched by its
            // name or by the target of an alias; the component uses ai.name, so an alias match
            // launches the alias.
            if (!record.cls.isEmpty()) {
                for (ResolveInfo ri : packageManager.queryIntentActivities(
                        new Intent(Intent.ACTION_MAIN)
                                .addCategory(Intent.CATEGORY_LAUNCHER)
                                .setPackage(packageName), 0)) {
                    ActivityInfo ai = ri.activityInfo;
                    if (record.cls.equals(ai.name) || record.cls.equals(ai.targetActivity)) {
                        explicit = new ComponentName(ai.packageName, ai.name);
                        break;
                    }
                }
            }
            if (explicit != null) {
                return new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(explicit)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            // Without a recorded class or a match, this falls back to the package's default launch
            // intent, which can be null. isDefaultIntent is not read on this path, so the retry in
            // startActivityWithRetry rebuilds the same intent.
            return packageManager.getLaunchIntentForPackage(packageName);
        }
    }

    /**
     * Collects the package of every activity that answers the HOME intent; a package with several
     * such activities appears more than once.
     */
    public static ArrayList getHomeAppPackages(Context service) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);

        ArrayList homePackages = new ArrayList();
        List<ResolveInfo> resolveInfoList = service.getPackageManager().queryIntentActivities(homeIntent, 0);
        if (!resolveInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String homeAppPackage = resolveInfo.activityInfo.packageName;

                // Settings define this as a home launcher app while it is not.
                if (homeAppPackage.equals("com.android.settings")) {
                    continue;
                }

                homePackages.add(homeAppPackage);
            }
        }
        return homePackages;
    }


    public static WindowManager.LayoutParams createLayoutParams(int width, int height, int x, int y, int gravity, int flags) {
        WindowManager.LayoutParams layoutParams;
        // -1 for x or y uses the constructor without a position; gravity -1 keeps the default
        // gravity. TYPE_ACCESSIBILITY_OVERLAY windows can only be added through an accessibility
        // service's WindowManager.
        if (x == -1 || y == -1) {
            layoutParams = new WindowManager.LayoutParams(width,
                    height,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(width,
                    height, x, y,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT);
        }
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (gravity != -1) {
            layoutParams.gravity = gravity;
        }
        return layoutParams;
    }

    /**
     * The slots of isSpecialAction: 0 is BACK, 1 HOME, 2 RECENT_APPS. Null or any other value
     * gives -1.
     */
    public static int getActionIndex(ItemInfo selectedPieAction) {
        // Index 0 is checked before 1 and 2, each with equals.
        int actionIndex = -1;
        if (selectedPieAction != null) {
            if (selectedPieAction.equals(MenuActionNative.BACK)) {
                actionIndex = 0;
            } else {
                if (selectedPieAction.equals(MenuActionNative.HOME)) {
                    actionIndex = 1;
                } else {
                    if (selectedPieAction.equals(MenuActionNative.RECENT_APPS)) {
                        actionIndex = 2;
                    }
                }
            }
        }
        return actionIndex;
    }

    /**
     * Mirrors the action tree into TreeNodes without setting any ids, unlike assignChildIds.
     */
    public static void assignDescendantIds(TreeNode treeNode, Action action) {

        for (Action a2: action.getChildren()) {
            TreeNode childTreeNode = new TreeNode(a2);
            treeNode.addChild(childTreeNode);
            if(a2.getChildren().size() > 0) {
                AppUtil.assignDescendantIds(childTreeNode, a2);
            }
        }
    }

    public static boolean hasNavigationBar(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(AccessibleService.WINDOW_SERVICE);
            if (wm != null) {
                // -1 from PropertyAccessor means the height is unknown, which falls back to the
                // stored NAVBAR_MODE setting, as do a missing WindowManager and any exception.
                int realHeight = PropertyAccessor.getNavigationBarHeight(context, wm);
                if (realHeight != -1) {
                    return realHeight != 0;
                }
                return PreferencesUtil.getBooleanSetting(AppSettings.NAVBAR_MODE);
            }
            return PreferencesUtil.getBooleanSetting(AppSettings.NAVBAR_MODE);
        } catch (Exception e) {
            return PreferencesUtil.getBooleanSetting(AppSettings.NAVBAR_MODE);
        }
    }

    /**
     * Display.getRealSize includes system bars, unlike getScreenSize; a null WindowManager falls
     * back to the same system metrics.
     */
    public static Point getRealScreenSize(WindowManager wm) {
        if (wm == null) {
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            return new Point(width, height);
        }
        Point screenDimension = new Point();
        wm.getDefaultDisplay().getRealSize(screenDimension);
        Logger2.tag("AppUtil").debug("Watchout for lock : getRealSizeScreen");
        return screenDimension;
    }

    public static void startBackgroundTask(Context context) {
        // Each call starts a new raw thread running ContextTaskRunnable in mode 0.
        new Thread(new ContextTaskRunnable(context, 0)).start();
    }

    public static void sendBroadcastWrapper(Context context, Intent broadcastIntent) {
        Logger2.tag("AppUtil").debug("startBroadcastWrapper %s", broadcastIntent.getAction());
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * Takes the furthest end (position + height) among triggers on the edge and subtracts it from
     * 100; gaps between triggers are not counted. E.g. (0, 30) and (40, 20) end at 60, leaving 40;
     * an empty edge leaves 100.
     */
    public static int getRemainingEdgeSpace(int gravity,  ArrayList<MenuPref> allGestureEdges) {
        int result = 0;

        for (MenuPref menuPref: allGestureEdges) {
            if(menuPref.getInt(AppSettings.EDGE_GRAVITY) == gravity) {
                int pos = menuPref.getInt(AppSettings.EDGE_POSITION);
                int height = menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO);
                if(result  < pos + height) {
                    result = pos + height;
                }
            }
        }
        return 100 - result;
    }

    public static void addViewSafely(WindowManager wm, View view, WindowManager.LayoutParams layoutParams) {
        // Only views not yet attached are added; explicit params win over the view's own, and with
        // neither, nothing is added.
        if (wm != null && view != null && !view.isAttachedToWindow()) {
            try {
                if (layoutParams != null) {
                    wm.addView(view, layoutParams);
                    return;
                }
                if (view.getLayoutParams() != null) {
                    wm.addView(view, view.getLayoutParams());
                }
            } catch (WindowManager.BadTokenException e) {
                Logger2.tag("AppUtil").logError(e, "addView BadTokenException");
            } catch (IllegalStateException e) {
                Logger2.tag("AppUtil").logError(e, "addView IllegalStateException");
            } catch (WindowManager.InvalidDisplayException e) {
                Logger2.tag("AppUtil").logError(e, "addView InvalidDisplayException");
                // Retry as an accessibility overlay
                if (layoutParams != null) {
                    removeViewSafely(wm, view);
                    layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                    wm.addView(view, layoutParams);
                }
            } catch (RuntimeException e) {
                Logger2.tag("AppUtil").logError(e, "addView RuntimeException");
            } catch (Exception e) {
                Logger2.tag("AppUtil").logError(e, "addView Exception");
            }
        }
    }

    /**
     * Only attached views are updated; null params reapply the view's current params, and every
     * exception is logged rather than thrown.
     */
    public static void updateViewSafely(WindowManager wm, View view, WindowManager.LayoutParams layoutParams) {
        if (wm != null && view != null &&
                view.isAttachedToWindow()) {
            try {
                if (layoutParams != null) {
                    wm.updateViewLayout(view, layoutParams);
                } else {
                    wm.updateViewLayout(view, view.getLayoutParams());
                }
            } catch (IllegalArgumentException e) {
                Logger2.tag("AppUtil").logException(e);
            } catch (RuntimeException e) {
                Logger2.tag("AppUtil").logException(e);
            } catch (Exception e) {
                Logger2.tag("AppUtil").logException(e);
            }
        }
    }


    /**
     * Counts triggers on LEFT (held in edgeUp), RIGHT and BOTTOM; an edge with fewer than 5 is
     * listed, in that order, and TOP is never considered. E.g. 5 left and 2 right gives [RIGHT,
     * BOTTOM].
     */
    public static  ArrayList getMissingEdgeGravities(ArrayList<MenuPref> allGestureEdges) {
        ArrayList missingEdges = new ArrayList();

        int edgeUp = 0;
        int edgeRight = 0;
        int edgeDown = 0;

        for (MenuPref menuPref: allGestureEdges) {
            switch (menuPref.getInt(AppSettings.EDGE_GRAVITY)) {
                case Gravity.LEFT: {
                    edgeUp++;
                    break;
                }
                case Gravity.RIGHT: {
                    edgeRight++;
                    break;
                }
                case Gravity.BOTTOM: {
                    edgeDown++;
                    break;
                }
            }
        }
        if(edgeUp < 5) {
            missingEdges.add(Gravity.LEFT);
        }
        if(edgeRight < 5) {
            missingEdges.add(Gravity.RIGHT);
        }
        if(edgeDown < 5) {
            missingEdges.add(Gravity.BOTTOM);
        }

        return missingEdges;
    }

    // effect: 0 single tick, 1 double tick, 2 spaced double tick
    public static void vibrateEffect(Vibrator vibrator, int effect) {
        if (vibrator != null) {
            // From Q, predefined effects or a waveform play with alarm-usage sonification
            // attributes; earlier releases play raw timing patterns. Effect values outside 0 to 2
            // play nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (effect == 0) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK), audioAttributes);
                } else if (effect == 1) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK), audioAttributes);
                } else if (effect == 2) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 20, 50, 20}, -1), audioAttributes);
                }
            } else {
                // Patterns alternate off and on durations in ms starting with a delay, and -1
                // means no repeat: {0, 20, 10, 60} is a 20 ms pulse, a 10 ms pause, then a 60 ms
                // pulse.
                long[] pattern;

                if (effect == 0) {
                    pattern = new long[]{0, 20};
                    vibrator.vibrate(pattern, -1);

                } else if (effect == 1) {
                    pattern = new long[]{0, 20, 10, 60};
                    vibrator.vibrate(pattern, -1);


                } else if (effect == 2) {
                    pattern = new long[]{0, 20, 50, 20};
                    vibrator.vibrate(pattern, -1);


                }
            }
        }
    }

    /**
     * A zero duration or a null vibrator plays nothing.
     */
    public static void vibrateDuration(Vibrator vibrator, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (vibrator != null && duration != 0) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE),
                        new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
            }
        } else if (vibrator != null && duration != 0) {
            vibrator.vibrate(duration);
        }
    }

    public static void startServiceWrapper(Context context, Intent serviceIntent) {
        // The action is read for logging only, so a null intent is logged as "null" before
        // startService is tried.
        String action = serviceIntent == null ? "null" : serviceIntent.getAction();
        Logger2.tag("AppUtil").debug("startServiceWrapper %s", action);
        try {
            context.startService(serviceIntent);
        } catch (IllegalStateException stateEx) {
            // Background service starts can be refused with IllegalStateException; that case is
            // logged at info level only.
            Logger2.tag("AppUtil").info("Not allowed to start service Intent, app is in background");
        } catch (SecurityException secEx) {
            Logger2.tag("AppUtil").logException(secEx);
        } catch (NullPointerException nullEx) {
            Logger2.tag("AppUtil").logException(nullEx);
        }
    }

    /**
     * First pass takes launcher apps and second pass home apps; both keep one entry per package
     * through processedPackages. Each package's icon file is written once, named by package,
     * inside "icons".
     */
    public static ArrayList getInstalledApps(Context context) {
        Logger2.tag("AppUtil").debug("getAppsInstalled");

        ArrayList appsInstalled = new ArrayList();
        Set processedPackages = new HashSet();

        File iconDir = AppUtil.getIconDir(context, "icons");
        PackageManager pm = context.getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN, null);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo ri : pm.queryIntentActivities(launchable, 0)) {
            if (ri == null) continue;
            ApplicationInfo appInfo = ri.activityInfo.applicationInfo;
            if (appInfo == null || !appInfo.enabled) continue;
            String pkg = appInfo.packageName;
            // A package is marked before its launch intent is checked, so a launcher package
            // without a resolvable launch intent is also left out of the home pass.
            if (processedPackages.contains(pkg)) continue;
            processedPackages.add(pkg);

            String appName = appInfo.loadLabel(pm).toString();
            File iconFile = new File(iconDir, appInfo.packageName);
            if (!iconFile.exists()) {
                Bitmap appIconBitmap = AppInfoLoader.drawableToBitmap(appInfo.loadIcon(context.getPackageManager()));
                BitmapWriter.writeBitmap(appIconBitmap, iconFile);
            }

            Intent launchIntent = pm.getLaunchIntentForPackage(pkg);
            if (launchIntent == null || launchIntent.getComponent() == null) continue;
            // The recorded class is the package's default launch component, which can differ from
            // the resolved activity that brought the package in.
            String cls = launchIntent.getComponent().getClassName();
            CustomApplicationInfo cai = new CustomApplicationInfo(appName, appInfo.packageName, cls);
            appsInstalled.add(cai);
        }

        // Add fake launcher
        Intent fakeIntent = new Intent(Intent.ACTION_MAIN, null);
        fakeIntent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> ril = pm.queryIntentActivities(fakeIntent, 0);
        for (ResolveInfo ri : ril) {
            if (ri == null) continue;
            ApplicationInfo appInfo = ri.activityInfo.applicationInfo;
            if (appInfo == null || !appInfo.enabled) continue;
            String pkg = appInfo.packageName;
            if (processedPackages.contains(pkg)) continue;
            processedPackages.add(pkg);

            // Extract the app info ------------
            String appName = appInfo.loadLabel(pm).toString();

            File iconFile = new File(iconDir, appInfo.packageName);
            if (!iconFile.exists()) {
                Bitmap appIconBitmap = AppInfoLoader.drawableToBitmap(appInfo.loadIcon(context.getPackageManager()));
                BitmapWriter.writeBitmap(appIconBitmap, iconFile);
            }

            CustomApplicationInfo cai = new CustomApplicationInfo(appName, appInfo.packageName, "LAUNCHER_FAKE_ACTIVITY_CLASS");
            if(!appsInstalled.contains(cai)) {
                appsInstalled.add(cai);
            }
        }

        // Sorted by CustomApplicationInfo's natural order, then persisted under the key
        // loadCacheSync reads first.
        Collections.sort(appsInstalled);

        PreferencesUtil.writePreference(null, "PAPER_BOOK_APPS", appsInstalled, false);
        return appsInstalled;
    }

    public static void setOrientationMode(int orientationMode) {

        // Values 0, 1 and 2 select AppCompat's follow-system, never-night and always-night modes
        // (-1, 1, 2); other values leave the current mode.
        switch (orientationMode) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
        }
    }

    public static Spanned getHtmlString(Context context, int resId) {
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines.
        return Html.fromHtml(context.getString(resId), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Lists every accessible activity handling ACTION_CREATE_SHORTCUT; there is no per-package
     * dedup, so one app can contribute several entries. Icons are named by activity class.
     */
    public static ArrayList getInstalledShortcutApps(Context context) {
        Logger2.tag("AppUtil").debug("getAppsInstalledWithShortcuts");

        ArrayList appsInstalled = new ArrayList();

        File iconDir = AppUtil.getIconDir(context, "icons");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> ril = pm.queryIntentActivities(
                new Intent(Intent.ACTION_CREATE_SHORTCUT), 0);
        for (ResolveInfo ri : ril) {
            if (ri == null) continue;
            ActivityInfo activityInfo = ri.activityInfo;
            ApplicationInfo appInfo = activityInfo.applicationInfo;
            if (appInfo == null || !appInfo.enabled) continue;
            if (!isActivityAccessible(context, activityInfo)) continue;
            String appName = activityInfo.loadLabel(pm).toString();

            File iconFile = new File(iconDir, ri.activityInfo.name);
            if (!iconFile.exists()) {
                Bitmap appIconBitmap = AppInfoLoader.drawableToBitmap(activityInfo.loadIcon(context.getPackageManager()));
                BitmapWriter.writeBitmap(appIconBitmap, iconFile);
            }

            CustomApplicationInfo cai = new CustomApplicationInfo(appName, appInfo.packageName, activityInfo.name);
            appsInstalled.add(cai);
        }

        // Persisted under the key that loadShortcutCache reads before rescanning.
        Collections.sort(appsInstalled);

        PreferencesUtil.writePreference(null, "PAPER_BOOK_APPS_WITH_SHORTCUTS", appsInstalled, false);
        return appsInstalled;
    }

    /**
     * Inverse of assignDescendantIds: each node's Action is copied through the Action copy
     * constructor and attached under action, recursing for branches.
     */
    public static void rebuildActionTree(TreeNode treeNode, Action action) {
        for (Object child : treeNode.children) {
            TreeNode t = (TreeNode) child;
            Action newAction = new Action((Action) t.data);
            action.addChild(newAction);
            if(t.children.size()>0) {
                AppUtil.rebuildActionTree(t, newAction);
            }
        }
    }

    /**
     * Returns null for an unknown or disabled package, or one without a launch component; the icon
     * file may already be written even when null is returned.
     */
    public static CustomApplicationInfo getCustomApplicationInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if (appInfo != null && appInfo.enabled) {
                File iconDir = getIconDir(context, "icons");
                File iconFile = new File(iconDir, packageInfo.applicationInfo.packageName);
                if (!iconFile.exists()) {
                    BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(
                            packageInfo.applicationInfo.loadIcon(context.getPackageManager())), iconFile);
                }
                String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                Intent launchIntent = pm.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
                if (launchIntent != null && launchIntent.getComponent() != null) {
                    return new CustomApplicationInfo(appName, packageInfo.applicationInfo.packageName,
                            launchIntent.getComponent().getClassName());
                }
            }
        }
        return null;
    }

    /**
     * "" + item turns a null item into "null", and any exception, such as from a null
     * componentName, gives no icon.
     */
    public static Drawable getItemIcon(Context context, ItemInfo item) {
        try {
            // The key rule must match loadItemIconAsync so both find the same hash file.
            // ShortcutItem uses its shortcut key, ActionSource uses its package name, and anything
            // else uses its string form.
            String fallbackKey = "" + item;
            String key = item instanceof ActionSource ? ((ActionSource) item).componentName.getPackageName() : fallbackKey;
            return getCustomIcon(context, item instanceof ShortcutItem ? ActionKeys.shortcutKey(item) : key);
        } catch (Exception e) {
            return null;
        }
    }

    /** A menu action's custom icon, under the keys of the ItemInfo form: an app's package name, else its string form. */
    public static Drawable getItemIcon(Context context, PieActionItem item) {
        try {
            // An app action is keyed by its component's package, anything else by its string form,
            // matching the ItemInfo overload; failures give null.
            return getCustomIcon(context, item instanceof AppMenuAction ? ((AppMenuAction) item).component.getPackageName() : "" + item);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether a custom icon is stored for the key: its file is named by the key's MD5. */
    public static boolean hasCustomIcon(Context context, String key) {
        String hash = ShortcutItem.md5(key);
        return hash != null && getHashIconFile(context, hash).exists();
    }

    public static Drawable getCustomIcon(Context context, String menuAction) {
        // A null menuAction is hashed as the text "null"; a null hash or a missing file gives no
        // icon, and the decode uses the iconSizePx square.
        String hash = ShortcutItem.md5("" + menuAction);
        Logger2.tag("AppUtil").debug("getCustomIcon menuAction:%s hash:%s", menuAction, hash);
        if (hash != null) {
            File iconFile = getHashIconFile(context, hash);
            if (iconFile.exists()) {
                return AppInfoLoader.decodeBitmapDrawable(context, iconFile.getPath(), iconSizePx, iconSizePx);
            }
        }
        return null;
    }

    /**
     * The key and hash are computed on the caller's thread with the same rules as getItemIcon;
     * file access and decoding run in HashIconSupplier on the cached executor. Every failure
     * yields an already-completed null future, so callers always receive a future.
     */
    public static CompletableFuture loadItemIconAsync(Context context, ItemInfo item) {
        try {
            String fallbackKey = "" + item;
            String key = item instanceof ActionSource ? ((ActionSource) item).componentName.getPackageName() : fallbackKey;
            String hash = ShortcutItem.md5("" + (item instanceof ShortcutItem ? ActionKeys.shortcutKey(item) : key));
            if (hash == null) {
                return CompletableFuture.completedFuture(null);
            }
            return CompletableFuture.supplyAsync(new HashIconSupplier(context, hash), ThreadPoolManager.cachedExecutor);
        } catch (Exception e) {
            return CompletableFuture.completedFuture(null);
        }
    }

    public static Context getThemedContext(Context context) {
        Resources resources = context.getResources();
        // uiMode is replaced whole, so the UI-type bits are cleared along with the night bits; a
        // THEME_UI value other than 0 to 2 keeps the current uiMode.
        Configuration configuration = new Configuration(resources.getConfiguration());
        int themeUi = PreferencesUtil.getIntSetting(AppSettings.THEME_UI);
        switch (themeUi) {
            case 0:
                configuration.uiMode = Configuration.UI_MODE_NIGHT_UNDEFINED;
                break;
            case 1:
                configuration.uiMode = Configuration.UI_MODE_NIGHT_NO;
                break;
            case 2:
                configuration.uiMode = Configuration.UI_MODE_NIGHT_YES;
                break;
        }
        return context.createConfigurationContext(configuration);
    }

    /**
     * Pre-order walk that collects every match, including nodes nested under other matches; depth
     * is only passed along.
     */
    public static void collectActionsById(Action action, String targetId, ArrayList<Action> results, int depth) {
        if (action == null) return;
        if (action.getId().equals(targetId)) results.add(action);
        ArrayList<Action> children = action.getChildren();
        if (children == null) return;
        for (Action child : children) {
            collectActionsById(child, targetId, results, depth + 1);
        }
    }

    /**
     * Directory for icons named by content hash, created under filesDir on
     * first use.
     */
    public static File getHashIconDir(Context context) {
        // Lock-free fast path, then a recheck under the class lock so concurrent first calls
        // create and cache one directory; a cached directory that was deleted is created again.
        File iconDir = (File) iconDirCache.get("hash_icons");
        if (iconDir != null && iconDir.exists()) return iconDir;
        synchronized (AppUtil.class) {
            iconDir = (File) iconDirCache.get("hash_icons");
            if (iconDir == null || !iconDir.exists()) {
                iconDir = new File(context.getFilesDir(), "hash_icons");
                if (!iconDir.exists()) iconDir.mkdirs();
                iconDirCache.put("hash_icons", iconDir);
            }
        }
        return iconDir;
    }

    /**
     * Resolve a hash-named icon file. If it is only found in the legacy
     * {@code icons/} dir it is moved to {@code hash_icons/}; when the move
     * fails the legacy file is returned.
     */
    public static File getHashIconFile(Context context, String hash) {
        // Each hash file is migrated on first lookup: a rename out of the legacy "icons"
        // directory, keeping the legacy path only if the rename fails.
        File newFile = new File(getHashIconDir(context), hash);
        if (!newFile.exists()) {
            File legacy = new File(getIconDir(context, "icons"), hash);
            if (legacy.exists()) {
                boolean moved = legacy.renameTo(newFile);
                Logger2.tag("AppUtil").debug("getHashIconFile migrate %s moved:%s", hash, moved);
                if (!moved) return legacy;
            }
        }
        return newFile;
    }

    public static void assignChildIds(TreeNode treeNode, Action action) {

        // The node's id is set before its children are attached; each child is attached before its
        // buildId runs.
        action.setId(treeNode.buildId());
        for (Action a2: action.getChildren()) {
            TreeNode childTreeNode = new TreeNode(a2);
            treeNode.addChild(childTreeNode);
            a2.setId(childTreeNode.buildId());
            if(a2.getChildren().size() > 0) {
                AppUtil.assignChildIds(childTreeNode, a2);
            }
        }
    }


    /**
     * Same cached, double-checked lookup as getHashIconDir, with creation left to
     * BitmapWriter.getDirectory; every call logs its type.
     */
    public static File getIconDir(Context context, String theType) {

        Logger2.tag("AppUtil").debug("initIconDir %s", theType);
        File iconDir = (File)iconDirCache.get(theType);
        if (iconDir != null && iconDir.exists()) return iconDir;
        synchronized (AppUtil.class) {
            iconDir = (File)iconDirCache.get(theType);
            if (iconDir == null || !iconDir.exists()) {
                iconDir = BitmapWriter.getDirectory(context, theType);
                iconDirCache.put(theType, iconDir);
            }
        }
        return iconDir;
    }

    /**
     * Fills the service's overlay dialog that explains the cursor's compatibility mode, with a
     * "don't show again" switch bound to SKIP_DEGRADED_MODE_CURSOR, and shows it. Nothing is shown
     * once the user chose not to see it again.
     */
    public static void addDegradedModeSwitch(Context service, Analytics holder, eu.galsano.ubktouch.model.preferences.AllPref prefs, Point point) {
        if (prefs.getMainPref().getBoolean(AppSettings.SKIP_DEGRADED_MODE_CURSOR)) {
            return;
        }
        // The row and its text color use the themed context, while the Switch itself is built on
        // the plain service context.
        Context theme = getThemedContext(service);
        android.widget.LinearLayout container = new android.widget.LinearLayout(theme);
        container.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The switch sits at the end of the row.
        container.setGravity(Gravity.END);
        android.widget.Switch switchWidget = new android.widget.Switch(service);
        switchWidget.setTextColor(theme.getColor(ColorResources.icons_tint));
        switchWidget.setText(service.getString(StringResources.do_not_show_again));
        switchWidget.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // PreferenceSwitchListener in mode 0 stores the switch state into prefs, which the early
        // return above reads on later calls.
        switchWidget.setOnCheckedChangeListener(new PreferenceSwitchListener(0, prefs));
        container.addView(switchWidget);
        holder.showSubtitle(service.getString(StringResources.cursor_compatibility_mode_summary));
        holder.showTitle(service.getString(StringResources.cursor_compatibility_mode_title));
        // holder.third is assumed to be the dialog's LogDialogViews; the row is added and the
        // content and footer are shown before showOverlay displays the overlay at point.
        LogDialogViews logDialogViews = (LogDialogViews) holder.third;
        logDialogViews.contentContainer.addView(container);
        logDialogViews.contentContainer.setVisibility(View.VISIBLE);
        logDialogViews.footer.setVisibility(View.VISIBLE);
        // The close action only removes the overlay; whether it shows again depends on the stored
        // switch state.
        holder.showPrimaryAction(service.getString(StringResources.close), v -> holder.removeOverlay());
        holder.showOverlay(point);
    }
}
