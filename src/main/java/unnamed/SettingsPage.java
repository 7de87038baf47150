package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.function.Supplier;

import eu.galsano.ubktouch.R;

/**
 * The pages of the settings hub. Each page is a preference screen (resId) shown by a TipsFragment;
 * uiId and actionId tell apart the pages of one menu style or custom action, and triggerId is set
 * on the constant before a per-edge page is created. -1 stands for "none" in all three.
 */
public enum SettingsPage {
    SETTINGS_MAIN(R.xml.settings_main, R.string.page_settings_main, EdgesSettingsFragment::new),
    SETTINGS_PERMISSIONS(R.xml.settings_permissions, R.string.page_settings_permissions, PermissionSettingsFragment::new),
    SETTINGS_OPTIONAL_PERMISSIONS(R.xml.settings_optional_permissions, R.string.page_settings_optional_permissions, PermissionsFragment::new),
    SETTINGS_EDGE(R.xml.settings_edge, R.string.page_settings_edge, TriggerSettingsFragment::new),
    SETTINGS_EDGE_LEFT(R.xml.settings_edge, R.string.page_settings_edge, TriggerSettingsFragment::new, 0),
    SETTINGS_EDGE_RIGHT(R.xml.settings_edge, R.string.page_settings_edge, TriggerSettingsFragment::new, 1),
    SETTINGS_EDGE_BOTTOM(R.xml.settings_edge, R.string.page_settings_edge, TriggerSettingsFragment::new, 2),
    EDGE_TRIGGER(R.xml.settings_edge_trigger, R.string.page_edge_trigger, TriggerSettingsFragment::new),
    EDGE_ACTIONS(R.xml.settings_edge_actions, R.string.page_edge_actions, SecondaryActionSettingsFragment::new),
    UI_CHOICE(R.xml.settings_ui_choice, R.string.page_ui_choice, TriggerSettingsFragment::new),
    PIE_LAYOUT(R.xml.settings_pie_layout, R.string.page_ui_layout, TriggerSettingsFragment::new, -1, 0, -1),
    PIE_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 0, -1),
    SETTINGS_UI_PIE_SIZE(R.xml.settings_pie_size, R.string.page_ui_size, SecondaryActionSettingsFragment::new, -1, 0, -1),
    SECOND_UI_LAYOUT(R.xml.settings_ui_layout, R.string.page_ui_layout, GestureSettingsFragment::new, -1, 1, -1),
    SECOND_UI_PRO(R.xml.settings_ui_pro, R.string.page_ui_pro, GestureSettingsFragment::new, -1, 1, -1),
    SECOND_UI_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 1, -1),
    SECOND_UI_APPEARANCE(R.xml.settings_ui_size, R.string.page_ui_appearance, GestureSettingsFragment::new, -1, 1, -1),
    THIRD_UI_LAYOUT(R.xml.settings_ui_layout, R.string.page_ui_layout, GestureSettingsFragment::new, -1, 2, -1),
    THIRD_UI_PRO(R.xml.settings_ui_pro, R.string.page_ui_pro, GestureSettingsFragment::new, -1, 2, -1),
    THIRD_UI_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 2, -1),
    THIRD_UI_APPEARANCE(R.xml.settings_ui_size, R.string.page_ui_appearance, GestureSettingsFragment::new, -1, 2, -1),
    SETTINGS_CURSOR(R.xml.settings_cursor, R.string.page_settings_cursor, CursorSettingsFragment::new),
    SETTINGS_CURSOR_BEHAVIOUR(R.xml.settings_cursor_behaviour, R.string.page_settings_cursor_behaviour, CursorSettingsFragment::new),
    SETTINGS_CURSOR_COLOR(R.xml.settings_cursor_color, R.string.page_settings_cursor_color, CursorSettingsFragment::new),
    SETTINGS_CURSOR_SIZE_APPEARANCE(R.xml.settings_cursor_size, R.string.page_settings_cursor_size, CursorSettingsFragment::new),
    SETTINGS_CURSOR_VIBRATION(R.xml.settings_cursor_vibration, R.string.page_vibration, VibrationSettingsFragment::new),
    SETTINGS_RECENT_APPS(R.xml.settings_recent_apps, R.string.page_settings_recent_apps, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_VIBRATION(R.xml.settings_recent_apps_vibration, R.string.page_vibration, VibrationSettingsFragment::new),
    SETTINGS_RECENT_APPS_BLACKLIST(R.xml.settings_recent_apps_blacklist, R.string.page_blacklist, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_APPEARANCE(R.xml.settings_recent_apps_appearance, R.string.page_ui_appearance, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS(R.xml.settings_recent_apps_actions, R.string.page_recent_apps_actions, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_CLASSIC(R.xml.settings_recent_apps_actions_classic, R.string.page_recent_apps_actions, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_SHIZUKU(R.xml.settings_recent_apps_actions_shizuku, R.string.page_recent_apps_actions, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_ROOT(R.xml.settings_recent_apps_actions_root, R.string.page_recent_apps_actions, RecentAppsSettingsFragment::new),
    SETTINGS_SLIDERS(R.xml.settings_sliders, R.string.page_settings_sliders, SliderSettingsFragment::new),
    SETTINGS_CUSTOM_ACTION_1(R.xml.settings_custom_action, R.string.page_custom_action, CustomActionsFragment::new, -1, -1, 0),
    SETTINGS_CUSTOM_ACTION_2(R.xml.settings_custom_action, R.string.page_custom_action, CustomActionsFragment::new, -1, -1, 1),
    SETTINGS_CUSTOM_ACTION_3(R.xml.settings_custom_action, R.string.page_custom_action, CustomActionsFragment::new, -1, -1, 2),
    SETTINGS_CUSTOM_ACTION_ADVANCED(R.xml.settings_custom_action_advanced, R.string.page_custom_action, ActionSettingsFragment::new),
    PRO_CUSTOM_ACTION(R.xml.settings_custom_action, R.string.page_custom_action, CustomActionsFragment::new, -1, -1, 3),
    SETTINGS_MISC(R.xml.settings_misc, R.string.page_settings_misc, SettingsFragment::new),
    SETTINGS_MISC_TRIGGERS(R.xml.settings_misc_triggers, R.string.page_settings_misc_triggers, SettingsFragment::new),
    SETTINGS_MISC_KEYBOARD(R.xml.settings_misc_keyboard, R.string.page_settings_misc_keyboard, SettingsFragment::new),
    SETTINGS_MISC_PRESETS(R.xml.settings_misc_presets, R.string.page_settings_misc_presets, SettingsFragment::new),
    SETTINGS_MISC_BLACKLIST(R.xml.settings_misc_blacklist, R.string.page_blacklist, SettingsFragment::new),
    SETTINGS_MISC_BACKUP(R.xml.settings_misc_backup, R.string.page_settings_misc_backup, SettingsFragment::new),
    SETTINGS_MISC_VIBRATION_MENU(R.xml.settings_misc_vibration_menu, R.string.page_vibration, VibrationSettingsFragment::new),
    SETTINGS_MISC_VIBRATION_TRIGGER(R.xml.settings_misc_vibration_trigger, R.string.page_vibration, VibrationSettingsFragment::new),
    SETTINGS_NAVBAR(R.xml.settings_navbar, R.string.page_settings_navbar, NavbarSettingsFragment::new),
    SETTINGS_LOG(R.xml.settings_log, R.string.page_settings_log, LogPreferenceFragment::new);

    public final int resId;
    public int triggerId;
    public final int uiId;
    public final int actionId;
    public final int titleRes;
    public final Supplier<? extends TipsFragment> factory;
    /** The context of the last createFragment call. */
    public Context context;
    /** The drawer entry that opens this page (0: none). */
    public int menuItemId;

    static {
        SETTINGS_MAIN.menuItemId = ViewIds4.navigation_settings_home;
        SETTINGS_PERMISSIONS.menuItemId = ViewIds4.navigation_settings_permissions;
        SETTINGS_OPTIONAL_PERMISSIONS.menuItemId = ViewIds4.navigation_settings_permissions_optional;
        SETTINGS_EDGE.menuItemId = ViewIds4.navigation_settings_edge;
        EDGE_TRIGGER.menuItemId = ViewIds4.navigation_settings_edge_trigger_appearance;
        PIE_LAYOUT.menuItemId = ViewIds4.navigation_settings_menu;
        SECOND_UI_LAYOUT.menuItemId = ViewIds4.navigation_settings_menu;
        THIRD_UI_LAYOUT.menuItemId = ViewIds4.navigation_settings_menu;
        SETTINGS_CURSOR.menuItemId = ViewIds4.navigation_settings_cursor;
        SETTINGS_RECENT_APPS.menuItemId = ViewIds4.navigation_settings_recent_apps;
        SETTINGS_SLIDERS.menuItemId = ViewIds4.navigation_settings_sliders;
        SETTINGS_CUSTOM_ACTION_1.menuItemId = ViewIds4.navigation_settings_custom_actions_1;
        SETTINGS_CUSTOM_ACTION_2.menuItemId = ViewIds4.navigation_settings_custom_actions_2;
        SETTINGS_CUSTOM_ACTION_3.menuItemId = ViewIds4.navigation_settings_custom_actions_3;
        SETTINGS_CUSTOM_ACTION_ADVANCED.menuItemId = ViewIds4.navigation_settings_custom_actions_advanced;
        SETTINGS_MISC.menuItemId = ViewIds4.navigation_settings_misc;
        SETTINGS_NAVBAR.menuItemId = ViewIds4.navigation_settings_navbar;
    }

    SettingsPage(int resId, int titleRes, Supplier<? extends TipsFragment> factory) {
        this(resId, titleRes, factory, -1, -1, -1);
    }

    SettingsPage(int resId, int titleRes, Supplier<? extends TipsFragment> factory, int triggerId) {
        this(resId, titleRes, factory, triggerId, -1, -1);
    }

    SettingsPage(int resId, int titleRes, Supplier<? extends TipsFragment> factory, int triggerId, int uiId, int actionId) {
        this.resId = resId;
        this.titleRes = titleRes;
        this.factory = factory;
        this.triggerId = triggerId;
        this.uiId = uiId;
        this.actionId = actionId;
    }

    /**
     * The page that a fragment shows, or null. triggerId is compared with the value last set on
     * the constant, so another edge's page of the same kind does not match.
     */
    public static SettingsPage fromValues(int resId, int triggerId, int uiId, int actionId) {
        for (SettingsPage page : values()) {
            if (page.resId == resId && page.triggerId == triggerId && page.uiId == uiId
                    && page.actionId == actionId) {
                return page;
            }
        }
        return null;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    /**
     * A new fragment for this page, with the arguments that TipsFragment reads.
     */
    public TipsFragment createFragment(Context context) {
        this.context = context;
        Bundle args = new Bundle();
        args.putInt("PREFERENCES_RES_ID", resId);
        args.putString("PREFERENCES_ROOT_KEY", null);
        args.putString("PREFERENCES_NAME", name());
        args.putInt("PREFERENCES_ID_TRIGGER", triggerId);
        args.putInt("PREFERENCES_ID_UI", uiId);
        args.putInt("PREFERENCES_ID_ACTION", actionId);
        TipsFragment fragment = factory.get();
        fragment.title = getTitle(context);
        fragment.setArguments(args);
        return fragment;
    }
}
