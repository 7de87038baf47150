/*
 * Writes preference values that set up the app's menus and its service, then starts the steps that
 * depend on them. selectUi and initUiChoice store a UI choice under the CHOOSE_UI setting and then
 * show a tutorial menu. resetMenuDefaults fills a caller-supplied SharedPreferences editor with a
 * default action layout that differs by build flavor. setServiceAction stores a flag and also
 * pushes it to AccessibleService through an intent. The class is abstract and has only static
 * members, so it is used without instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants.PreferenceKey;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;

public abstract class MenuPrefs {

    /**
     * Stores val as the UI choice under CHOOSE_UI with index -1, overwriting any earlier choice,
     * then shows the tutorial menu with argument 0.
     */
    public static void selectUi(Context context, int val) {
        PreferencesUtil.putIndexedSettingValue(context, AppSettings.CHOOSE_UI, -1, val);
        AccessibilityUtils.showTutorialMenu(context, 0);
    }

    public static void initUiChoice(Context context) {
        // The stored choice is read with -1 as the default, so -1 means nothing has been chosen
        // yet and 0 is written as the starting choice. An existing choice, say 2, is left
        // untouched. The tutorial menu with argument 1 is shown in both cases.
        if (PreferencesUtil.readIntPref(-1, AppSettings.CHOOSE_UI.getKey() + "-1") == -1)
            PreferencesUtil.putIndexedSettingValue(context, AppSettings.CHOOSE_UI, -1, 0);
        AccessibilityUtils.showTutorialMenu(context, 1);
    }

    /**
     * Every write goes through the editor the caller passes in. The DEFAULT_MENU_INITIALIZED flag
     * is set true first, in both flavors.
     */
    public static void resetMenuDefaults(SharedPreferences.Editor prefEditor) {
        PreferencesUtil.putSettingValue(prefEditor, AppSettings.DEFAULT_MENU_INITIALIZED, true, false);
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            // Disable actions
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(0, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(0, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(0, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(1, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(1, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(1, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(2, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(2, 0), MenuActionNative.NONE.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(2, 0), MenuActionNative.NONE.name(), false);
            // set default for cursor
            PreferencesUtil.putSettingValue(prefEditor, AppSettings.USE_SPRING, false, false);
        } else {
            // Groups 0 and 1 get the same layout. Slot 0 gets CUSTOM_1 with sub-menu RECORD_1,
            // slot 1 gets BACK with REMOTE_CURSOR, and slot 2 gets OPEN_NOTIFICATIONS with
            // sub-menu NONE. Actions are stored as enum name() strings, so renaming a
            // MenuActionNative constant changes what is written.
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 0), MenuActionNative.CUSTOM_1.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(0, 0), MenuActionNative.RECORD_1.name(), false);

            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 1), MenuActionNative.BACK.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(0, 1), MenuActionNative.REMOTE_CURSOR.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 2), MenuActionNative.OPEN_NOTIFICATIONS.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(0, 2), MenuActionNative.NONE.name(), false);

            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(1, 0), MenuActionNative.CUSTOM_1.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(1, 0), MenuActionNative.RECORD_1.name(), false);

            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(1, 1), MenuActionNative.BACK.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(1, 1), MenuActionNative.REMOTE_CURSOR.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(1, 2), MenuActionNative.OPEN_NOTIFICATIONS.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(1, 2), MenuActionNative.NONE.name(), false);

            // Group 2 differs: it puts BACK, HOME and RECENT_APPS in slots 0 to 2, with
            // REMOTE_CURSOR only as the sub-menu action of slot 1.
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(2, 0), MenuActionNative.BACK.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(2, 0), MenuActionNative.NONE.name(), false);

            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(2, 1), MenuActionNative.HOME.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(2, 1), MenuActionNative.REMOTE_CURSOR.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.MENU_IDENTIFIER.getPrefKey(2, 2), MenuActionNative.RECENT_APPS.name(), false);
            PreferencesUtil.writePreference(prefEditor, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(2, 2), MenuActionNative.NONE.name(), false);
        }
    }

    /**
     * The value is first saved under key. It is then sent to AccessibleService as an intent whose
     * action is key and whose boolean extra holds val, so the service gets the change in the same
     * call. The final call asks for the accessibility service with all three flags false.
     */
    public static void setServiceAction(Context context, String key, boolean val) {
        PreferencesUtil.putPreference(context, key, val);
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", val).setAction(key));
        AccessibilityUtils.startAccessibleService(context, false, false, false);
    }
}
