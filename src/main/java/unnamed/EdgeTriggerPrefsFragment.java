/*
 * Builds the settings screen for one edge trigger. After the preference tree loads,
 * onPreferencesLoaded finds each known preference by its shared base key and renames it with the
 * trigger id as a suffix, so its value is stored per trigger. It then loads the current value and
 * attaches listeners. Most value changes go to one shared SettingsClickListener, while live seek
 * and range-bar moves come back through the two onChange methods, which forward them to
 * AccessibleService as intent actions. The position bar is limited to the gap between neighbouring
 * triggers on the same side, and a summary row adds up each enabled trigger's edge length in dp.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.EdgeActionsPreference;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.preference.MaterialRangeBarPreference;
import eu.galsano.preference.MenuActionsPreference;
import eu.galsano.preference.MenuUiPreference;
import eu.galsano.preference.PieSweepPreference;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.RangeSeekLiveValueListener;
import eu.galsano.preference.SeekLiveValueListener;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import np.NPFog;

/**
 * triggerId, screenKey (a Gravity side), preferences, context, layoutId, rootKey and title come
 * from BasePreferenceFragment and are used throughout. The fields here cache bound preferences and
 * the data behind the size summary.
 */
public class EdgeTriggerPrefsFragment extends BasePreferenceFragment implements SeekLiveValueListener, RangeSeekLiveValueListener {

    /**
     * Stored settings of this trigger, created in onPreferencesLoaded; onActivityResult and
     * resetAngles call into it, so they rely on that having run first.
     */
    public MenuPref menuPref;
    /**
     * rotateTriggers, allPref, screenSize, orientation, menusMap, density and menuPrefList are
     * filled together by the first updateTotalSizeSummary call; a null screenSize means none of
     * them are loaded yet.
     */
    public boolean rotateTriggers;
    public AllPref allPref;
    public Point screenSize;
    public int orientation;
    public TreeMap menusMap;
    public float density;
    public ArrayList menuPrefList;

    /**
     * Action count seen when preferences were loaded; onActivityResult compares the reloaded count
     * against it to decide whether stored angles must be cleared.
     */
    public int numActions;

    /**
     * Handed to pieSweepPref.deactivate when ExperimentBuckets.isPro() returns false.
     */
    public final ViewClickDispatcher deactivator = new ViewClickDispatcher(12, this);
    /**
     * switchListener (built with 2) is the change listener for the switch, color, corner, shape,
     * position, thickness, long-click, reveal and reveal-color preferences. edgeMenuListener (1)
     * and edgeClickListener (0) serve the two action pickers.
     */
    public final SettingsClickListener edgeMenuListener = new SettingsClickListener(this, 1);
    public final SettingsClickListener switchListener = new SettingsClickListener(this, 2);
    public final SettingsClickListener edgeClickListener = new SettingsClickListener(this, 0);
    /**
     * edgeSwitchPref and edgeRevealPref are looked up again on every onPreferencesLoaded call,
     * unlike the pickers below, which are bound only once.
     */
    public SwitchPreference edgeSwitchPref;
    public SwitchPreference edgeRevealPref;

    /**
     * Summary row written by updateTotalSizeSummary; it is looked up only when the position bar
     * exists.
     */
    public Preference totalEdgeSizePref;
    /**
     * Tinted in onCreate; updateSwitchSummary shows enabledIcon while the trigger is on and
     * disabledIcon while it is off.
     */
    public VectorIconDrawable enabledIcon;
    public VectorIconDrawable disabledIcon;
    /**
     * These are bound only while still null, so a repeated onPreferencesLoaded keeps the first
     * binding. Once their keys carry the trigger suffix, findPreference with the base key would no
     * longer match them, so the field is the only handle.
     */
    public PieSweepPreference pieSweepPref;
    public MenuActionsPreference edgeMenuPref;
    public EdgeActionsPreference edgeClickPref;
    public MaterialRangeBarPreference edgePositionPref;
    public IndicatorSeekBarPreference edgeThicknessPref;
    public IndicatorSeekBarPreference longClickWaitingPref;
    public Preference menuUiPref;
    public Preference menuActionsPref;
    public Preference menuBehaviourPref;


    /**
     * Packs the preference resource, name, trigger id and root key into the arguments bundle;
     * title goes straight onto the inherited field rather than into the bundle.
     */
    public static EdgeTriggerPrefsFragment newInstance(final int resId, final String name, final int triggerId, final String rootKey, final String title) {
        final Bundle bundle = new Bundle();
        bundle.putInt("PREFERENCES_RES_ID", resId);
        bundle.putString("PREFERENCES_ROOT_KEY", rootKey);
        bundle.putString("PREFERENCES_NAME", name);
        bundle.putInt("PREFERENCES_ID_TRIGGER", triggerId);
        final EdgeTriggerPrefsFragment edgeTriggerPrefsFragment = new EdgeTriggerPrefsFragment();
        edgeTriggerPrefsFragment.title = title;
        edgeTriggerPrefsFragment.setArguments(bundle);
        return edgeTriggerPrefsFragment;
    }

    @Override
    public final void onTitleChanged(final String value) {
        if (this.edgeSwitchPref != null) {
            final boolean booleanValue = PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, this.triggerId);
            this.edgeSwitchPref.setChecked(booleanValue);
            this.updateSwitchSummary(this.edgeSwitchPref, booleanValue);
        }
    }

    @Override
    public final void onPreferencesLoaded() {

        // Created first because numActions and the pie sweep below read from it.
        menuPref = new MenuPref(triggerId);
        numActions = menuPref.getNumActions();

        // The switch is renamed before the other rows so the dependencies set below can point at
        // its per-trigger key, the EDGE_SWITCH key followed by the id, for example 3 for trigger
        // 3.
        this.edgeSwitchPref = (SwitchPreference) this.findPreference(AppSettings.EDGE_SWITCH.getKey());
        final SettingsClickListener switchListener = this.switchListener;
        if (this.edgeSwitchPref != null) {
            this.edgeSwitchPref.setKey(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            this.edgeSwitchPref.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) switchListener);
            // Reads the suffixed key directly and falls back to false when nothing is stored.
            final boolean booleanValue = Prefs.readBoolean(AppSettings.EDGE_SWITCH.getKey() + this.triggerId, false);
            this.edgeSwitchPref.setChecked(booleanValue);
            this.updateSwitchSummary(this.edgeSwitchPref, booleanValue);
            // The title follows the trigger's side; any other side keeps the title the switch
            // already has.
            switch (this.screenKey) {
                case Gravity.RIGHT:
                    this.edgeSwitchPref.setTitle(R.string.enable_right_side);
                    break;
                case Gravity.LEFT:
                    this.edgeSwitchPref.setTitle(R.string.enable_left_side);
                    break;
                case Gravity.BOTTOM:
                    this.edgeSwitchPref.setTitle(R.string.enable_top);
                    break;
            }
        }

        if (this.edgeMenuPref == null) {
            this.edgeMenuPref = (MenuActionsPreference) findPreference("EDGE_MENU_PREF");
            if (this.edgeMenuPref != null) {
                final MenuActionsPreference edgeMenuPref;
                (edgeMenuPref = this.edgeMenuPref).setKey("EDGE_MENU_PREF" + this.triggerId);
                final SettingsClickListener edgeMenuListener = this.edgeMenuListener;
                edgeMenuPref.setMenuEdgeMenusListener(edgeMenuListener);
                // Non-pro users get this picker disabled; the same check is repeated for the click
                // picker and the menu UI chooser.
                if (!ExperimentBuckets.isPro()) {
                    this.edgeMenuPref.disable();
                }
            }
        }
        if (this.pieSweepPref == null) {
            this.pieSweepPref = (PieSweepPreference) this.findPreference("PIE_SWEEP_PREF");
            if (this.pieSweepPref != null) {
                final PieSweepPreference pieSweepPref;
                (pieSweepPref = this.pieSweepPref).setMenuPref(menuPref);
                this.pieSweepPref.setKey("PIE_SWEEP_PREF" + this.triggerId);
                this.pieSweepPref.setPieSweepButtonListener(new PieSweepButtonListener(this));
            }
        }
        if (this.edgeClickPref == null) {
            this.edgeClickPref = (EdgeActionsPreference) this.findPreference("EDGE_CLICK_PREF");
            if (this.edgeClickPref != null) {
                final EdgeActionsPreference edgeClickPref;
                (edgeClickPref = this.edgeClickPref).setKey("EDGE_CLICK_PREF" + this.triggerId);
                final SettingsClickListener edgeClickListener = this.edgeClickListener;
                edgeClickPref.setMenuEdgeMenusListener(edgeClickListener);
                if (!ExperimentBuckets.isPro()) {
                    this.edgeClickPref.disable();
                }
            }
        }

        final AdvancedColorPreference advancedColorPreference;
        CompatHelper.bindColorTriggerPreference(advancedColorPreference = (AdvancedColorPreference) this.findPreference(AppSettings.EDGE_COLOR.getKey()), this.triggerId,
                AppSettings.EDGE_COLOR, this.preferences, this.switchListener);
        final SwitchPreference switchPreference = (SwitchPreference) this.findPreference(AppSettings.EDGE_ROUND_CORNER.getKey());
        if (switchPreference != null) {
            switchPreference.setKey(AppSettings.EDGE_ROUND_CORNER.getKey() + this.triggerId);
            switchPreference.setChecked(AppSettings.EDGE_ROUND_CORNER.getBooleanForTrigger(this.preferences, this.triggerId));
            switchPreference.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
        }
        final AdvancedListPreference advancedListPreference;
        if ((advancedListPreference = (AdvancedListPreference) this.findPreference(AppSettings.EDGE_SHAPE.getKey())) != null) {
            advancedListPreference.setKey(AppSettings.EDGE_SHAPE.getKey() + this.triggerId);
            final String stringForTrigger;
            // The stored shape string is matched against edge_shape_values to find its index; if
            // it is the third entry, the loop stops at 2. If no entry matches, the loop runs on
            // until valueIndex equals stringArray.length.
            advancedListPreference.setValue(stringForTrigger = AppSettings.EDGE_SHAPE.getStringForTrigger(this.preferences, this.triggerId));
            final String[] stringArray = this.getResources().getStringArray(R.array.edge_shape_values);
            int valueIndex = 0;
            while (valueIndex < stringArray.length && !stringArray[valueIndex].equals(stringForTrigger)) {
                ++valueIndex;
            }
            advancedListPreference.setValueIndex(valueIndex);
            advancedListPreference.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
        }
        if (this.edgePositionPref == null) {
            this.edgePositionPref = (MaterialRangeBarPreference) this.findPreference(AppSettings.EDGE_POSITION.getKey());
            if (this.edgePositionPref != null) {

                // The bar holds two values, start position and height ratio, each stored under its
                // own suffixed key.
                edgePositionPref.setKeys(AppSettings.EDGE_POSITION.getKey() + this.triggerId, AppSettings.EDGE_HEIGHT_RATIO.getKey() + this.triggerId);
                // Collects the span (start, start + ratio) of every trigger on this side. This
                // trigger's own span goes to sides and the others' spans go to list, in the same
                // units as the bar, whose fallback limits below are 0 and 100.
                final ArrayList menuPrefs = PreferencesUtil.getMenuPrefs(true);
                final int screenKey = this.screenKey;
                final int triggerId = this.triggerId;
                final int iconSize = AppUtil.iconSizePx;
                Point sides = null;
                final ArrayList list = new ArrayList();
                for (final Object o : menuPrefs) {
                    final MenuPref menuPref = (MenuPref) o;
                    // Only MenuPrefs on this side count; the loop variable menuPref hides the
                    // field of the same name here.
                    if (menuPref.getInt(AppSettings.EDGE_GRAVITY) == screenKey) {
                        if (menuPref.getIdTrigger() == triggerId) {

                            // If several stored MenuPrefs carry this trigger id, the last one
                            // wins.
                            sides = new Point(menuPref.getInt(AppSettings.EDGE_POSITION),
                                    menuPref.getInt(AppSettings.EDGE_POSITION)
                                            + menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO));

                        } else {

                            list.add(new Point(menuPref.getInt(AppSettings.EDGE_POSITION),
                                    menuPref.getInt(AppSettings.EDGE_POSITION)
                                            + menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO)));

                        }
                    }
                }

                // min and max hold the closest non-positive gaps found so far, with null meaning
                // none yet. max2 and min2 hold the matching neighbour edges, which become the
                // bar's lower and upper limits.
                Integer max = null;
                Integer min = null;
                Point point;

                // Limit the range to the free space between the neighbouring triggers on the same side
                if (sides != null) {
                    int max2 = -1;
                    int min2 = -1;
                    for (int i = 0; i < list.size(); i++) {
                        // topDif <= 0 means the other trigger ends at or before this one starts;
                        // the largest such value marks the nearest neighbour above, and its end
                        // becomes the lower limit.
                        int topDif = ((Point) list.get(i)).y - sides.x;
                        if (topDif <= 0 && min == null) {
                            min = topDif;
                            max2 = ((Point) list.get(i)).y;
                        } else if (topDif <= 0 && topDif > min) {
                            min = topDif;
                            max2 = ((Point) list.get(i)).y;
                        }

                        // bottomDif <= 0 means the other trigger starts at or after this one ends,
                        // and the nearest such neighbour's start becomes the upper limit. A span
                        // that overlaps this one gives positive values for both and is ignored.
                        int bottomDif = sides.y - ((Point) list.get(i)).x;
                        if (bottomDif <= 0 && max == null) {
                            max = bottomDif;
                            min2 = ((Point) list.get(i)).x;

                        } else if (bottomDif <= 0 && bottomDif > max) {
                            max = bottomDif;
                            min2 = ((Point) list.get(i)).x;
                        }
                    }

                    // With no neighbour on a side, the limit falls back to 0 or 100. Example: this
                    // trigger spans 40..60 and the others 10..30 and 70..90; the first gives
                    // topDif -10, the second bottomDif -10, so the bar is limited to 30..70.
                    if (min == null)
                        max2 = 0;
                    if (max == null)
                        min2 = 100;

                    point = new Point(max2, min2);

                } else
                    point = new Point(-1, -1);

                // (-1, -1) means this trigger was not found among the same-side MenuPrefs, and the
                // bar keeps its own limits.
                if (point.x != -1 && point.y != -1) {
                    this.edgePositionPref.setMinValue(point.x);
                    this.edgePositionPref.setMaxValue(point.y);
                }
                this.edgePositionPref.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
                final int intForTrigger = AppSettings.EDGE_POSITION.getIntForTrigger(this.preferences, this.triggerId);
                final int intForTrigger2 = AppSettings.EDGE_HEIGHT_RATIO.getIntForTrigger(this.preferences, this.triggerId);


                this.edgePositionPref.setInitialValue(intForTrigger, intForTrigger2);
                // Live drags arrive in the four-argument onChange, which forwards them to the
                // service.
                this.edgePositionPref.setLiveRangeSeekValueListener(this);
                // TOP and BOTTOM share one title, LEFT and RIGHT the other.
                switch (this.screenKey) {
                    case Gravity.TOP:
                    case Gravity.BOTTOM:
                        this.edgePositionPref.setTitle(R.string.top_bottom_location);
                        break;


                    case Gravity.LEFT:

                    case Gravity.RIGHT:
                        this.edgePositionPref.setTitle(R.string.left_right_location);
                        break;
                }
            }
        }
        if (this.edgeThicknessPref == null) {
            this.edgeThicknessPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.EDGE_THICKNESS.getKey());
            if (this.edgeThicknessPref != null) {
                this.edgeThicknessPref.setKey(AppSettings.EDGE_THICKNESS.getKey() + this.triggerId);
                this.edgeThicknessPref.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
                final int intForTrigger3;
                this.edgeThicknessPref.setInitialValue(intForTrigger3 = AppSettings.EDGE_THICKNESS.getIntForTrigger(this.preferences, this.triggerId));
                // Live thickness drags arrive in the two-argument onChange; the icon then shows
                // width for side edges and height for top or bottom.
                this.edgeThicknessPref.setSeekLiveValueListener(this);
                switch (this.screenKey) {
                    case Gravity.RIGHT:

                    case Gravity.LEFT:
                        this.edgeThicknessPref.setIcon(R.drawable.ic_width_dim);
                        break;

                    case Gravity.TOP:
                    case Gravity.BOTTOM:
                        this.edgeThicknessPref.setIcon(R.drawable.ic_height_dim);
                        break;
                }
            }
        }
        // The template, appearance, actions, menu actions, menu behaviour and menu UI rows each
        // get a suffixed key and a dependency on the per-trigger switch, so they are disabled
        // while it is off. Each also gets its own SettingsClickListener, built with codes 3 to 9;
        // the delete row (4) has no dependency.
        Preference edgeSidePref = this.findPreference("SIDE_TEMPLATE_PREF");
        if (edgeSidePref != null) {
            edgeSidePref.setKey("SIDE_TEMPLATE_PREF" + this.triggerId);
            edgeSidePref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            edgeSidePref.setOnPreferenceClickListener(new SettingsClickListener(this, 3));
        }

        Preference edgeDeletePref = this.findPreference("EDGE_DELETE_PREF");
        if (edgeDeletePref != null) {
            edgeDeletePref.setKey("EDGE_DELETE_PREF" + this.triggerId);
            edgeDeletePref.setOnPreferenceClickListener(new SettingsClickListener(this, 4));
        }

        Preference triggerAppearancePref = this.findPreference("TRIGGER_APPEARANCE_PREF");
        if (triggerAppearancePref != null) {
            triggerAppearancePref.setKey("TRIGGER_APPEARANCE_PREF" + this.triggerId);
            triggerAppearancePref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            triggerAppearancePref.setOnPreferenceClickListener(new SettingsClickListener(this, 5));
        }

        Preference triggerActionsPref = this.findPreference("TRIGGER_ACTIONS_PREF");
        if (triggerActionsPref != null) {
            triggerActionsPref.setKey("TRIGGER_ACTIONS_PREF" + this.triggerId);
            triggerActionsPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            triggerActionsPref.setOnPreferenceClickListener(new SettingsClickListener(this, 6));
        }

        // menuActionsPref, menuBehaviourPref and menuUiPref are kept in fields because the
        // CHOOSE_UI switch at the end of this method enables or disables them.
        if (this.menuActionsPref == null) {
            this.menuActionsPref = this.findPreference("MENU_ACTIONS_PREF");
            if (this.menuActionsPref != null) {
                this.menuActionsPref.setKey("MENU_ACTIONS_PREF" + this.triggerId);
                this.menuActionsPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
                this.menuActionsPref.setOnPreferenceClickListener(new SettingsClickListener(this, 7));
            }
        }
        if (this.menuBehaviourPref == null) {
            this.menuBehaviourPref = this.findPreference("MENU_BEHAVIOUR_PREF");
            if (this.menuBehaviourPref != null) {
                this.menuBehaviourPref.setKey("MENU_BEHAVIOUR_PREF" + this.triggerId);
                this.menuBehaviourPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
                switch (this.screenKey) {
                    case Gravity.LEFT:
                        this.menuBehaviourPref.setIcon(R.drawable.ic_menu_pref_left);
                        break;
                    case Gravity.RIGHT:
                        this.menuBehaviourPref.setIcon(R.drawable.ic_menu_pref_right);
                        break;
                    case Gravity.BOTTOM:
                        this.menuBehaviourPref.setIcon(R.drawable.ic_menu_pref_top);
                        break;
                }
                this.menuBehaviourPref.setOnPreferenceClickListener(new SettingsClickListener(this, 8));
            }
        }
        if (this.menuUiPref == null) {
            this.menuUiPref = this.findPreference("MENU_UI_PREF");
            if (this.menuUiPref != null) {
                this.menuUiPref.setKey("MENU_UI_PREF" + this.triggerId);
                this.menuUiPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
                this.menuUiPref.setOnPreferenceClickListener(new SettingsClickListener(this, 9));
            }
        }
        final MenuUiPreference menuUiPreference;
        // The chooser is renamed and tied to the switch like the rows above, and reports changes
        // through a MultiTypeHolder built with this fragment and the chooser itself.
        if ((menuUiPreference = (MenuUiPreference) this.findPreference(AppSettings.CHOOSE_UI.getKey())) != null) {
            menuUiPreference.setKey(AppSettings.CHOOSE_UI.getKey() + this.triggerId);
            menuUiPreference.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            menuUiPreference.setMenuUiListener(new MultiTypeHolder(this, menuUiPreference, 26));
            if (!ExperimentBuckets.isPro()) {
                menuUiPreference.disable();
            }
        }
        // Assigned on every call, unlike the fields bound once above.
        if ((this.longClickWaitingPref = (IndicatorSeekBarPreference) this.findPreference(AppSettings.LONG_CLICK_WAITING_TIME.getKey())) != null) {
            this.longClickWaitingPref.setKey(AppSettings.LONG_CLICK_WAITING_TIME.getKey() + this.triggerId);
            this.longClickWaitingPref.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
            this.longClickWaitingPref.setInitialValue(AppSettings.LONG_CLICK_WAITING_TIME.getIntForTrigger(this.preferences, this.triggerId));
        }
        this.edgeRevealPref = (SwitchPreference) this.findPreference(AppSettings.EDGE_REVEAL.getKey());
        if (this.edgeRevealPref != null) {
            this.edgeRevealPref.setKey(AppSettings.EDGE_REVEAL.getKey() + this.triggerId);
            final boolean booleanForTrigger2 = AppSettings.EDGE_REVEAL.getBooleanForTrigger(this.preferences, this.triggerId);
            this.edgeRevealPref.setChecked(booleanForTrigger2);
            // The summary reflects the stored state at load time; later changes go through
            // switchListener.
            if (booleanForTrigger2)
                edgeRevealPref.setSummary(R.string.edge_reveal_summary_on);
            else
                edgeRevealPref.setSummary(R.string.edge_reveal_summary_off);

            this.edgeRevealPref.setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this.switchListener);
        }
        final AdvancedColorPreference advancedColorPreference2 = (AdvancedColorPreference) this.findPreference(AppSettings.EDGE_REVEAL_COLOR.getKey());
        CompatHelper.bindColorTriggerPreference(advancedColorPreference2, this.triggerId, AppSettings.EDGE_REVEAL_COLOR, this.preferences, (Preference.OnPreferenceChangeListener) this.switchListener);
        // The reveal color depends on the reveal switch's suffixed key, so it is disabled while
        // reveal is off; both keys must already be renamed here.
        if (advancedColorPreference2 != null && this.edgeRevealPref != null) {
            advancedColorPreference2.setDependency(this.edgeRevealPref.getKey());
        }



        // When ExperimentBuckets.isPro() returns false, the pie sweep is deactivated, matching the
        // action pickers disabled above.
        if (!ExperimentBuckets.isPro() &&
                this.pieSweepPref != null)
            this.pieSweepPref.deactivate(this.deactivator);

        // The size row is hidden below API 29 and for bottom triggers; otherwise
        // updateTotalSizeSummary(-1) fills it from the stored ratios.
        if (this.edgePositionPref != null) {
            totalEdgeSizePref = this.findPreference("TOTAL_EDGE_SIZE_IN_DP");
            if (Build.VERSION.SDK_INT < 29)
                totalEdgeSizePref.setVisible(false);
            else if (this.screenKey == Gravity.BOTTOM) {
                totalEdgeSizePref.setVisible(false);
            } else
                updateTotalSizeSummary(-1);
        }

        // Reads the chosen menu UI with CHOOSE_UI's default. Values 0 to 2 enable the three menu
        // screens, 3 and 4 disable them, and any other value leaves them as they were.
        int menuUi = PreferencesUtil.getIntCompat(preferences, AppSettings.CHOOSE_UI.getKey() + triggerId, (Integer) AppSettings.CHOOSE_UI.getDefaultValue());
        switch (menuUi) {

            case 0:
            case 1:
            case 2:

            {
                if (menuUiPref != null) {
                    menuUiPref.setEnabled(true);
                }
                if (menuActionsPref != null) {
                    menuActionsPref.setEnabled(true);
                }
                if (menuBehaviourPref != null) {
                    menuBehaviourPref.setEnabled(true);
                }

                break;
            }
            case 3: {
                if (menuUiPref != null) {
                    menuUiPref.setEnabled(false);
                }
                if (menuActionsPref != null) {
                    menuActionsPref.setEnabled(false);
                }
                if (menuBehaviourPref != null) {
                    menuBehaviourPref.setEnabled(false);
                }

                break;
            }
            case 4: {
                if (menuUiPref != null) {
                    menuUiPref.setEnabled(false);
                }
                if (menuActionsPref != null) {
                    menuActionsPref.setEnabled(false);
                }
                if (menuBehaviourPref != null) {
                    menuBehaviourPref.setEnabled(false);
                }

                break;
            }
        }


    }


    /**
     * Sums the edge length in dp of every enabled trigger on this side and writes the total into
     * totalEdgeSizePref. An overrideHeightRatio of -1 uses the stored ratios; any other value
     * replaces only this trigger's ratio. Returns at once for bottom triggers.
     */
    public final void updateTotalSizeSummary(final int overrideHeightRatio) {

        if (this.screenKey == Gravity.BOTTOM) {
            return;
        }

        // The first call loads screen size, orientation, the rotation flag, density and the
        // layout's MenuPrefs, then caches them; later calls reuse them unchanged.
        if (screenSize == null) {
            final Context context = this.getContext();
            final int iconSize = AppUtil.iconSizePx;
            this.orientation = context.getResources().getConfiguration().orientation;
            screenSize = new Point();
            // API 30 and up read the real display size through WindowInsetsHelper, and older
            // versions use the activity's default display; without an activity, screenSize stays 0
            // x 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsHelper.getDisplay(getContext()).getRealSize(this.screenSize);
            } else if (getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getRealSize(this.screenSize);
            }
            this.allPref = new AllPref(this.layoutId);
            this.rotateTriggers = allPref.getMainPref().getBoolean(AppSettings.ROTATE_TRIGGERS);
            this.menusMap = this.allPref.getMenusPref();
            this.density = this.context.getResources().getDisplayMetrics().density;
            menuPrefList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) menusMap.entrySet()) {
                menuPrefList.add((MenuPref) entry.getValue());
            }
            // The list is renumbered before use; getNum(), read below, supplies the # numbers in
            // the breakdown.
            PreferencesUtil.renumberMenuPrefs(menuPrefList);
        }
        final ArrayList list = new ArrayList();
        final int y = screenSize.y;
        final int orientation = this.orientation;
        int longSide;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where longSide is the width and
        // shortSide the height; in portrait it is the reverse.
        if (orientation == 2)
            longSide = screenSize.x;
        else
            longSide = y;
        int shortSide = y;
        if (orientation != 2)
            shortSide = screenSize.x;
        final ArrayList prefs = menuPrefList;
        int totalRight = 0;
        int totalBottom = 0;
        for (final Object o : prefs) {
            final MenuPref menuPref = (MenuPref) o;
            // Skips triggers that are switched off or sit on another side.
            if (!menuPref.getBoolean(AppSettings.EDGE_SWITCH) || menuPref.getInt(AppSettings.EDGE_GRAVITY) != this.screenKey)
                continue;

            float right;
            float bottom;
            // With rotateTriggers, each trigger gets two lengths, measured against the short and
            // the long side. Without it, both are measured against longSide and so are equal.
            if (this.rotateTriggers) {
                right = this.computeEdgeSize(menuPref, shortSide, overrideHeightRatio);
                bottom = this.computeEdgeSize(menuPref, longSide, overrideHeightRatio);
            } else {
                right = this.computeEdgeSize(menuPref, longSide, overrideHeightRatio);
                bottom = this.computeEdgeSize(menuPref, longSide, overrideHeightRatio);
            }
            // Pixel lengths become dp by dividing by density and truncating; 600 px at density
            // 2.75 gives 218 dp.
            final int rightDp = (int) (right / this.density);
            totalRight += rightDp;
            final int bottomDp = (int) (bottom / this.density);
            totalBottom += bottomDp;
            // IntCounters serves as a holder: evictions carries the trigger number, misses the
            // first dp value and hits the second.
            final IntCounters intCounters = new IntCounters();
            intCounters.evictions = menuPref.getNum();
            intCounters.misses = rightDp;
            intCounters.hits = bottomDp;
            list.add(intCounters);
        }
        final StringBuilder sb = new StringBuilder();
        // The per-trigger breakdown appears only when more than one trigger counts. The last two
        // characters are cut to drop the trailing comma and space before the bracket closes, so
        // two triggers without rotation give " (#1 : 218dp, #2 : 100dp)".
        if (list.size() > 1) {
            sb.append(" (");
            for (final Object o : list) {
                final IntCounters intCounters = (IntCounters) o;
                if (this.rotateTriggers) {
                    sb.append("#").append(intCounters.evictions).append(" : ").append(intCounters.hits).append(this.context.getString(NPFog.d(2131186810)));
                    sb.append(" - ").append(intCounters.misses).append(this.context.getString(NPFog.d(2131186811)));
                    sb.append(", ");
                } else {
                    sb.append("#").append(intCounters.evictions).append(" : ").append(intCounters.hits).append("dp, ");
                }
            }
            sb.setLength(sb.length() - 2);
            sb.append(")");
        }
        try {
            // The rotating format gets three arguments (the long-side total, the short-side total
            // and the breakdown), the other format two. Any exception from the lookup or
            // formatting is swallowed, leaving the summary as it was.
            if (this.rotateTriggers) {
                final Preference totalEdgeSizePref = this.totalEdgeSizePref;
                final String string = this.getString(NPFog.d(2131186917));
                final Object[] array = new Object[3];
                array[0] = totalBottom;
                array[1] = totalRight;
                array[2] = sb;
                totalEdgeSizePref.setSummary(String.format(string, array));
            } else {
                this.totalEdgeSizePref.setSummary(String.format(this.getString(NPFog.d(2131186916)), totalBottom, sb.toString()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns length * ratio / 100 in pixels, with the product taken in int before the float
     * division: ratio 25 on a 2400 px side gives 60000 / 100 = 600.0. The override applies only to
     * this fragment's own trigger, and only when it is not -1.
     */
    public final float computeEdgeSize(final MenuPref menuPref, final int length, final int overrideHeightRatio) {
        int n3;
        if (menuPref.getIdTrigger() == this.triggerId && overrideHeightRatio != -1) {
            n3 = overrideHeightRatio * length;
        } else {
            n3 = menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO) * length;
        }
        return n3 / 100.0f;
    }

    /**
     * Sets the on or off summary text together with the matching icon loaded in onCreate.
     */
    public final void updateSwitchSummary(final Preference preference, final boolean enabled) {
        if (enabled) {
            preference.setSummary(R.string.triggers_header_on);
            preference.setIcon(this.enabledIcon);
            return;
        }
        preference.setSummary(R.string.triggers_header_off);
        preference.setIcon(this.disabledIcon);
    }


    /**
     * Clears the five stored angle slots of this trigger from both Prefs and the
     * SharedPreferences editor. It then resets the in-memory angles, redraws the pie sweep and
     * tells the service to reload this trigger's angles. pieSweepPref must already be bound when
     * this is called.
     */
    public final void resetAngles() {

        final SharedPreferences.Editor edit = preferences.edit();
        for (int i = 0; i < 5; ++i) {
            final String prefKey = PreferenceConstants.PreferenceKey.ANGLE_IDENTIFIER.getPrefKey(this.triggerId, i);
            Prefs.remove(prefKey);
            edit.remove(prefKey);
        }
        edit.apply();

        // The in-memory angles are reset before the sweep redraws its thumbs and summary from
        // them.
        menuPref.resetAngle();
        this.pieSweepPref.setThumbs();
        this.pieSweepPref.updateSummary();
        this.pieSweepPref.refresh(this.triggerId, -1);

        final Context context = this.context;
        final int triggerId = this.triggerId;

        // The action name carries the trigger id as a suffix, so trigger 3 sends the
        // RELOAD_ANGLES_PREF action followed by 3.
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)

                .setAction("eu.galsano.accessibilityservice.action.RELOAD_ANGLES_PREF" + triggerId));
    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {


        // -1 is Activity.RESULT_OK; only results for request code 11 are handled, and a result
        // without data is ignored.
        if (resultCode == -1 && requestCode == 11) {

            if (intent.getData() != null) {


                // The data URI's text doubles as a command: MENU_CURSOR_PREF opens the cursor
                // settings page, and anything else refreshes whichever action pickers are bound.
                if (intent.getData().toString().equals("MENU_CURSOR_PREF")) {

                    ((ActivitySettingsMain) requireActivity()).navigateTo(SettingsPage
                            .SETTINGS_CURSOR, false);
                } else {
                    if (edgeMenuPref != null)
                        edgeMenuPref.refresh();
                    if (edgeClickPref != null)
                        edgeClickPref.refresh();
                }

                // Actions are reloaded in both cases; if their count changed, numActions is
                // updated first and the stored pie angles are cleared through resetAngles.
                menuPref.resetActions();

                if (this.numActions != this.menuPref.getNumActions()) {

                    this.numActions = this.menuPref.getNumActions();
                    this.resetAngles();
                }

                // The same data string, including MENU_CURSOR_PREF, is then sent to the service as
                // the intent action.
                final ActivitySettingsMain main = (ActivitySettingsMain) this.requireActivity();
                final String action = intent.getData().toString();
                AppUtil.startServiceWrapper(main, new Intent(main, AccessibleService.class).setAction(action));
            }
        }

    }

    /**
     * Looks up a string resource by name in the app package. getIdentifier returns 0 for an
     * unknown name, getString then throws NotFoundException, and the method returns an empty
     * string.
     */
    public static String resolveStringResource(EdgeTriggerPrefsFragment triggerPrefsFragment, String name) {

        int identifier = triggerPrefsFragment.getResources().getIdentifier(name, "string",

                "eu.galsano.ubktouch");


        try {
            return triggerPrefsFragment.getString(identifier);
        } catch (Resources.NotFoundException unused) {

            return "";
        }
    }

    /**
     * Fills an icon and label for the action stored under key; returns without changes when the
     * fragment has no context.
     */
    public static void bindActionView(EdgeTriggerPrefsFragment fragment, String key, ImageView icon, TextView wordView) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        // The two paste keys show a fixed, tinted menu icon and leave wordView untouched.
        if (key.equals("PASTE_MENU_TO_LEFT") || key.equals("PASTE_MENU_TO_RIGHT")) {
            icon.setImageDrawable(GraphicUtil.getDrawableById(context, R.drawable.ic_menu_pref_main));
            icon.getDrawable().setTint(context.getColor(R.color.simple_icon_color));
            return;
        }

        String action;
        // A missing or null value falls back to "NONE" before being parsed into a PieActionItem;
        // if parsing gives null, nothing is shown.
        String storedAction = PreferencesUtil.readString(key, "NONE");
        if (storedAction == null) {
            action = "NONE";
        } else {
            action = storedAction;
        }
        PieActionItem pieActionItem = UbkUtil.unflattenMenuAction(context, action, false);
        if (pieActionItem != null) {
            // The item's own icon is preferred, with the generic action drawable as a fallback.
            // Icons that AppUtil.isDrawableTransparent flags get the plain icon tint; the others
            // have any color filter cleared.
            Drawable actionIcon = AppUtil.getItemIcon(context, pieActionItem);
            if (actionIcon == null) {
                actionIcon = GraphicUtil.getActionDrawable(context, pieActionItem);
            }
            if (actionIcon != null) {
                icon.setImageDrawable(actionIcon);
                if (AppUtil.isDrawableTransparent(actionIcon)) {
                    icon.getDrawable().setTint(context.getColor(R.color.simple_icon_color));
                } else {
                    icon.setColorFilter(null);
                }
            } else {
                actionIcon = GraphicUtil.getActionDrawable(context, pieActionItem);
                if (actionIcon != null) {
                    icon.setImageDrawable(actionIcon);
                    icon.getDrawable().setTint(context.getColor(R.color.simple_icon_color));
                }
            }

            // A positive label is used as a string resource id; otherwise the item's name text is
            // shown.
            if (pieActionItem.getLabel() > 0) {
                wordView.setText(pieActionItem.getLabel());
            } else {
                wordView.setText(pieActionItem.getName());
            }
        }
    }


    @Override
    public final void onChange(final String action, final int value) {

        final Context context = this.context;
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value).setAction(action));
    }

    @Override
    public final void onChange(final String action, final int edgePosition, final String heightRatioKey, final int edgeHeightRatio) {
        final Context context = this.context;
        final int indexAtEnd = UbikiTouchUtil.getIndexAtEnd(action);

        final Intent intent = new Intent(context, AccessibleService.class);
        AppUtil.startServiceWrapper(context, intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", edgePosition)

                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", edgeHeightRatio)
                .setAction("eu.galsano.accessibilityservice.action.EDGE_POSITION_AND_HEIGHT_RATIO_PREF" + indexAtEnd));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        enabledIcon = VectorIconDrawable.load(this.getResources(), R.drawable.ic_arrow_forward_24dp, null);
        final int tintColor = NPFog.d(2131907941);
        enabledIcon.setTint(this.context.getColor(tintColor));

        disabledIcon = VectorIconDrawable.load(this.getResources(), R.drawable.ic_pause_24dp, null);
        disabledIcon.setTint(this.context.getColor(tintColor));

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.onTitleChanged(null);
    }


    @Override
    public final void onStart() {
        super.onStart();

        if (this.rootKey.contains("appearance_key"))
            ((ActivitySettingsMain) this.requireActivity()).showTriggerSettings(this.triggerId, true);
        else
            ((ActivitySettingsMain) this.requireActivity()).showTriggerSettings(this.triggerId, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        final ActivitySettingsMain main = (ActivitySettingsMain) this.requireActivity();
        final int triggerId = this.triggerId;

        final Intent intent = new Intent(main, AccessibleService.class);
        AppUtil.startServiceWrapper(main, intent

                .setAction("eu.galsano.accessibilityservice.action.ACTION_HIDE_TRIGGER_UI_SETTINGS" + triggerId));
    }
}
