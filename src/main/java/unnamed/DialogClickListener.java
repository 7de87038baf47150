/*
 * Handles dialog button clicks, choosing the work by kind and casting target to the type that kind
 * expects. Kind 0 records when accessibility permission was requested, opens the accessibility
 * settings and dismisses the dialog. Kind 1 closes a JSON files dialog. Kinds 3 to 5 apply an edge
 * preset, each in the same order: write or reset preferences, then start AccessibleService with an
 * action naming the preset, then refresh the trigger menu of the hosting ActivitySettingsMain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values other than 0, 1, 3, 4 and 5 match no case, so a click
     * does nothing.
     */
    public final int kind;
    /**
     * Cast according to kind: an Activity for 0, a JsonFilesDialog for 1, and a FragmentHolder for
     * 3 to 5. Any other type makes the click throw ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is never read, so every button of the dialog behaves the same for a given kind.
        switch (kind) {
            case 0:
                // The current time in milliseconds is stored under this key before the settings
                // screen opens.
                PreferencesUtil.writePreference(null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", System.currentTimeMillis(), false);
                Activity activity = (Activity) target;
                AccessibilityUtils.openAccessibilitySettings(activity);
                dialog.dismiss();
                return;
            case 1:
                JsonFilesDialog jsonFilesDialog = (JsonFilesDialog) target;
                // Dismisses the AlertDialog held by the target rather than the dialog passed to
                // onClick.
                jsonFilesDialog.getAlertDialog().dismiss();
                return;
            case 3:
                SettingsFragment sf = ((FragmentHolder) target).fragment;
                // Unlike cases 4 and 5, case 3 writes no per-index values itself. initDefaults
                // takes getContext(), which is null once the fragment is detached, while the
                // service is started from the separate context field.
                SettingsFragment.initDefaults(sf.getContext());
                Context ctx4 = sf.context;
                // The service is started only after the preference work, so it reads the preset's
                // values.
                Intent intent4 = new Intent(ctx4, AccessibleService.class)
                        .setAction("EDGE_PRESET_CURVE_LEFT_RIGHT_PREFS");
                AppUtil.startServiceWrapper(ctx4, intent4);
                ((ActivitySettingsMain) sf.requireActivity()).refreshTriggerMenu();
                return;
            case 4:
                SettingsFragment sf5 = ((FragmentHolder) target).fragment;
                Context ctx5 = sf5.getContext();
                // The three reset and default calls run before the editor is obtained. The puts
                // below are therefore applied after them and take precedence for the same keys.
                PreferencesUtil.resetTriggers(ctx5);
                PreferencesUtil.setupDefaults(ctx5);
                SettingsFragment.initDefaults(ctx5);
                SharedPreferences.Editor editor5 = PreferencesUtil.getEditor(ctx5);
                // The third argument is a per-trigger index. These writes set index 2 only, while
                // the loops below cover indices 0 to 2 or 0 to 1.
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.EDGE_SWITCH, 2, Boolean.TRUE, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.ORIGIN_POINT, 2, 1, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.EDGE_HEIGHT_RATIO, 2, 100, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.EDGE_POSITION, 2, 0, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.CHOOSE_UI, 2, 2, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, 2, 70, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, 2, 7, false);
                // ICON_SIZE becomes 18 for each of indices 0, 1 and 2.
                for (int i5 = 0; i5 < 3; i5++)
                    PreferencesUtil.putIndexedSetting(editor5, AppSettings.ICON_SIZE, i5, 18, false);
                PreferencesUtil.applyAnimationPreset(0, 2, editor5, 2);
                PreferencesUtil.applyAnimationPreset(1, 2, editor5, 2);
                PreferencesUtil.applyAnimationPreset(2, 0, editor5, 2);
                // Indices 0 and 1 share these four values. Index 2 is set after the loop with
                // SIZE_CONFIGURATION_PRESET 0 instead of 1.
                for (int i = 0; i < 2; i++) {
                    PreferencesUtil.putIndexedSetting(editor5, AppSettings.SIZE_CONFIGURATION_PRESET, i, 1, false);
                    PreferencesUtil.putIndexedSetting(editor5, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, i, 25, false);
                    PreferencesUtil.putIndexedSetting(editor5, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, i, 7, false);
                    PreferencesUtil.putIndexedSetting(editor5, AppSettings.ANIMATION_FOLLOW_TOUCH, i, Boolean.FALSE, false);
                }
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.SIZE_CONFIGURATION_PRESET, 2, 0, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.EDGE_HEIGHT_RATIO, 2, 100, false);
                PreferencesUtil.putIndexedSetting(editor5, AppSettings.ANIMATION_FOLLOW_TOUCH, 2, Boolean.FALSE, false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. Calling it before starting the service lets the service see the new
                // values within the same process.
                editor5.apply();
                Context ctx5b = sf5.context;
                Intent intent5 = new Intent(ctx5b, AccessibleService.class)
                        .setAction("EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS");
                AppUtil.startServiceWrapper(ctx5b, intent5);
                ((ActivitySettingsMain) sf5.requireActivity()).refreshTriggerMenu();
                return;
            case 5:
                SettingsFragment sf6 = ((FragmentHolder) target).fragment;
                Context ctx6 = sf6.getContext();
                PreferencesUtil.resetTriggers(ctx6);
                PreferencesUtil.setupDefaults(ctx6);
                SharedPreferences.Editor editor6 = PreferencesUtil.getEditor(ctx6);
                // Read once before the loop. Every index then gets this resource value as
                // ICON_SIZE instead of a reset default.
                int defaultItemSize = ctx6.getResources().getInteger(IntegerIds.item_size);
                // For indices 0 to 2, each setting is reset, CHOOSE_UI is forced to 0 and
                // ICON_SIZE is set to the resource size.
                for (int i6 = 0; i6 < 3; i6++) {
                    PreferencesUtil.resetSetting(editor6, AppSettings.EDGE_SWIPE_ACTION_DISTANCE, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.EDGE_THICKNESS, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.EDGE_HEIGHT_RATIO, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.EDGE_POSITION, i6);
                    PreferencesUtil.putIndexedSetting(editor6, AppSettings.CHOOSE_UI, i6, 0, false);
                    PreferencesUtil.resetSetting(editor6, AppSettings.PIE_INNER_RADIUS, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.PIE_OUTER_RADIUS, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.PIE_ANIMATION_PERIOD, i6);
                    PreferencesUtil.putIndexedSetting(editor6, AppSettings.ICON_SIZE, i6, defaultItemSize, false);
                    PreferencesUtil.resetSetting(editor6, AppSettings.SIZE_CONFIGURATION_PRESET, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.USE_SPRING, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.ANIMATION_CONFIGURATION_PRESET, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.RELEASE_TENSION, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.RELEASE_FRICTION, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.DRAG_TENSION, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.DRAG_FRICTION, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.ORIGIN_POINT, i6);
                    PreferencesUtil.resetSetting(editor6, AppSettings.ANIMATION_FOLLOW_TOUCH, i6);
                }
                // After the loop, indices 0 and 1 are switched on and index 2 is switched off.
                PreferencesUtil.putIndexedSetting(editor6, AppSettings.EDGE_SWITCH, 0, Boolean.TRUE, false);
                PreferencesUtil.putIndexedSetting(editor6, AppSettings.EDGE_SWITCH, 1, Boolean.TRUE, false);
                PreferencesUtil.putIndexedSetting(editor6, AppSettings.EDGE_SWITCH, 2, Boolean.FALSE, false);
                editor6.apply();
                Context ctx6b = sf6.context;
                Intent intent6 = new Intent(ctx6b, AccessibleService.class)
                        .setAction("EDGE_PRESET_PIE_LEFT_RIGHT_PREFS");
                AppUtil.startServiceWrapper(ctx6b, intent6);
                ((ActivitySettingsMain) sf6.requireActivity()).refreshTriggerMenu();
                return;
        }
    }
}
