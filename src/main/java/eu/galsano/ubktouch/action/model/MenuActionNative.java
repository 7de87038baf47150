package eu.galsano.ubktouch.action.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.concurrent.CompletableFuture;

import unnamed.PermissionSnapshot;
import unnamed.AppUtil;
import unnamed.DrawableResources;
import unnamed.ItemInfo;
import unnamed.MenuItem2;
import unnamed.PieActionItem;
import unnamed.PreferencesUtil;
import unnamed.StringResources;
import unnamed.UbkUtil;

/**
 * The app's own actions. Each one that the accessibility service carries out names the service
 * action it sends; the toggles are run here, and the menu handles the cursor, recent apps,
 * reachability and sliders itself before it calls {@link #action}.
 */
public enum MenuActionNative implements PieActionItem, ItemInfo {
    NONE(-1, StringResources.none, R.drawable.ic_action_none, null),
    FAKE(-1, StringResources.none, R.drawable.ic_action_none, null),
    NO_RESULT(-1, R.string.action_no_result, DrawableResources.ic_no_results_24, null),
    BACK(1, StringResources.action_type_back, DrawableResources.ic_sysbar_back_white_24dp, "BACK"),
    HOME(1, StringResources.home, DrawableResources.ic_sysbar_home_white_24dp, "HOME"),
    RECENT_APPS(1, StringResources.recent_apps, DrawableResources.ic_sysbar_recent_white_24dp, "EXEC_RECENTS"),
    PREVIOUS_APP(1, StringResources.previous_app, DrawableResources.ic_quick_back_white_24dp, "ALT_TAB"),
    OPEN_NOTIFICATIONS(1, StringResources.open_notifications, DrawableResources.ic_baseline_notifications_active_24, "EXEC_OPEN_NOTIFICATIONS"),
    QUICK_SETTINGS(1, StringResources.open_quick_settings, DrawableResources.ic_settings_white_24dp, "ACTION_QUICK_SETTINGS"),
    POWER_DIALOG(1, StringResources.power_off_dialog, DrawableResources.ic_power_settings_new_white_24dp, "ACTION_SHUTDOWN_DIALOG"),
    LOCK_SCREEN(1, StringResources.lock_screen, DrawableResources.ic_lock_36dp, "ACTION_LOCK_SCREEN"),
    TURN_OFF_SCREEN(1, StringResources.turn_off_screen, DrawableResources.ic_phone_turn_off_white_24dp, "ACTION_TURN_OFF_SCREEN"),
    SCREENSHOT(1, StringResources.action_type_screenshot, DrawableResources.ic_baseline_screenshot_white_24dp, "ACTION_TAKE_SCREENSHOT"),
    SPLIT_SCREEN(1, StringResources.action_type_split_screen, DrawableResources.ic_view_agenda_white_24dp, "ACTION_TOGGLE_SPLIT_SCREEN"),
    KEYBOARD_OPTION(1, StringResources.keyboard_options, DrawableResources.ic_keyboard_white_24dp, "ACTION_SHOW_INPUT_METHOD_PICKER"),
    CLIPBOARD_COPY(1, StringResources.clipboard_copy, DrawableResources.ic_content_copy_white_24dp, "CLIPBOARD_COPY"),
    CLIPBOARD_CUT(1, StringResources.clipboard_cut, DrawableResources.baseline_content_cut_24, "CLIPBOARD_CUT"),
    CLIPBOARD_PASTE(1, StringResources.clipboard_paste, DrawableResources.ic_content_paste_white_24dp, "CLIPBOARD_PASTE"),
    CLIPBOARD_SELECT_ALL(1, StringResources.clipboard_select_all, DrawableResources.baseline_select_all_24, "CLIPBOARD_SELECT_ALL"),
    SCROLL_FORWARD(1, StringResources.scroll_forward, DrawableResources.ic_baseline_arrow_downward_24, "SCROLL_FORWARD"),
    SCROLL_BACKWARD(1, StringResources.scroll_backward, DrawableResources.ic_baseline_arrow_upward_24, "SCROLL_BACKWARD"),
    REMOTE_CURSOR(4, StringResources.cursor, DrawableResources.ic_mouse_white_24dp, null),
    REACHABILITY_WINDOW(1, StringResources.reachability_window, DrawableResources.outline_mobile_arrow_down_36, null),
    RECENT_APPS_(1, StringResources.recent_apps_native, DrawableResources.ic_apps_white_24dp, null),
    RECENT_APPS_ROOT(1, StringResources.recent_apps_root, DrawableResources.ic_apps_white_24dp, null, MenuActionPermission.ROOT_PERMISSION),
    RECENT_APPS_SHIZUKU(1, StringResources.recent_apps_shizuku, DrawableResources.ic_apps_white_24dp, null, MenuActionPermission.SHIZUKU_PERMISSION),
    TOGGLE_SCREEN_ROTATION(2, StringResources.toggle_screen_autorotate, DrawableResources.ic_screen_rotation_white_24dp, null, MenuActionPermission.ROOT_PERMISSION_OR_SYSTEM_WRITE_PERMISSION),
    TOGGLE_AUTO_BRIGHTNESS(2, StringResources.toggle_brightness_mode, DrawableResources.ic_brightness_auto_white_24dp, null, MenuActionPermission.ROOT_PERMISSION_OR_SYSTEM_WRITE_PERMISSION),
    GPS_TOGGLE(2, StringResources.toggle_gps, DrawableResources.ic_gps_fixed_white_24dp, null),
    WIFI_TOGGLE(2, StringResources.toggle_wifi, DrawableResources.ic_wifi_white_24dp, null),
    BLUETOOTH_TOGGLE(2, StringResources.toggle_bluetooth, DrawableResources.ic_bluetooth_white_24dp, null),
    SOUND_TOGGLE(2, StringResources.toggle_sound, DrawableResources.ic_volume_up_white_24dp, null, MenuActionPermission.NOTIFICATION_ACCESS_PERMISSION),
    SOUND_TOGGLE_VIBRATE(2, StringResources.toggle_sound_vibrate, DrawableResources.ic_mobile_vibrate_24dp_white, null, MenuActionPermission.NOTIFICATION_ACCESS_PERMISSION),
    ADJUST_MEDIA_VOLUME_WITH_SLIDER(3, StringResources.adjust_media_volume_with_slider, DrawableResources.ic_baseline_music_note_24, null),
    ADJUST_RINGTONE_VOLUME_WITH_SLIDER(3, StringResources.adjust_ringtone_volume_with_slider, DrawableResources.ic_baseline_ring_volume_24, null),
    ADJUST_ALARM_VOLUME_WITH_SLIDER(3, StringResources.adjust_alarm_volume_with_slider, DrawableResources.ic_baseline_alarm_24, null),
    ADJUST_SYSTEM_VOLUME_WITH_SLIDER(3, StringResources.adjust_system_volume_with_slider, DrawableResources.ic_volume_up_36dp, null),
    ADJUST_NOTIFICATION_VOLUME_WITH_SLIDER(3, StringResources.adjust_notification_volume_with_slider, DrawableResources.ic_baseline_notifications_none_36dp, null),
    ADJUST_BRIGHTNESS_WITH_SLIDER(3, StringResources.adjust_brightness_with_slider, DrawableResources.ic_brightness_6_white_24dp, null),
    CUSTOM_1(0, StringResources.action_type_custom, R.drawable.ic_action_custom, "CUSTOM"),
    RECORD_1(0, StringResources.record_action_1, DrawableResources.ic_fiber_manual_record_36dp, "RECORD"),
    CUSTOM_TUTO_1(-1, StringResources.action_type_custom, R.drawable.ic_action_custom, "CUSTOM_TUTO"),
    RECORD_TUTO_1(-1, StringResources.record_action_1, DrawableResources.ic_fiber_manual_record_36dp, "RECORD_TUTO"),
    EMPTY(-2, StringResources.none, R.drawable.ic_action_none, null),
    ADD_APP(-2, StringResources.add_application, DrawableResources.ic_add_circle_outline_24dp, null),
    TEMPORARY_DISABLE_TRIGGERS(1, R.string.action_temporary_disable_triggers, DrawableResources.ic_pause_white_24dp, "TEMPORARY_DISABLE_TRIGGERS"),
    TOGGLE_NAVBAR(2, StringResources.toggle_navigation_bar, DrawableResources.ic_navbar_white_36dp, "ACTION_TOGGLE_NAVIGATION_BAR"),
    CHOOSE_MEDIA_PLAYER(-3, StringResources.music_player_application, DrawableResources.ic_play_circle_filled_48dp, null),
    AUTO_CURSOR(-4, StringResources.auto_cursor, DrawableResources.ic_auto_click_white_36dp, null),
    NEW_BROADCAST(-5, R.string.broadcast_dialog_title_new, DrawableResources.ic_broadcast_24dp, null),
    LEGACY_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null),
    SHIZUKU_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null),
    ROOT_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null),
    ACCESSIBILITY_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null),
    NOTIFICATION_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null),
    RING_LINKED_ONLY(-1, StringResources.none, R.drawable.ic_action_none, null);

    /**
     * Tab of the choose-action screen: 0 custom, 1 actions, 2 toggles, 3 media, 4 cursor. Below 0
     * no tab lists it by type: -2 a placeholder, -3 the media-player choice, -4 the cursor settings,
     * -5 a new broadcast.
     */
    public final int type;
    public final int label;
    public final int resourceId;
    /** The service action this sends, after "eu.galsano.accessibilityservice.action.", or null. */
    public final String serviceAction;
    public final MenuActionPermission permission;

    MenuActionNative(int type, int label, int resourceId, String serviceAction) {
        this(type, label, resourceId, serviceAction, serviceAction == null ? MenuActionPermission.NO_PERMISSION : MenuActionPermission.ACCESSIBLE_PERMISSION);
    }

    MenuActionNative(int type, int label, int resourceId, String serviceAction, MenuActionPermission permission) {
        this.type = type;
        this.label = label;
        this.resourceId = resourceId;
        this.serviceAction = serviceAction;
        this.permission = permission;
    }

    /** The icon of an action that has none of its own. */
    public static Drawable getIcon(Context context) {
        return context.getDrawable(NONE.resourceId);
    }

    public static MenuItem2 createWithIcon(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int iconSize, Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize);
        }
        return new MenuItem2(context, position, parent, resId, allPref, icon, true, "");
    }

    @Override
    public int getIcon() {
        return resourceId;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public int getLabel() {
        return label;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isCustomizableIcon() {
        return true;
    }

    @Override
    public int getMinVersionCode() {
        return -1;
    }

    @Override
    public int getMaxVersionCode() {
        return -1;
    }

    @Override
    public boolean unlocked() {
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isShizuku() {
        return permission == MenuActionPermission.SHIZUKU_PERMISSION;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public CompletableFuture resolveAsync(Context context, int position, ItemInfo parent, int size, AllPref pref, int icon) {
        return getMenuItemCompletable(context, position, parent instanceof PieActionItem ? (PieActionItem) parent : this, size, pref, icon);
    }

    @Override
    public boolean isRoot() {
        return permission == MenuActionPermission.ROOT_PERMISSION;
    }

    @Override
    public MenuActionPermission getPermission() {
        return permission;
    }

    @Override
    public void setPackage(String pkg) {
    }

    @Override
    public MenuItem2 getMenuItem(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        return new MenuItem2(context, position, parent, resId, allPref, icon);
    }

    @Override
    public CompletableFuture getMenuItemCompletable(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        return CompletableFuture.completedFuture(getMenuItem(context, position, parent, resId, allPref, icon));
    }

    @Override
    public void action(Context context, boolean unlocked, PermissionSnapshot callback) {
        if (this == NONE || this == FAKE || this == NO_RESULT || !UbkUtil.checkUnlocked(context, this, unlocked)) {
            return;
        }
        if (serviceAction != null) {
            Intent intent = new Intent(context, AccessibleService.class)
                    .setAction("eu.galsano.accessibilityservice.action." + serviceAction);
            // The pause lasts the delay chosen for this action on the choose-action screen.
            if (this == TEMPORARY_DISABLE_TRIGGERS) {
                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", PreferencesUtil.getIntSetting(AppSettings.DELAY_DISABLE_TRIGGER));
            }
            AppUtil.startServiceWrapper(context, intent);
            return;
        }
        switch (this) {
            case WIFI_TOGGLE: {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
                }
                break;
            }
            case BLUETOOTH_TOGGLE: {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    if (adapter.isEnabled()) adapter.disable(); else adapter.enable();
                }
                break;
            }
            case SOUND_TOGGLE:
            case SOUND_TOGGLE_VIBRATE: {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int quiet = this == SOUND_TOGGLE ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_VIBRATE;
                    audioManager.setRingerMode(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? quiet : AudioManager.RINGER_MODE_NORMAL);
                }
                break;
            }
            case GPS_TOGGLE:
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                break;
        }
    }
}
