/*
 * Lists the one-time tips and "what's new" notes shown in settings. Each has a title string, a
 * summary string, an icon and an optional Intent. Each tip's read state is a boolean in shared
 * preferences keyed by its constant name, where true or missing means unread. get picks the tip
 * for a screen by matching constant names, and the mark methods flip those flags. Because get
 * returns the first unread match, declaration order decides which tip appears first.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.R;

import unnamed.AppUtil;
import unnamed.PreferencesUtil;

/**
 * Constants fall into groups by name prefix: WHATS_NEW_, WHATS_NEW_CURSOR_ and
 * SETTINGS_<screen>_n. Renaming a constant changes its preference key, so a tip already read shows
 * up again as unread.
 */
public enum SettingsTips {
    WHATS_NEW_1_4_6(R.string.whats_new, R.string.whats_new_1_4_6, R.drawable.ic_info_24),
    WHATS_NEW_1_4_7(R.string.whats_new, R.string.whats_new_1_4_7, R.drawable.ic_info_24),
    WHATS_NEW_1_4_8(R.string.whats_new, R.string.whats_new_1_4_8, R.drawable.ic_info_24),
    WHATS_NEW_1_4_9(R.string.whats_new, R.string.whats_new_1_4_10, R.drawable.ic_info_24),
    WHATS_NEW_1_4_10(R.string.whats_new, R.string.whats_new_1_4_10, R.drawable.ic_info_24),
    WHATS_NEW_1_4_11(R.string.whats_new, R.string.whats_new_1_4_11, R.drawable.ic_info_24),
    WHATS_NEW_1_5_0(R.string.whats_new, R.string.whats_new_1_5_0, R.drawable.ic_info_24),
    WHATS_NEW_1_5_2(R.string.whats_new, R.string.whats_new_1_5_2, R.drawable.ic_info_24),
    WHATS_NEW_1_6_0(R.string.whats_new, R.string.whats_new_1_6_0, R.drawable.ic_info_24),
    WHATS_NEW_1_7_3(R.string.whats_new, R.string.whats_new_1_7_3, R.drawable.ic_info_24),
    WHATS_NEW_1_7_4(R.string.whats_new, R.string.whats_new_1_7_4, R.drawable.ic_info_24),
    WHATS_NEW_1_7_14(R.string.whats_new, R.string.whats_new_1_7_14, R.drawable.ic_info_24),
    WHATS_NEW_1_8_0(R.string.whats_new, R.string.whats_new_1_8_0, R.drawable.ic_info_24),
    /**
     * Only this constant carries an Intent; every other constant uses the three-argument
     * constructor and leaves intent null.
     */
    WHATS_NEW_1_9_3(R.string.whats_new, R.string.whats_new_1_9_3, R.drawable.ic_info_24, new Intent().setAction(Intent.ACTION_VIEW).setData(
            Uri.parse("https://docs.example/adb"))),
    WHATS_NEW_1_9_4(R.string.whats_new, R.string.whats_new_1_9_4, R.drawable.ic_info_24),
    WHATS_NEW_1_9_5(R.string.whats_new, R.string.whats_new_1_9_5, R.drawable.ic_info_24),
    WHATS_NEW_1_10_1(R.string.whats_new, R.string.whats_new_1_10_1, R.drawable.ic_info_24),
    WHATS_NEW_1_10_2(R.string.whats_new, R.string.whats_new_1_10_2, R.drawable.ic_info_24),
    WHATS_NEW_1_10_4(R.string.whats_new, R.string.whats_new_1_10_4, R.drawable.ic_info_24),
    /**
     * Callers reading icon must allow for -1, which this entry and WHATS_NEW_CURSOR_1_4_6 use in
     * place of a drawable id.
     */
    WHATS_NEW_1_10_8(R.string.whats_new, R.string.whats_new_1_10_8, -1),
    WHATS_NEW_1_10_10(R.string.whats_new, R.string.whats_new_1_10_10, R.drawable.ic_info_24),
    WHATS_NEW_1_11_0(R.string.whats_new, R.string.whats_new_1_11_0, R.drawable.ic_info_24),
    WHATS_NEW_1_11_1(R.string.whats_new, R.string.whats_new_1_11_1, R.drawable.ic_info_24),
    WHATS_NEW_1_12_0(R.string.whats_new, R.string.whats_new_1_12_0, R.drawable.ic_info_24),
    WHATS_NEW_1_12_7(R.string.whats_new, R.string.whats_new_1_12_7, R.drawable.ic_info_24),
    WHATS_NEW_1_12_11(R.string.whats_new, R.string.whats_new_1_12_11, R.drawable.ic_info_24),
    WHATS_NEW_1_12_13(R.string.whats_new, R.string.whats_new_1_12_13, R.drawable.ic_info_24),
    WHATS_NEW_1_13_0(R.string.whats_new, R.string.whats_new_1_13_0, R.drawable.ic_info_24),
    WHATS_NEW_1_13_3(R.string.whats_new, R.string.whats_new_1_13_3, R.drawable.ic_info_24),
    WHATS_NEW_1_13_10(R.string.whats_new, R.string.whats_new_1_13_10, R.drawable.ic_info_24),
    WHATS_NEW_1_14_0(R.string.whats_new, R.string.whats_new_1_14_0, R.drawable.ic_info_24),
    WHATS_NEW_1_15_0(R.string.whats_new, R.string.whats_new_1_15_0, R.drawable.ic_info_24),
    WHATS_NEW_1_16_5(R.string.whats_new, R.string.whats_new_1_16_5, R.drawable.ic_info_24),
    WHATS_NEW_1_16_7(R.string.whats_new, R.string.whats_new_1_16_7, R.drawable.ic_info_24),
    WHATS_NEW_1_16_11(R.string.whats_new, R.string.whats_new_1_16_11, R.drawable.ic_info_24),
    WHATS_NEW_1_17_0(R.string.whats_new, R.string.whats_new_1_17_0, R.drawable.ic_info_24),
    WHATS_NEW_1_17_1(R.string.whats_new, R.string.whats_new_1_17_1, R.drawable.ic_info_24),
    WHATS_NEW_1_17_3(R.string.whats_new, R.string.whats_new_1_17_3, R.drawable.ic_info_24),
    WHATS_NEW_1_17_6(R.string.whats_new, R.string.whats_new_1_17_6, R.drawable.ic_info_24),
    WHATS_NEW_1_17_7(R.string.whats_new, R.string.whats_new_1_17_7, R.drawable.ic_info_24),
    WHATS_NEW_1_17_8(R.string.whats_new, R.string.whats_new_1_17_8, R.drawable.ic_info_24),
    WHATS_NEW_1_17_10(R.string.whats_new, R.string.whats_new_1_17_10, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_0_8_4(R.string.whats_new, R.string.whats_new_cursor_0_8_4, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_0_9_0(R.string.whats_new, R.string.whats_new_cursor_0_9_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_0_9_2(R.string.whats_new, R.string.whats_new_cursor_0_9_2, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_0_0(R.string.whats_new, R.string.whats_new_cursor_1_0_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_1_1(R.string.whats_new, R.string.whats_new_cursor_1_1_1, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_1_2(R.string.whats_new, R.string.whats_new_cursor_1_1_2, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_1_14(R.string.whats_new, R.string.whats_new_cursor_1_1_14, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_2_0(R.string.whats_new, R.string.whats_new_cursor_1_2_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_3_3(R.string.whats_new, R.string.whats_new_cursor_1_3_3, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_3_4(R.string.whats_new, R.string.whats_new_cursor_1_3_4, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_3_5(R.string.whats_new, R.string.whats_new_cursor_1_3_5, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_4_1(R.string.whats_new, R.string.whats_new_cursor_1_4_1, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_4_2(R.string.whats_new, R.string.whats_new_cursor_1_4_2, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_4_6(R.string.whats_new, R.string.whats_new_cursor_1_4_6, -1),
    WHATS_NEW_CURSOR_1_4_8(R.string.whats_new, R.string.whats_new_cursor_1_4_8, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_5_0(R.string.whats_new, R.string.whats_new_cursor_1_5_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_5_1(R.string.whats_new, R.string.whats_new_cursor_1_5_1, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_6_5(R.string.whats_new, R.string.whats_new_cursor_1_6_5, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_6_7(R.string.whats_new, R.string.whats_new_cursor_1_6_7, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_6_8(R.string.whats_new, R.string.whats_new_cursor_1_6_8, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_7_0(R.string.whats_new, R.string.whats_new_cursor_1_7_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_7_1(R.string.whats_new, R.string.whats_new_cursor_1_7_1, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_7_8(R.string.whats_new, R.string.whats_new_cursor_1_7_8, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_8_0(R.string.whats_new, R.string.whats_new_cursor_1_8_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_9_0(R.string.whats_new, R.string.whats_new_cursor_1_9_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_11_0(R.string.whats_new, R.string.whats_new_cursor_1_11_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_12_0(R.string.whats_new, R.string.whats_new_cursor_1_12_0, R.drawable.ic_info_24),
    WHATS_NEW_CURSOR_1_12_1(R.string.whats_new, R.string.whats_new_cursor_1_12_1, R.drawable.ic_info_24),
    /**
     * get("SETTINGS_MAIN") matches SETTINGS_MAIN_1 to _3 by prefix in this order. So _2 is shown
     * only after _1 is marked read, and _3 only after both.
     */
    SETTINGS_MAIN_1(R.string.pref_header_categories, R.string.tip_settings_main_1, R.drawable.ic_tip_24),
    SETTINGS_MAIN_2(R.string.pref_header_categories, R.string.tip_settings_main_2, R.drawable.ic_tip_24),
    SETTINGS_MAIN_3(R.string.pref_header_categories, R.string.tip_settings_main_3, R.drawable.ic_tip_24),
    SETTINGS_MENU_ACTIONS_1(R.string.pref_header_categories, R.string.tip_settings_menu_actions_1, R.drawable.ic_tip_24),
    SETTINGS_MENU_ACTIONS_2(R.string.pref_header_categories, R.string.tip_settings_menu_actions_2, R.drawable.ic_tip_24),
    SETTINGS_EDGE_LEFT_1(R.string.pref_header_categories, R.string.tip_settings_edge_left_1, R.drawable.ic_tip_24),
    SETTINGS_MISC_1(R.string.pref_header_categories, R.string.customize_pie, R.drawable.ic_tip_24),
    SETTINGS_RECENT_APPS_1(R.string.pref_header_categories, R.string.tip_settings_recent_apps_1, R.drawable.ic_tip_24),
    SETTINGS_CURSOR_1(R.string.pref_header_categories, R.string.tip_settings_cursor_1, R.drawable.ic_tip_24),
    SETTINGS_CURSOR_2(R.string.pref_header_categories, R.string.tip_settings_cursor_2, R.drawable.ic_tip_24),
    ;

    public static final String MAIN_SCREEN = "SETTINGS_MAIN";
    /**
     * These constants are used as prefixes joined to a version string. Every WHATS_NEW_CURSOR_
     * name also starts with WHATS_NEW_, so prefix tests on WHATS_NEW_SUFFIX match both groups.
     */
    public static final String WHATS_NEW_SUFFIX = "WHATS_NEW_";
    public static final String WHATS_NEW_CURSOR_SUFFIX = "WHATS_NEW_CURSOR_";
    /**
     * titleResId and summaryResId are string resources, and icon is a drawable resource or -1.
     */
    public final int titleResId, summaryResId, icon;
    public final Intent intent;

    SettingsTips(int titleResId, int summaryResId, int icon) {
        this.titleResId = titleResId;
        this.summaryResId = summaryResId;
        this.icon = icon;
        this.intent = null;
    }

    SettingsTips(int titleResId, int summaryResId, int icon, Intent intent) {
        this.titleResId = titleResId;
        this.summaryResId = summaryResId;
        this.icon = icon;
        this.intent = intent;
    }

    /**
     * Returns the first unread tip for the given screen, or null when every matching tip has been
     * read. prefs.getBoolean defaults to true, so a tip never written counts as unread.
     */
    public static SettingsTips get(Context context, String screen) {
        SharedPreferences prefs = PreferencesUtil.getPrefs(context);

        // Only the main screen tries the what's-new note for the installed version first; other
        // screens go straight to the prefix search.
        if (screen.equals(MAIN_SCREEN)) {
            // The value is not used; reading it makes sure AppUtil is initialized
            int iconSize = AppUtil.iconSizePx;

            String appVersion = "";
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) { }
            // The dots are turned into underscores to build the constant name. For example,
            // versionName "1.17.10" becomes "1_17_10", so the main flavor looks for
            // WHATS_NEW_1_17_10 and the cursor flavor for WHATS_NEW_CURSOR_1_17_10.
            String versionIdentifier = appVersion.replaceAll("\\.", "_");

            // The "what's new" tip of the installed version comes first
            String prefix = UbikiTouchUtil.FLAVOR_CURSOR
                    ? WHATS_NEW_CURSOR_SUFFIX
                    : WHATS_NEW_SUFFIX;
            for (SettingsTips item : values()) {
                // The version's note is returned only while it is unread. Once it is marked read,
                // the main screen falls through to its SETTINGS_MAIN tips.
                if (item.toString().equals(prefix + versionIdentifier) && prefs.getBoolean(item.toString(), true)) {
                    return item;
                }
            }
        }

        // For the main screen, what's-new constants never start with "SETTINGS_MAIN", so this pass
        // only yields the SETTINGS_MAIN tips.
        for (SettingsTips item : values()) {
            if (item.toString().startsWith(screen) && prefs.getBoolean(item.toString(), true)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Only SETTINGS_MAIN_1 is marked read, so the next main-screen get moves on to
     * SETTINGS_MAIN_2.
     */
    public static void markAsReadObviousTips(Context context) {
        PreferencesUtil.getEditor(context).putBoolean(SETTINGS_MAIN_1.toString(), false).apply();
    }

    /**
     * Sets every constant back to unread, plus two extra keys that are not enum constants. Each
     * put is followed by its own apply.
     */
    public static void markAllAsUnread(Context context) {
        SharedPreferences.Editor editor = PreferencesUtil.getEditor(context);
        for (SettingsTips item : values()) {
            editor.putBoolean(item.toString(), true).apply();
        }
        editor.putBoolean("HOW_TO_USE_THE_CURSOR_PREF", true).apply();
        editor.putBoolean("FAQ_AUTO_CURSOR_PREF", true).apply();
    }

    /**
     * Does something only on the cursor flavor, where it hides SETTINGS_EDGE_LEFT_1. On the other
     * flavor it writes nothing.
     */
    public static void markAsReadFlavor(Context context) {
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            PreferencesUtil.getEditor(context).putBoolean(SETTINGS_EDGE_LEFT_1.toString(), false).apply();
        }
    }

    /**
     * Because cursor constants also start with WHATS_NEW_, this marks the what's-new notes of both
     * flavors as read.
     */
    public static void markAsReadWhatsNew(Context context) {
        SharedPreferences.Editor editor = PreferencesUtil.getEditor(context);
        for (SettingsTips item : values()) {
            if (item.toString().startsWith(WHATS_NEW_SUFFIX)) {
                editor.putBoolean(item.toString(), false).apply();
            }
        }
    }
}
