/*
 * Helpers around the app's accessibility service and the screens it reads. Most send an Intent
 * with an action string and extras to AccessibleService through AppUtil.startServiceWrapper.
 * Others check permissions, or switch the service on or off by rewriting the secure
 * "enabled_accessibility_services" list through one or more write routes. The rest parse bounded
 * decimals, fill the card views of an action tree, and search or walk AccessibilityNodeInfo trees
 * to build AppScreen and Action objects. No shared state is read or written by the methods shown.
 */
package unnamed;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.model.Action;
import com.syvetor.model.AppScreen;
import com.google.android.material.appbar.MaterialToolbar;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.StartServiceActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * Static helpers only; being abstract, the class is not instantiated directly.
 */
public abstract class AccessibilityUtils {

    public static Boolean cachedValue;
    public static boolean flagValue;

    /**
     * Sixteen two-letter language codes, in this fixed order.
     */
    public static final String[] SUPPORTED_LANGUAGES = new String[]{
            "en", "de", "es", "fr", "it", "nl", "pl", "pt", "ru", "uk",
            "zh", "fa", "hu", "ja", "tr", "vi"
    };

    /**
     * Only an action is sent, with no extras; the service decides what adding a trigger means.
     */
    public static void sendAddTrigger(Context context) {
        Intent intent = new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_ADD_TRIGGER");
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * The value rides in the shared INTENT_EXTRA_VALUE extra, which the other senders here also
     * use for booleans and ints.
     */
    public static void sendRemoveHash(Context context, String value) {
        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_REMOVE_HASH");
        AppUtil.startServiceWrapper(context, intent);
    }

    public static void sendEdgeSwitchEnable(Context context, int idTrigger) {
        sendEdgeSwitch(context, idTrigger, true);
    }

    public static void sendEdgeSwitchDisable(Context context, int idTrigger) {
        sendEdgeSwitch(context, idTrigger, false);
    }

    /**
     * Stores the trigger's switch, then sends its key to the service, which reloads it.
     */
    public static void sendEdgeSwitch(Context context, int idTrigger, boolean enabled) {
        // For idTrigger 3 the key is the EDGE_SWITCH key followed by "3"; the same string names
        // the stored preference and the Intent action.
        String key = AppSettings.EDGE_SWITCH.getKey() + idTrigger;
        // The preference is written before the Intent is sent, so the value is stored before the
        // service receives the Intent.
        PreferencesUtil.writePreference(null, key, enabled, false);
        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", enabled)
                .setAction(key);
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * A custom icon file changed: the rendered copies of custom icons are dropped, so the menus
     * draw the new icon again instead of the copy kept in icons/.
     */
    public static void notifyIconChanged(Context context, String iconHash) {
        if (iconHash == null) {
            return;
        }
        // Every file in icons/ whose name starts with "CUSTOM_ICON_" is removed, not only one tied
        // to iconHash; the hash only decides whether anything runs.
        BitmapWriter.deleteFiles(AppUtil.getIconDir(context, "icons"), (dir, name) -> name.startsWith("CUSTOM_ICON_"));
    }

    public static void sendUpdateMenu(Context context) {
        Intent intent = new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_UPDATE_MENU");
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * startId travels in INTENT_EXTRA_VALUE for the tutorial menu.
     */
    public static void showTutorialMenu(Context context, int startId) {
        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", startId)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_TUTO_MENU");
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * openMainMenu goes in INTENT_EXTRA_VALUE and showMainMenu in INTENT_EXTRA_VALUE_B, so the
     * service must read both extras by these names.
     */
    public static void startAccessibleService(Context context, boolean openMainMenu, boolean showMainMenu, boolean fromShortcut) {
        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", openMainMenu)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", showMainMenu)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", fromShortcut)
                .setAction("eu.galsano.accessibilityservice.action.START");
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * Only the shortcut flag is passed; the STOP action carries no other extra.
     */
    public static void stopAccessibleService(Context context,  boolean fromShortcut) {
        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", fromShortcut)
                .setAction("eu.galsano.accessibilityservice.action.STOP");
        AppUtil.startServiceWrapper(context, intent);
    }

    public static void saveLanguage(@NonNull Context context, String languageCode) {
        // The file name is the package name plus "_preferences", the name Android uses for an
        // app's default shared preferences, so readers of the default preferences see this value.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("pref_current_language", languageCode).apply();
    }

    public static ArrayList<TextView> findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
        ArrayList<TextView> textViews = new ArrayList<>();
        // Only direct children of the toolbar are checked, not nested views; TextUtils.equals also
        // matches when both texts are null.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    textViews.add(textView);
                }
            }
        }
        return textViews;
    }

    public static boolean hasSecureSettingsPermission(Context context) {
        if (context == null) return false;
        int permResult = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_SECURE_SETTINGS);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a result of 0 or more means
        // granted.
        return permResult >= 0;
    }

    public static boolean checkBluetoothPermission(Context context, boolean showToast) {
        // BLUETOOTH_CONNECT exists from Android 12 (S); on older versions the method always
        // returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int permissionCheckBluetooth =
                    ContextCompat.checkSelfPermission(
                            context, android.Manifest.permission.BLUETOOTH_CONNECT);
            if(permissionCheckBluetooth != PackageManager.PERMISSION_GRANTED) {
                if(showToast) {
                    ToastUtils.show(
                            context,
                            StringResources.bluetooth_connect_permission_not_allowed,
                            Toast.LENGTH_LONG);
                }
                return false;
            }
        }
        return true;
    }

    /** The colon-separated list without entry and without empty entries; null reads as empty. */
    public static String removeListEntry(String list, String entry) {
        // For "a::b:c" and entry "b" the result is "a:c"; empty pieces from doubled or edge colons
        // are dropped.
        ArrayList<String> kept = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(":")) {
                if (!item.isEmpty() && !item.equals(entry)) kept.add(item);
            }
        }
        return String.join(":", kept);
    }

    public static boolean checkDndPermission(Context context, boolean showToast) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null NotificationManager counts as granted, so the method returns true.
        if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
            if(showToast) {
                // With showToast set, the DND access request is started as well as the toast
                // shown.
                NodeUtils.requestDndAccess(context, true);
                ToastUtils.show(
                        context,
                        StringResources.notification_policy_permission_not_allowed,
                        Toast.LENGTH_LONG);
            }
            return false;
        }
        return true;
    }

    public static void openAccessibilitySettings(Context context) {
        // CLEAR_TASK with NEW_TASK opens Settings in a fresh task; EXCLUDE_FROM_RECENTS keeps that
        // task out of the recents list.
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Highlight this app's service in the settings list
        Bundle args = new Bundle();
        // The value is "<package>/eu.galsano.ubktouch.service.AccessibleService", the component
        // string Settings looks for under these fragment-args keys.
        args.putString(":settings:fragment_args_key",
                context.getPackageName() + "/eu.galsano.ubktouch.service.AccessibleService");

        intent.putExtra(":settings:show_fragment_args", args);

        try {
            // The warning toast is shown only after startActivity returns; a missing Settings
            // screen skips it and shows the fallback toast.
            context.startActivity(intent);
            ToastUtils.show(
                    context,
                    StringResources.accessibility_screen_sub_menu_warning,
                    Toast.LENGTH_SHORT);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(
                    context,
                    StringResources.unable_to_launch_the_appropriate_screen_please_open_manually,
                    Toast.LENGTH_LONG);
        }
    }

    public static void showAccessibilityPermissionMessage(Context context) {
        UbkUtil.showToast(Toast.LENGTH_LONG, context,
                context.getString(StringResources.accessibility_permission_is_needed_for_this_feature));
    }

    /**
     * FEEDBACK_ALL_MASK asks for every enabled service whatever its feedback type; the match needs
     * both this app's package and AccessibleService's full class name.
     */
    public static boolean isServiceEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo service : runningServices) {
            ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
            if (serviceInfo.packageName.equals(context.getPackageName()) &&
                    serviceInfo.name.equals(AccessibleService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The theme wrapper styles the dialog with AppTheme whatever the activity's own theme; cancel
     * only closes it.
     */
    public static void showInfoDialog(@NonNull FragmentActivity activity, int message) {
        Context contextThemeWrapper = new ContextThemeWrapper(activity, StyleIds.AppTheme);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(contextThemeWrapper, 0);
        builder.setMessage(message);
        builder.setPositiveButton(StringResources.i_understand, new DialogClickListener(0, activity));
        builder.setNegativeButton(StringResources.cancel_button, null);
        builder.create().show();
    }


    /**
     * Four listeners are attached, and three of them share count; dismissHandler is passed on to
     * the DismissListener.
     */
    public static void showPermissionDialog(@NonNull FragmentActivity activity,
                                            PermissionSnapshot permissionState, int permissionId,
                                            int message,
                                            OnIndexSelectedListener dismissHandler,
                                            ChangeCallback callback) {
        // A one-element array lets the listeners created below read and change the same int; it
        // starts at 4.
        final int[] count = {4};
        Context contextThemeWrapper = new ContextThemeWrapper(activity, StyleIds.AppTheme);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(contextThemeWrapper, 0);
        builder.setMessage(message);
        builder.setPositiveButton(StringResources.i_understand,
                new GrantClickListener(count, permissionState, permissionId, activity, callback));
        builder.setNegativeButton(StringResources.cancel_button, new DialogClickHandler(0, count));
        CancelListener cancelListener = new CancelListener(0, count);
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(new DismissListener(dismissHandler, count));
        builder.create().show();
    }

    /**
     * Unlike showPermissionDialog, it sets no cancel or dismiss listeners; cancel only closes the
     * dialog.
     */
    public static void showPermissionDialogSimple(FragmentActivity activity, PermissionSnapshot permissionState, int permissionId, int message, ChangeCallback callback) {
        Context contextThemeWrapper = new ContextThemeWrapper(activity, StyleIds.AppTheme);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(contextThemeWrapper, 0);
        builder.setMessage(message);
        builder.setPositiveButton(StringResources.i_understand,
                new EnableServiceClickListener(permissionState, permissionId, activity, callback));
        builder.setNegativeButton(StringResources.cancel_button, null);
        builder.create().show();
    }

    /**
     * Builds the colon-separated list of enabled services with this app's service added, then
     * writes it by the route chosen with permissionId; restoreToWasDisabled is passed only to the
     * Shizuku dispatch.
     */
    public static void enableAccessibilityService(PermissionSnapshot permissionState,
                                                  int permissionId, Context context,
                                                  ChangeCallback callback,
                                                  boolean restoreToWasDisabled) {
        AccessibilityManager acessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices =
                acessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        // Both the full class name and the short ".service" form count as this service being on,
        // so it is never added twice.
        boolean disabled = true;
        ArrayList<String> services = new ArrayList<String>();
        for (AccessibilityServiceInfo service : runningServices) {
            ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
            String servicePackage = serviceInfo.packageName + "/" + serviceInfo.name;
            services.add(servicePackage);
            if(servicePackage.equals("eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService")) {
                disabled = false;
            } else if (servicePackage.equals("eu.galsano.ubktouch/.service.AccessibleService")) {
                disabled = false;
            }
        }

        // Add this app's service if it is not enabled yet
        if(disabled) {
            services.add("eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService");
        }

        // Services "a/b" and "c/d" give "a/b:c/d:"; the trailing colon is always appended.
        StringBuilder list = new StringBuilder();
        StringBuilder envList = new StringBuilder();
        envList.append(TextUtils.join(":", services));
        list.append(envList.toString());
        list.append(":");


        String serviceString = list.toString();
        // permissionId 1 writes directly, 2 uses putStringSetting, 3 dispatches to Shizuku, and 5
        // tries the allowed routes in turn; any other id writes nothing and never calls callback.
        switch (permissionId - 1) {
            case 0:
                writeEnabledServices(context, serviceString, callback);
                break;
            case 1:
                // The same write that the root strategy below uses; its result object is unwrapped
                // into the boolean callback.
                ToastUtils.putStringSetting(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                        serviceString,
                        result -> callback.onChanged(result.getResult()));
                break;
            case 2:
                // The request carries the list and callback; the trailing 0 is passed as is.
                ShizukuUserServiceManager.getInstance()
                        .dispatch(
                                new ShizukuPermissionRequest(
                                        serviceString,
                                        callback,
                                        0
                                ),
                                restoreToWasDisabled
                        );
                break;
            // Strategies are tried in the order they are added: secure settings first, then
            // Shizuku, then root. Each one is included only when its flags in permissionState
            // allow it.
            case 4:
                // If no flag in permissionState allows a route, the list stays empty and
                // tryEnableStrategy reports false at once.
                ArrayList<SettingWriteStrategy> strategies = new ArrayList<>();
                if(permissionState.writeSecureSettingsGranted) {
                    strategies.add(strategyCallback -> writeEnabledServices(
                            context, serviceString, strategyCallback));
                }
                if (permissionState.shizukuInstalled && permissionState.shizukuPermission) {
                    strategies.add(strategyCallback -> ShizukuUserServiceManager.getInstance()
                            .dispatch(new ShizukuPermissionRequest(serviceString, strategyCallback, 0), restoreToWasDisabled));
                }
                if (permissionState.rootPermission) {
                    strategies.add(strategyCallback -> ToastUtils.putStringSetting(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                            serviceString, result -> strategyCallback.onChanged(result.getResult())));
                }
                tryEnableStrategy(strategies, 0, callback);
                break;
            default:
                break;
        }

    }

    /**
     * The list is rebuilt from the enabled services, and the permission route that does the write
     * is left to ActivityPermissions.writeSecureSetting.
     */
    public static void disableAccessibilityService(PermissionSnapshot permissionState,
                                                   int permissionId, Context context,
                                                   ChangeCallback callback) {
        AccessibilityManager acessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices =
                acessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        // Keep every enabled service except this app's own
        ArrayList<String> services = new ArrayList<String>();
        for (AccessibilityServiceInfo service : runningServices) {
            ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
            String servicePackage = serviceInfo.packageName + "/" + serviceInfo.name;
            if (!servicePackage.equals("eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService")
                    && !servicePackage.equals("eu.galsano.ubktouch/.service.AccessibleService")) {
                services.add(servicePackage);
            }
        }

        StringBuilder list = new StringBuilder();
        StringBuilder envList = new StringBuilder();
        envList.append(TextUtils.join(":", services));
        list.append(envList.toString());
        // If this app's service was the only one enabled, the written value is just ":".
        list.append(":");

        ActivityPermissions.writeSecureSetting(permissionState, permissionId, context,
                "enabled_accessibility_services", list.toString(), callback);
    }

    /**
     * The callback runs exactly once, with true only when both settings writes succeed.
     */
    public static void writeEnabledServices(Context context, @NonNull String serviceString, @NonNull ChangeCallback callback) {
        ContentResolver resolver = context.getContentResolver();
        boolean success = false;
        // Without WRITE_SECURE_SETTINGS the write throws SecurityException, which leaves success
        // false.
        try {
            success = Settings.Secure.putString(
                    resolver,
                    "enabled_accessibility_services",
                    serviceString);
        } catch (SecurityException ignore) {}
        if(success) {
            // The service list only takes effect when accessibility is switched on as well
            boolean enabled = false;
            try {
                enabled = Settings.Secure.putString(
                        context.getContentResolver(),
                        "accessibility_enabled",
                        "1");
            } catch (SecurityException ignore) {}
            success = enabled;
        }
        callback.onChanged(success);
    }

    /**
     * Runs strategies[strategyIndex] and moves to the next only on failure; past the end it
     * reports false, so an empty list fails straight away.
     */
    public static void tryEnableStrategy(ArrayList<SettingWriteStrategy> strategies, int strategyIndex, ChangeCallback finalCallback) {
        if (strategyIndex >= strategies.size()) {
            if (finalCallback != null) {
                finalCallback.onChanged(false);
            }
            return;
        }

        // A fresh flag per strategy; a strategy that answers twice, or answers and then throws,
        // moves the chain on at most once.
        AtomicBoolean callbackCalled = new AtomicBoolean(false);
        // Only the first answer of a strategy counts: success ends the chain, failure tries the next.
        ChangeCallback callback = success -> {
            if (!callbackCalled.compareAndSet(false, true)) {
                return;
            }
            if (!success) {
                // With [secure, Shizuku]: secure reports false, this call runs Shizuku at index 1,
                // and Shizuku's true reaches finalCallback.
                tryEnableStrategy(strategies, strategyIndex + 1, finalCallback);
            } else if (finalCallback != null) {
                finalCallback.onChanged(true);
            }
        };

        try {
            strategies.get(strategyIndex).execute(callback);
        } catch (Exception e) {
            Logger2.rootTree.logError(e, "enableService strategy %d failed", new Object[]{strategyIndex});
            // A strategy that throws counts as a failure, so the chain moves on to the next one.
            callback.onChanged(false);
        }
    }

    /**
     * The start point travels as two int extras, with the shortcut flag alongside.
     */
    public static void startCursorLeftService(ContextWrapper context, int startX, int startY, boolean fromShorcut) {

        Intent intent = new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", startX)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", startY)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", fromShorcut)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_SHOW_CURSOR_LEFT");
        AppUtil.startServiceWrapper(context, intent);
    }

    /**
     * Unlike sendEdgeSwitch, no preference is written here; the service gets the value false under
     * the "EDGE_SWITCH_PREF_FROM_INTENT" action plus the index.
     */
    public static void disableEdgeFromShortcut(StartServiceActivity activity, int edgeIndex) {
        Intent intent = new Intent(activity, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true)
                .setAction("EDGE_SWITCH_PREF_FROM_INTENT" + edgeIndex);
        AppUtil.startServiceWrapper(activity, intent);
    }

    public static void enableEdgeFromShortcut(StartServiceActivity activity, int edgeIndex) {
        Intent intent = new Intent(activity, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true)
                .setAction("EDGE_SWITCH_PREF_FROM_INTENT" + edgeIndex);
        AppUtil.startServiceWrapper(activity, intent);
    }

    public static boolean checkBluetoothPermissionUnused() {
        return false;
    }

    public static void showInfoDialogUnused() {
    }

    /**
     * The length check runs before BigDecimal parses the string, so a very long input is rejected
     * before it is parsed.
     */
    public static BigDecimal parseBigDecimal(String value) {
        checkNumberLength(value);
        BigDecimal decimal = new BigDecimal(value);
        // "1E-20000" has scale 20000 and "1E+20000" has scale -20000; both are rejected. Widening
        // to long first keeps Math.abs from overflowing on Integer.MIN_VALUE.
        if (Math.abs((long) decimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(value));
        }
        return decimal;
    }

    /**
     * Preorder walk: each child is bound, then its own children, with root passed down so every
     * node can compare its position against the root's child count.
     */
    public static void bindChildViews(TreeNode root, TreeNode parent) {
        ArrayList children = parent.children;
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object item = children.get(i);
            i++;
            TreeNode child = (TreeNode) item;
            // The view and data each node carries are used; data must hold an Action or the cast
            // throws.
            bindActionView(child.view.getContext(), child.view, child, (Action) child.data, root);
            bindChildViews(root, child);
        }
    }

    /**
     * Fills one action card: the type icon and description, the card colour, a first line built
     * from the node's place in the tree, and a third line summing up the gesture.
     */
    public static void bindActionView(Context context, View view, TreeNode node, Action action, TreeNode root) {
        TextView descriptionView = (TextView) view.findViewById(ViewIds4.description);
        ImageView typeIconView = (ImageView) view.findViewById(ViewIds4.typeIcon);
        // Touch-only actions get the location icon; actions on an element get the title icon.
        if (action.isTouchOnlyAction()) {
            typeIconView.setImageResource(DrawableResources.ic_my_location_24dp);
        } else {
            typeIconView.setImageResource(DrawableResources.ic_title_24dp);
        }
        // A waiting time of 0 means no wait, which picks the "if" wordings instead of the "wait
        // ... and if" ones.
        boolean hasWaitingTime = action.getWaitingTime() != 0L;
        if (action.isTouchOnlyAction()) {
            // Touch-only actions name the screen title; other actions name their text.
            MiscUtils.setHtmlText(context.getString(StringResources.x_is_available),
                    new Object[]{action.getScreenTitle()}, 63, descriptionView);
        } else {
            MiscUtils.setHtmlText(context.getString(StringResources.x_is_available),
                    new Object[]{action.getText()}, 63, descriptionView);
        }
        // Nodes marked invalid get a dark red card; all others use the accent colour.
        if (node.markedInvalid) {
            ((CardView) view.findViewById(ViewIds4.cardView))
                    .setCardBackgroundColor(context.getColor(android.R.color.holo_red_dark));
        } else {
            ((CardView) view.findViewById(ViewIds4.cardView)).setCardBackgroundColor(context.getColor(ColorResources.accent));
        }
        TextView firstLineView = (TextView) view.findViewById(ViewIds4.first_line);
        // " WINDOW" stays for touch-only actions; other actions become " ELEMENT".
        String target = " WINDOW";
        if (hasWaitingTime) {
            if (!action.isTouchOnlyAction()) {
                target = " ELEMENT";
            }
            firstLineView.setText(String.format(context.getString(StringResources.duration_in_ms),
                    Long.valueOf(action.getWaitingTime())));
            // At level 1, the root or the first child reads "wait ... and if", and any later
            // sibling reads "else wait ... and if". Deeper, position 0 reads "then wait ... and
            // if" and later positions read "else wait ... and if".
            if (node.getLevel() == 1) {
                if (node.isRoot()) {
                    MiscUtils.setHtmlText(context.getString(StringResources.wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                } else if (node.getPosition() == 0) {
                    MiscUtils.setHtmlText(context.getString(StringResources.wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                } else if (node.getPosition() == root.children.size() - 1) {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                } else {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                }
            } else if (node.getPosition() < node.parent.children.size() - 1) {
                if (node.getPosition() == 0) {
                    MiscUtils.setHtmlText(context.getString(StringResources.then_wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                } else {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_wait_x_and_if_y),
                            new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
                }
            } else if (node.getPosition() == 0) {
                MiscUtils.setHtmlText(context.getString(StringResources.then_wait_x_and_if_y),
                        new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
            } else {
                MiscUtils.setHtmlText(context.getString(StringResources.else_wait_x_and_if_y),
                        new Object[]{action.getWaitingTime(), target}, 63, firstLineView);
            }
        } else {
            // The same placement rules as the waiting branch, with the plain "if", "else if" and
            // "then if" strings.
            if (!action.isTouchOnlyAction()) {
                target = " ELEMENT";
            }
            if (node.getLevel() == 1) {
                if (node.isRoot()) {
                    MiscUtils.setHtmlText(context.getString(StringResources.if_x), new Object[]{target}, 63, firstLineView);
                } else if (node.getPosition() == 0) {
                    MiscUtils.setHtmlText(context.getString(StringResources.if_x), new Object[]{target}, 63, firstLineView);
                } else if (node.getPosition() == root.children.size() - 1) {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_if_x), new Object[]{target}, 63, firstLineView);
                } else {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_if_x), new Object[]{target}, 63, firstLineView);
                }
            } else if (node.getPosition() < node.parent.children.size() - 1) {
                if (node.getPosition() == 0) {
                    MiscUtils.setHtmlText(context.getString(StringResources.then_if_x), new Object[]{target}, 63, firstLineView);
                } else {
                    MiscUtils.setHtmlText(context.getString(StringResources.else_if_x), new Object[]{target}, 63, firstLineView);
                }
            } else if (node.getPosition() == 0) {
                MiscUtils.setHtmlText(context.getString(StringResources.then_if_x), new Object[]{target}, 63, firstLineView);
            } else {
                MiscUtils.setHtmlText(context.getString(StringResources.else_if_x), new Object[]{target}, 63, firstLineView);
            }
        }
        TextView thirdLineView = (TextView) view.findViewById(ViewIds4.third_line);
        String summary;
        // Type 6 is a custom swipe; a Bezier swipe shows no duration, any other shows its duration
        // in brackets.
        if (action.getType() == 6) {
            summary = action.isBezier() ? context.getString(StringResources.swipe_custom)
                    : context.getString(StringResources.swipe_custom) + " ["
                    + String.format(context.getString(StringResources.duration_in_ms), Long.valueOf(action.getDuration())) + "]";
        } else {
            // Types 0 to 5 index these six names: click, long click, then swipes up, right, down
            // and left.
            String[] typeNames = {context.getString(StringResources.type_click), context.getString(StringResources.long_click),
                    context.getString(StringResources.swipe_top), context.getString(StringResources.swipe_right),
                    context.getString(StringResources.swipe_bottom), context.getString(StringResources.swipe_left)};
            // Touch-only actions add the rect centre. A long click (type 1) of 500 ms on rect
            // (100,200,300,400) gives the long click name, the formatted 500 in brackets, then "on
            // [200, 300]".
            summary = action.isTouchOnlyAction()
                    ? action.getType() == 1
                    ? typeNames[action.getType()] + " ["
                    + String.format(context.getString(StringResources.duration_in_ms), Long.valueOf(action.getDuration()))
                    + "] on [" + action.getRect().centerX() + ", " + action.getRect().centerY() + "]"
                    : typeNames[action.getType()] + " on [" + action.getRect().centerX() + ", " + action.getRect().centerY()
                    + "]"
                    : action.getType() == 1
                    ? typeNames[action.getType()] + " ["
                    + String.format(context.getString(StringResources.duration_in_ms), Long.valueOf(action.getDuration())) + "]"
                    : typeNames[action.getType()];
        }
        // The summary is wrapped in the "then" string before it reaches the third line.
        MiscUtils.setHtmlText(context.getString(StringResources.then_x), new Object[]{summary}, 63, thirdLineView);
    }

    /**
     * Strings over 10000 characters are rejected; the message quotes only their first 30.
     */
    public static void checkNumberLength(String value) {
        if (value.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + value.substring(0, 30) + "...");
        }
    }

    /**
     * Depth first: the deepest node that offers one of the matcher's actions and, when the matcher
     * holds a point, whose screen bounds contain it. The root itself may be returned.
     */
    public static AccessibilityNodeInfo findNodeWithActions(AccessibilityNodeInfo node, EndIconAttributes matcher) {
        // The matcher's Rect is reused as scratch space, so after the call it holds the bounds of
        // the last node visited.
        Point point = (Point) matcher.points;
        Rect bounds = (Rect) matcher.bounds;
        node.getBoundsInScreen(bounds);
        // With a point, a node that misses it prunes its whole subtree; without one, every node is
        // searched.
        if (point != null && !bounds.contains(point.x, point.y)) return null;
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child == null) continue;
            AccessibilityNodeInfo found = findNodeWithActions(child, matcher);
            if (found != null) return found;
        }
        // endIconResId is ANDed with the node's action bitmask, so any shared bit makes a match.
        return (node.getActions() & matcher.endIconResId) != 0 ? node : null;
    }

    /**
     * Depth first: the deepest node holding text whose screen bounds contain the matcher's point.
     */
    public static AccessibilityNodeInfo findTextNodeAt(AccessibilityNodeInfo node, EndIconAttributes matcher) {
        Point point = (Point) matcher.points;
        Rect bounds = (Rect) matcher.bounds;
        node.getBoundsInScreen(bounds);
        // Unlike findNodeWithActions, the point is read without a null check.
        if (!bounds.contains(point.x, point.y)) return null;
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child == null) continue;
            AccessibilityNodeInfo found = findTextNodeAt(child, matcher);
            if (found != null) return found;
        }
        // Children are tried first, so a text child inside a text parent wins; a node with empty
        // text is skipped.
        return TextUtils.isEmpty(node.getText()) ? null : node;
    }

    /**
     * The screen shown under node: its package, with withList the first list id found under it
     * (see appendResourceName) and with withText the window title. Null for a null node or package.
     */
    public static AppScreen createAppScreen(AccessibilityNodeInfo node, boolean withList, boolean withText) {
        if (node == null || node.getPackageName() == null) return null;
        // Any RuntimeException while building the screen gives null instead of a partial
        // AppScreen.
        try {
            AppScreen screen = new AppScreen(node.getPackageName());
            if (withList) {
                StringBuilder idBuilder = new StringBuilder();
                appendResourceName(node, idBuilder, 0);
                if (idBuilder.length() > 0) screen.setResourceName(idBuilder.toString());
            }
            if (withText && node.getWindow() != null) screen.setScreenTitle(node.getWindow().getTitle());
            return screen;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The same, built from the event's source node. */
    public static AppScreen createAppScreenFromEvent(AccessibilityEvent event, boolean withList, boolean withText) {
        // A null source node is passed on to createAppScreen, which also returns null for it.
        return event.getPackageName() == null ? null : createAppScreen(event.getSource(), withList, withText);
    }

    /**
     * Depth first, the first child id containing the parent's package name, such as "pkg:id/list";
     * falls back to the parent's own id. count caps the work at 50.
     */
    public static void appendResourceName(AccessibilityNodeInfo parent, StringBuilder output, int count) {
        if (count > 50) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            AccessibilityNodeInfo node = parent.getChild(i);
            if (node == null) continue;
            String resourceName = node.getViewIdResourceName();
            // Appends only while output is still empty, so the first match in child order wins and
            // the deeper calls share the same builder. For package "com.app", "com.app:id/list"
            // matches.
            if (output.length() == 0 && resourceName != null && resourceName.contains(parent.getPackageName())) {
                output.append(resourceName);
            }
            // Descends only into children that have children and only while nothing is found;
            // count grows once per descent at this level.
            if (output.length() == 0 && node.getChildCount() > 0) {
                appendResourceName(node, output, count);
                count++;
            }
        }
        // The parent's own id is used only when no child id matched, even if that id lacks the
        // package name.
        if (output.length() == 0 && parent.getViewIdResourceName() != null) {
            output.append(parent.getViewIdResourceName());
        }
    }

    /**
     * Adds an action for each clickable node from node down: its class name and its text, or its
     * description when it has no text, as a click on it would be recorded. Nodes with neither
     * are skipped; level is the node's depth below the root.
     */
    public static void collectAvailableActions(int level, AccessibilityNodeInfo node, AppScreen screen, int actionNum, ArrayList<Action> actions) {
        // Null children from getChild arrive here and are ignored.
        if (node == null) {
            return;
        }
        // Text wins over content description, so a node with both is recorded by its text.
        CharSequence text = node.getText() != null ? node.getText() : node.getContentDescription();
        if (node.isClickable() && text != null && node.getClassName() != null) {
            actions.add(new Action(actionNum, screen, node.getClassName(), text));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            collectAvailableActions(level + 1, child, screen, actionNum, actions);
            if (child != null) {
                // Each child is recycled after its whole subtree is walked; the node passed in is
                // left to the caller.
                child.recycle();
            }
        }
    }
}
