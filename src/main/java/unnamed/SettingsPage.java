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
    SETTINGS_PERMISSIONS(R.xml.settings_permissions, StringResources.permissions_title, PermissionSettingsFragment::new),
    SETTINGS_OPTIONAL_PERMISSIONS(R.xml.settings_optional_permissions, StringResources.optional_permissions_title, PermissionsFragment::new),
    SETTINGS_EDGE(R.xml.settings_edge, StringResources.trigger_settings, TriggerSettingsFragment::new),
    SETTINGS_EDGE_LEFT(R.xml.settings_edge, StringResources.trigger_settings, TriggerSettingsFragment::new, 0),
    SETTINGS_EDGE_RIGHT(R.xml.settings_edge, StringResources.trigger_settings, TriggerSettingsFragment::new, 1),
    SETTINGS_EDGE_BOTTOM(R.xml.settings_edge, StringResources.trigger_settings, TriggerSettingsFragment::new, 2),
    EDGE_TRIGGER(R.xml.settings_edge_trigger, StringResources.trigger_look_title, TriggerSettingsFragment::new),
    EDGE_ACTIONS(R.xml.settings_edge_actions, StringResources.trigger_actions_title, SecondaryActionSettingsFragment::new),
    UI_CHOICE(R.xml.settings_ui_choice, R.string.page_ui_choice, TriggerSettingsFragment::new),
    PIE_LAYOUT(R.xml.settings_pie_layout, R.string.page_ui_layout, TriggerSettingsFragment::new, -1, 0, -1),
    PIE_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 0, -1),
    SETTINGS_UI_PIE_SIZE(R.xml.settings_pie_size, R.string.page_ui_size, SecondaryActionSettingsFragment::new, -1, 0, -1),
    SECOND_UI_LAYOUT(R.xml.settings_ui_layout, R.string.page_ui_layout, GestureSettingsFragment::new, -1, 1, -1),
    SECOND_UI_PRO(R.xml.settings_ui_pro, R.string.page_ui_pro, GestureSettingsFragment::new, -1, 1, -1),
    SECOND_UI_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 1, -1),
    SECOND_UI_APPEARANCE(R.xml.settings_ui_size, StringResources.appearance, GestureSettingsFragment::new, -1, 1, -1),
    THIRD_UI_LAYOUT(R.xml.settings_ui_layout, R.string.page_ui_layout, GestureSettingsFragment::new, -1, 2, -1),
    THIRD_UI_PRO(R.xml.settings_ui_pro, R.string.page_ui_pro, GestureSettingsFragment::new, -1, 2, -1),
    THIRD_UI_CONTENT(R.xml.settings_ui_content, R.string.page_ui_content, TriggerSettingsFragment::new, -1, 2, -1),
    THIRD_UI_APPEARANCE(R.xml.settings_ui_size, StringResources.appearance, GestureSettingsFragment::new, -1, 2, -1),
    SETTINGS_CURSOR(R.xml.settings_cursor, StringResources.cursor, CursorSettingsFragment::new),
    SETTINGS_CURSOR_BEHAVIOUR(R.xml.settings_cursor_behaviour, R.string.page_settings_cursor_behaviour, CursorSettingsFragment::new),
    SETTINGS_CURSOR_COLOR(R.xml.settings_cursor_color, StringResources.cursor_color_title, CursorSettingsFragment::new),
    SETTINGS_CURSOR_SIZE_APPEARANCE(R.xml.settings_cursor_size, StringResources.cursor_size_title, CursorSettingsFragment::new),
    SETTINGS_CURSOR_VIBRATION(R.xml.settings_cursor_vibration, StringResources.sound_and_vibration_cursor_title, VibrationSettingsFragment::new),
    SETTINGS_RECENT_APPS(R.xml.settings_recent_apps, StringResources.recent_apps_title, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_VIBRATION(R.xml.settings_recent_apps_vibration, StringResources.sound_and_vibration_recent_apps_title, VibrationSettingsFragment::new),
    SETTINGS_RECENT_APPS_BLACKLIST(R.xml.settings_recent_apps_blacklist, StringResources.blacklist_recent_apps_title, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_APPEARANCE(R.xml.settings_recent_apps_appearance, StringResources.appearance, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS(R.xml.settings_recent_apps_actions, StringResources.recent_apps_actions_title, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_CLASSIC(R.xml.settings_recent_apps_actions_classic, StringResources.recent_apps_actions_title, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_SHIZUKU(R.xml.settings_recent_apps_actions_shizuku, StringResources.recent_apps_actions_title, RecentAppsSettingsFragment::new),
    SETTINGS_RECENT_APPS_ACTIONS_ROOT(R.xml.settings_recent_apps_actions_root, StringResources.recent_apps_actions_title, RecentAppsSettingsFragment::new),
    SETTINGS_SLIDERS(R.xml.settings_sliders, StringResources.volume_and_brightness_sliders_title, SliderSettingsFragment::new),
    SETTINGS_CUSTOM_ACTION_1(R.xml.settings_custom_action, StringResources.custom_actions, CustomActionsFragment::new, -1, -1, 0),
    SETTINGS_CUSTOM_ACTION_2(R.xml.settings_custom_action, StringResources.custom_actions, CustomActionsFragment::new, -1, -1, 1),
    SETTINGS_CUSTOM_ACTION_3(R.xml.settings_custom_action, StringResources.custom_actions, CustomActionsFragment::new, -1, -1, 2),
    SETTINGS_CUSTOM_ACTION_ADVANCED(R.xml.settings_custom_action_advanced, StringResources.custom_actions, ActionSettingsFragment::new),
    PRO_CUSTOM_ACTION(R.xml.settings_custom_action, StringResources.custom_actions, CustomActionsFragment::new, -1, -1, 3),
    SETTINGS_MISC(R.xml.settings_misc, StringResources.misc, SettingsFragment::new),
    SETTINGS_MISC_TRIGGERS(R.xml.settings_misc_triggers, R.string.page_settings_misc_triggers, SettingsFragment::new),
    SETTINGS_MISC_KEYBOARD(R.xml.settings_misc_keyboard, StringResources.misc_keyboard_title, SettingsFragment::new),
    SETTINGS_MISC_PRESETS(R.xml.settings_misc_presets, StringResources.misc_presets_title, SettingsFragment::new),
    SETTINGS_MISC_BLACKLIST(R.xml.settings_misc_blacklist, StringResources.misc_blacklist_title, SettingsFragment::new),
    SETTINGS_MISC_BACKUP(R.xml.settings_misc_backup, StringResources.misc_backup_title, SettingsFragment::new),
    SETTINGS_MISC_VIBRATION_MENU(R.xml.settings_misc_vibration_menu, StringResources.sound_and_vibration_menu_title, VibrationSettingsFragment::new),
    SETTINGS_MISC_VIBRATION_TRIGGER(R.xml.settings_misc_vibration_trigger, StringResources.sound_and_vibration_trigger_title, VibrationSettingsFragment::new),
    SETTINGS_NAVBAR(R.xml.settings_navbar, StringResources.navigation_bar_title, NavbarSettingsFragment::new),
    SETTINGS_LOG(R.xml.settings_log, StringResources.log_title, LogPreferenceFragment::new);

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
