/*
 * Copies one trigger's stored preferences onto other triggers picked in a settings screen, and
 * separately keeps a growable pair of arrays of state sets and shapes. onClick reads which setting
 * groups are ticked (edge height, click, menu items and angles, menu look, edge swipe) and, for
 * each ticked target box, copies those groups from the trigger at triggerIndex to the trigger
 * number in the box's tag, then starts AccessibleService with a reload action for that target.
 * Each group opens its own preferences editor and applies it before the next group runs.
 * addTrigger appends to the arrays prepared by initArrays, and createCallback wraps this object in
 * a ShapeStateList once an entry exists. The Object-typed fields are cast to different types
 * depending on which of these paths reads them.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.StateSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.PreferenceConstants.PreferenceKey;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class TriggerCheckCallback implements ActionCallback {
    /**
     * Cast to EdgeTriggerPrefsFragment by onClick; its context is used for every toast,
     * preferences editor and service start there.
     */
    public Object holder;

    /**
     * Cast by onClick to an ArrayList of CheckBox; each box's tag must be an Integer holding the
     * target trigger number, since it is unboxed with an int cast.
     */
    public Object triggerBoxes;

    /**
     * Read by onClick as the CheckBox selecting the menu look group: UI mode, colors, sizes and
     * glow.
     */
    public Object menuCheck;

    /**
     * Read by onClick as the CheckBox selecting the edge swipe group: origin point, secondary
     * action and swipe distance.
     */
    public Object edgeCheck;

    /**
     * Read by onClick as the CheckBox selecting the menu items and angles group; initArrays and
     * addTrigger instead keep a Shape array here, slot-aligned with edgeHeightCheck.
     */
    public Object angleCheck;

    /**
     * Read by onClick as the CheckBox selecting the edge size and look group; initArrays and
     * addTrigger instead keep an int[][] here whose rows are the state arrays passed to
     * addTrigger.
     */
    public Object edgeHeightCheck;

    /**
     * Read by onClick as the CheckBox selecting the click actions group; initArrays seeds it with
     * a new Shape and addTrigger replaces it with the first added shape or any shape added with an
     * empty state array.
     */
    public Object clickCheck;

    /**
     * In onClick, the trigger whose settings are the copy source; in addTrigger, the number of
     * stored entries and so the next free slot.
     */
    public int triggerIndex;

    /**
     * Prepares the arrays, then adds initBox under the wildcard state set as entry 0; because
     * triggerIndex is still 0 at that point, initBox also replaces the placeholder in clickCheck.
     */
    public TriggerCheckCallback(Shape initBox) {
        initArrays();
        this.addTrigger(StateSet.WILD_CARD, initBox);
    }

    /**
     * Starts both parallel arrays at capacity 10 and puts a fresh Shape in clickCheck so it holds
     * a Shape before the first add.
     */
    public void initArrays() {
        this.clickCheck = new Shape();
        this.edgeHeightCheck = new int[10][];
        this.angleCheck = new Shape[10];
    }

    /**
     * Copies the ticked groups from trigger triggerIndex onto every ticked target box and returns
     * true only when at least one target was written; false means no group or no target was
     * ticked, each reported by its own toast.
     */
    @Override
    public boolean onClick() {
        BasePrefsFragment fragment = (EdgeTriggerPrefsFragment) this.holder;
        CompoundButton edgeCheck = (CheckBox) this.edgeCheck;
        CompoundButton menuCheck = (CheckBox) this.menuCheck;
        CompoundButton angleCheck = (CheckBox) this.angleCheck;
        CompoundButton edgeHeightCheck = (CheckBox) this.edgeHeightCheck;
        CompoundButton clickCheck = (CheckBox) this.clickCheck;
        // Read once before the loop so every target copies from the same source trigger.
        int index = this.triggerIndex;
        // When cursor mode, click or edge height trigger must be selected.
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            // Check click and edge.
            if (!clickCheck.isChecked() && !edgeHeightCheck.isChecked()) {
                Context context = fragment.context;
                UbkUtil.showToastResource(context, R.string.toast_nothing_changed, Toast.LENGTH_SHORT);
                // Nothing is written and no service is started when the required groups are not
                // ticked.
                return false;
            }
        } else {
            // Check any modes
            if (!(angleCheck.isChecked() || menuCheck.isChecked() || edgeCheck.isChecked()
                    || clickCheck.isChecked() || edgeHeightCheck.isChecked())) {
                Context context = fragment.context;
                UbkUtil.showToastResource(context, R.string.toast_nothing_changed, Toast.LENGTH_SHORT);
                return false;
            }
        }
        // One Intent is reused for every target; it names AccessibleService explicitly and only
        // its action changes per box.
        final Intent intent = new Intent(fragment.context, AccessibleService.class);
        // Set true by every checked box, even when the copied values equal what the target already
        // had.
        boolean hadChanged = false;
        ArrayList<CheckBox> boxes = (ArrayList<CheckBox>) this.triggerBoxes;
        Iterator<CheckBox> iterator;
        // Targets are handled in list order, each copied and reloaded before the next, so an
        // exception partway through leaves earlier targets already updated.
        for (iterator = boxes.iterator(); iterator.hasNext(); ) {
            CheckBox box = iterator.next();
            if (!box.isChecked()) {
                continue;
            }

            // If user selects the edge trigger box
            if (edgeHeightCheck.isChecked()) {
                // The tag is the target trigger number; for example tag 3 with triggerIndex 1
                // copies trigger 1's edge ratio, thickness, color, rounding and shape into trigger
                // 3's indexed keys.
                int i = (int) box.getTag();
                // Each group takes its own editor and applies it at the end of its block, so
                // groups are saved one after another in the order edge height, click, angles, menu
                // look, edge swipe.
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_HEIGHT_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_HEIGHT_RATIO, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_THICKNESS, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_THICKNESS, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_COLOR, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_ROUND_CORNER, i, PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_ROUND_CORNER, index), false);
                // The shape is a string read through Prefs under the setting key with the source
                // index appended, falling back to the setting's declared default.
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_SHAPE, i, Prefs.readString(AppUtils.appendKeyAndIndex(AppSettings.EDGE_SHAPE, new StringBuilder(), index), (String) AppSettings.EDGE_SHAPE.getDefaultValue()), false);
                editor.apply();
            }

            // If user selects the click trigger box
            if (clickCheck.isChecked()) {
                int i = (int) box.getTag();
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);
                // Click actions are stored as action names under getPrefKey(index, 0); a missing
                // key reads as the NONE action name, and that name is written to the target too,
                // so an unset source sets the target to NONE.
                String clickValueKey = PreferenceKey.CLICK_IDENTIFIER.getPrefKey(index, 0);
                String clickValue = PreferencesUtil.readString(clickValueKey,
                        MenuActionNative.NONE.name());
                String longClickValue = PreferencesUtil.readString(PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(index, 0),
                        MenuActionNative.NONE.name());
                String doubleClickValue = PreferencesUtil.readString(PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(index, 0),
                        MenuActionNative.NONE.name());
                PreferencesUtil.writePreference(editor, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(i, 0), clickValue, false);
                PreferencesUtil.writePreference(editor, PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(i, 0), longClickValue, false);
                PreferencesUtil.writePreference(editor, PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(i, 0), doubleClickValue, false);
                // The long-click wait and the edge reveal flag and color travel with the click
                // group.
                PreferencesUtil.putIndexedSetting(editor, AppSettings.LONG_CLICK_WAITING_TIME, i, PreferencesUtil.getIndexedInt(AppSettings.LONG_CLICK_WAITING_TIME, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_REVEAL, i, PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_REVEAL, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_REVEAL_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_REVEAL_COLOR, index), false);
                editor.apply();
            }

            // If user selects the angle trigger box
            if (angleCheck.isChecked()) {
                int i = (int) box.getTag();
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);
                // Menu keys are the trigger number followed by the identifier key, with the slot
                // number 0 to 4 appended in the loops below; trigger 2, slot 3 gives "2" + key +
                // "3".
                String mainPrefKey = index + PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getKey();
                String subPrefKey = index + PreferenceKey.SUB_MENU_IDENTIFIER.getKey();
                String iMainPrefKey = i + PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getKey();
                String iSubMainPrefKey = i + PreferenceKey.SUB_MENU_IDENTIFIER.getKey();
                String[] mainPrefKeys = new String[5];
                String[] subPrefKeys = new String[5];
                // Counts slots where the main or the sub action is not NONE; the count only sets
                // the default angle, since all five slots are copied regardless.
                int itemCount = 0;
                for (int itemIndex = 0; itemIndex < 5; itemIndex++) {
                    mainPrefKeys[itemIndex] = PreferencesUtil.readString(mainPrefKey + itemIndex,
                            MenuActionNative.NONE.name());
                    subPrefKeys[itemIndex] = PreferencesUtil.readString(subPrefKey + itemIndex,
                            MenuActionNative.NONE.name());
                    if (!Objects.equals(mainPrefKeys[itemIndex], MenuActionNative.NONE.name())
                            || !Objects.equals(subPrefKeys[itemIndex], MenuActionNative.NONE.name())) {
                        itemCount++;
                    }
                }
                // Every slot is written, NONE ones included, so target slots that the source
                // leaves empty are set to NONE.
                for (int itemIndex = 0; itemIndex < 5; itemIndex++) {
                    PreferencesUtil.writePreference(editor, iMainPrefKey + itemIndex, mainPrefKeys[itemIndex], false);
                    PreferencesUtil.writePreference(editor, iSubMainPrefKey + itemIndex, subPrefKeys[itemIndex], false);
                }
                // itemCount runs 0 to 5 and 0 is replaced by 3, so the divisor is never 0: 4 items
                // give 180 / 4 = 45, 5 give 36, no items give 60.
                int segmentAngle = 180 / (int) (itemCount != 0 ? itemCount : 3);
                // Each of the five angle slots is copied the same way below, the second getPrefKey
                // argument picking the slot and segmentAngle standing in when the source slot is
                // unset.
                PreferenceKey  anglePrefKey = PreferenceKey.ANGLE_IDENTIFIER;
                // If users don't set angle, write angles equally according to the menu item count.
                PreferencesUtil.putInt(editor, anglePrefKey.getPrefKey(i, 0),
                        PreferencesUtil.readIntPref(segmentAngle, anglePrefKey.getPrefKey(index, 0)));
                PreferencesUtil.putInt(editor, anglePrefKey.getPrefKey(i, 1),
                        PreferencesUtil.readIntPref(segmentAngle, anglePrefKey.getPrefKey(index, 1)));
                PreferencesUtil.putInt(editor, anglePrefKey.getPrefKey(i, 2),
                        PreferencesUtil.readIntPref(segmentAngle, anglePrefKey.getPrefKey(index, 2)));
                PreferencesUtil.putInt(editor, anglePrefKey.getPrefKey(i, 3),
                        PreferencesUtil.readIntPref(segmentAngle, anglePrefKey.getPrefKey(index, 3)));
                PreferencesUtil.putInt(editor, anglePrefKey.getPrefKey(i, 4),
                        PreferencesUtil.readIntPref(segmentAngle, anglePrefKey.getPrefKey(index, 4)));

                editor.apply();
            }

            // If user selects the menu trigger box.
            if (menuCheck.isChecked()) {
                int i = (int) box.getTag();
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);

                // Read from resources to serve as the fallback when the source trigger has no
                // ICON_SIZE stored.
                int defaultIconSize = fragment.context.getResources().getInteger(
                        R.integer.settings_ui_icon_size_default);

                // The source's UI mode is copied first and then picks which appearance settings
                // are copied.
                int uiMode = PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, index);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.CHOOSE_UI, i, uiMode, false);
                // Modes 1 and 2 share the spring, animation, curve color and curve size settings,
                // mode 2 adding the unselected-wave flag; mode 0 copies the pie settings instead;
                // any other value copies only the mode and the glow settings after the switch.
                switch (uiMode) {
                    case 1:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SIZE_CONFIGURATION_PRESET, i, PreferencesUtil.getIndexedInt(AppSettings.SIZE_CONFIGURATION_PRESET, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.USE_SPRING, i, PreferencesUtil.getIndexedBoolean(AppSettings.USE_SPRING, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ANIMATION_CONFIGURATION_PRESET, i, PreferencesUtil.getIndexedInt(AppSettings.ANIMATION_CONFIGURATION_PRESET, index), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.CURVE_NORMAL_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.CURVE_NORMAL_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.CURVE_SUB_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.CURVE_SUB_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_ICONS_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_ICONS_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ANIMATION_FOLLOW_TOUCH, i, PreferencesUtil.getIndexedBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.RELEASE_TENSION, i, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_TENSION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.RELEASE_FRICTION, i, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_FRICTION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.DRAG_TENSION, i, PreferencesUtil.getIndexedInt(AppSettings.DRAG_TENSION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.DRAG_FRICTION, i, PreferencesUtil.getIndexedInt(AppSettings.DRAG_FRICTION, index), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ICON_SIZE, i, PreferencesUtil.getIndexedIntWithDefault(AppSettings.ICON_SIZE, index, defaultIconSize), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, index), false);
                        break;
                    case 2:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SIZE_CONFIGURATION_PRESET, i, PreferencesUtil.getIndexedInt(AppSettings.SIZE_CONFIGURATION_PRESET, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.USE_SPRING, i, PreferencesUtil.getIndexedBoolean(AppSettings.USE_SPRING, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ANIMATION_CONFIGURATION_PRESET, i, PreferencesUtil.getIndexedInt(AppSettings.ANIMATION_CONFIGURATION_PRESET, index), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.CURVE_NORMAL_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.CURVE_NORMAL_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.CURVE_SUB_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.CURVE_SUB_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_ICONS_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_ICONS_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ANIMATION_FOLLOW_TOUCH, i, PreferencesUtil.getIndexedBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.RELEASE_TENSION, i, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_TENSION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.RELEASE_FRICTION, i, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_FRICTION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.DRAG_TENSION, i, PreferencesUtil.getIndexedInt(AppSettings.DRAG_TENSION, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.DRAG_FRICTION, i, PreferencesUtil.getIndexedInt(AppSettings.DRAG_FRICTION, index), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ICON_SIZE, i, PreferencesUtil.getIndexedIntWithDefault(AppSettings.ICON_SIZE, index, defaultIconSize), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE, i, PreferencesUtil.getIndexedBoolean(AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE, index), false);
                        break;
                    case 0:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_ANIMATION_PERIOD, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_ANIMATION_PERIOD, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_NORMAL_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_NORMAL_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_SUB_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_SUB_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_SELECTED_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_SELECTED_COLOR, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_ICONS_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_ICONS_COLOR, index), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ICON_SIZE, i, PreferencesUtil.getIndexedIntWithDefault(AppSettings.ICON_SIZE, index, defaultIconSize), false);

                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_INNER_RADIUS, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_INNER_RADIUS, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.PIE_OUTER_RADIUS, i, PreferencesUtil.getIndexedInt(AppSettings.PIE_OUTER_RADIUS, index), false);
                        break;
                }
                // Glow colors and strengths are copied for every UI mode, including values the
                // switch does not list.
                PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_GLOW_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_GLOW_COLOR, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.MENU_GLOW_STRENGTH, i, PreferencesUtil.getIndexedInt(AppSettings.MENU_GLOW_STRENGTH, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.SUB_MENU_GLOW_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.SUB_MENU_GLOW_COLOR, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.SUB_MENU_GLOW_STRENGTH, i, PreferencesUtil.getIndexedInt(AppSettings.SUB_MENU_GLOW_STRENGTH, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.SELECTED_MENU_GLOW_COLOR, i, PreferencesUtil.getIndexedInt(AppSettings.SELECTED_MENU_GLOW_COLOR, index), false);
                PreferencesUtil.putIndexedSetting(editor, AppSettings.SELECTED_MENU_GLOW_STRENGTH, i, PreferencesUtil.getIndexedInt(AppSettings.SELECTED_MENU_GLOW_STRENGTH, index), false);

                editor.apply();
            }

            // User select the edge swipe trigger box.
            if (edgeCheck.isChecked()) {
                int i = (int) box.getTag();
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);

                // If the menu look group also ran, this writes the same mode to the target a
                // second time, leaving it unchanged.
                int uiMode = PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, index);

                PreferencesUtil.putIndexedSetting(editor, AppSettings.CHOOSE_UI, i, uiMode, false);
                // All three listed modes copy the same five swipe settings; any other mode value
                // copies only CHOOSE_UI.
                switch (uiMode) {
                    case 1:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ORIGIN_POINT, i, PreferencesUtil.getIndexedInt(AppSettings.ORIGIN_POINT, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_DISTANCE, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_WAITING_TIME, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_WAITING_TIME, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, i, PreferencesUtil.getIndexedBoolean(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_SWIPE_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE, index), false);
                        break;
                    case 2:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ORIGIN_POINT, i, PreferencesUtil.getIndexedInt(AppSettings.ORIGIN_POINT, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_DISTANCE, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_WAITING_TIME, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_WAITING_TIME, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, i, PreferencesUtil.getIndexedBoolean(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_SWIPE_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE, index), false);
                        break;
                    case 0:
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.ORIGIN_POINT, i, PreferencesUtil.getIndexedInt(AppSettings.ORIGIN_POINT, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_DISTANCE, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_WAITING_TIME, i, PreferencesUtil.getIndexedInt(AppSettings.SECONDARY_ACTION_WAITING_TIME, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, i, PreferencesUtil.getIndexedBoolean(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, index), false);
                        PreferencesUtil.putIndexedSetting(editor, AppSettings.EDGE_SWIPE_ACTION_DISTANCE, i, PreferencesUtil.getIndexedInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE, index), false);
                        break;
                }
                editor.apply();
            }

            // The action ends with the target number, so tag 3 appends "3"; setAction replaces the
            // previous box's action, so each start carries only the current target.
            intent.setAction(
                    "eu.galsano.accessibilityservice.action.RELOAD_TRIGGER_PREF"
                            + ((int) box.getTag())
            );
            // Started once per target, after all of that target's groups are applied; apply
            // updates the in-memory preferences at once and writes to disk in the background.
            AppUtil.startServiceWrapper(fragment.context, intent);

            hadChanged = true;
        }

        // hadChanged is still false here only when no target box was checked, since every checked
        // box sets it.
        if (!hadChanged) {
            Context context4 = fragment.context;
            UbkUtil.showToastResource(context4, R.string.toast_seemed_you_did_not_select_trigger_to_apply, Toast.LENGTH_SHORT);
            return false;
        }

        // The success toast is shown once for the whole batch, not per target.
        Context context = fragment.context;
        UbkUtil.showToastResource(context, R.string.toast_check_trigger_menu, Toast.LENGTH_SHORT);
        return true;
    }

    /**
     * Gives null while triggerIndex is 0; otherwise a new ShapeStateList wrapping this object is
     * built on every call.
     */
    public ShapeStateList createCallback() {
        if (this.triggerIndex == 0) {
            return null;
        }
        return new ShapeStateList(this);
    }

    /**
     * Appends a state array and its shape at slot triggerIndex, growing both arrays together when
     * full, then advances triggerIndex; initArrays must have run first, since the array length is
     * read.
     */
    public void addTrigger(int[] edgeArgument, Shape extraCallback) {
        // The first entry, or any entry with an empty state array, also becomes the shape held in
        // clickCheck; a later empty-array entry replaces an earlier one.
        if (this.triggerIndex == 0 || edgeArgument.length == 0) {
            this.clickCheck = extraCallback;
        }
        int[][] edge = (int[][]) this.edgeHeightCheck;
        if (this.triggerIndex >= edge.length) {
            // Grows to 10 past the current count: at 10 entries with capacity 10 both arrays
            // become length 20 and slots 0 to 9 are copied over.
            int newLength = this.triggerIndex + 10;
            int[][] newEdge = new int[newLength][];
            System.arraycopy(edge, 0, newEdge, 0, this.triggerIndex);
            this.edgeHeightCheck = newEdge;
            Shape[] newCallbacks = new Shape[newLength];
            Shape[] callbacks = (Shape[]) this.angleCheck;
            System.arraycopy(callbacks, 0, newCallbacks, 0, this.triggerIndex);
            this.angleCheck = newCallbacks;
        }
        ((int[][]) this.edgeHeightCheck)[this.triggerIndex] = edgeArgument;
        ((Shape[]) this.angleCheck)[this.triggerIndex] = extraCallback;
        // Advanced only after both arrays are written, so slot triggerIndex - 1 is the last filled
        // one in each.
        this.triggerIndex++;
    }

    /**
     * Leaves every field at its default, the arrays null and triggerIndex 0, so initArrays must be
     * called before addTrigger.
     */
    public TriggerCheckCallback() {}
}
