/*
 * Settings screen for one edge trigger, identified by the parent class's triggerId and gravity
 * fields. updateSupportState looks up each preference from the inflated screen, renames its key
 * with the trigger id as a suffix, loads the stored value and attaches listeners. Most lookups are
 * cached in fields and skipped once set, so later refreshes rebind only the uncached preferences.
 * Live slider movements and activity results are forwarded to AccessibleService as intents whose
 * action names end with the trigger id. onResume refreshes the screen, while onStart and onStop
 * ask the activity and the service to show and then hide the trigger preview.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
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
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Receives live values from the thickness slider through the single-value onChange and from the
 * position range bar through the four-argument onChange.
 */
public class TriggerSettingsFragment extends TipsFragment implements SeekLiveValueListener, RangeSeekLiveValueListener {

    /**
     * Cached preference widgets. Each is filled on the first updateSupportState pass in which it
     * is found, and its block is skipped after that.
     */
    public MenuActionsPreference menuActionsPref;
    public EdgeActionsPreference edgeActionsPref;
    public PieSweepPreference pieSweepPref;
    public Preference menuBehaviourPref;
    public SwitchPreference edgeSwitchPref;
    public AdvancedSwitchPreference edgeRevealPref;
    /**
     * Created and tinted in onCreate, then used by updateStatusSummary, so they must exist before
     * any status summary is set.
     */
    public VectorDrawableCompat enabledIcon, disabledIcon;
    /**
     * Rebuilt for the current trigger on every updateSupportState pass. resetAngles and
     * onActivityResult act on whichever instance is current.
     */
    public MenuPref menuPref;
    public MaterialRangeBarPreference edgeRangePref;
    public IndicatorSeekBarPreference thicknessPref;
    public Preference totalEdgeSizePref;
    public AdvancedPreference menuUiPref, menuActionsLinkPref;
    public AllPref allPref;
    /**
     * Stays null until the first updateEdgeSizeSummary call and marks the display and trigger data
     * below as already loaded. Later calls reuse that data instead of reading it again.
     */
    public Point displaySize;
    public int orientation;
    public TreeMap menusPref;
    public ArrayList menuPrefs;
    public float displayDensity;
    public boolean rotateTriggers;
    /**
     * Action count recorded at the last refresh. onActivityResult compares the new count against
     * it to decide whether stored angles must be cleared.
     */
    public int numActions;

    /**
     * Each listener instance is built with a distinct integer code. The same instances are reused
     * for every preference they are attached to.
     */
    public final DispatchClickListener pieSweepListener = new DispatchClickListener(12, this);
    public final EdgeSettingsPreferenceListener edgeClickListener = new EdgeSettingsPreferenceListener(this,1);
    public final EdgeSettingsPreferenceListener menuEdgeListener = new EdgeSettingsPreferenceListener(this,2);
    public final EdgeSettingsPreferenceListener preferenceChangeListener = new EdgeSettingsPreferenceListener(this,3);

    public TriggerSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, so an unknown name yields an empty string.
     */
    public static String getStringByName(TriggerSettingsFragment fragment, String name) {
        int identifier = fragment.getResources().getIdentifier(name, "string", "eu.galsano.ubktouch");
        try {
            return fragment.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * Does nothing if the fragment has no context. The two paste keys get a fixed tinted swap icon
     * and leave the title untouched. For other keys, a stored action name is resolved to an item;
     * if nothing is found, both views keep their previous content.
     */
    public static void bindActionView(TriggerSettingsFragment fragment, String actionKey, ImageView iconView, TextView titleView) {
        Context context = fragment.getContext();
        if (context != null) {
            if (actionKey.equals("PASTE_MENU_TO_LEFT") || actionKey.equals("PASTE_MENU_TO_RIGHT")) {
                iconView.setImageDrawable(AppCompatResources.getDrawable(context, DrawableResources.ic_swap_horiz_black_24dp));
                iconView.getDrawable().setTint(context.getColor(ColorResources.icons_tint));
                return;
            }
            String actionName = Prefs.readString(actionKey, "NONE");
            ItemInfo action = ToastUtils.findItem(context, actionName != null ? actionName : "NONE", false);
            if (action != null) {
                // The loaded icon is tried first and the item's icon resource is the fallback. A
                // drawable judged transparent gets the theme tint, and any other drawable has its
                // color filter cleared so it shows its own colors.
                Drawable drawable = AppInfoLoader.getActionIcon(context, action);
                if (drawable == null) {
                    drawable = AppCompatResources.getDrawable(context, action.getIcon());
                }
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                    if (AppUtil.isDrawableTransparent(drawable)) {
                        iconView.getDrawable().setTint(context.getColor(ColorResources.icons_tint));
                    } else {
                        iconView.setColorFilter(null);
                    }
                } else {
                    Drawable fallbackIcon = AppCompatResources.getDrawable(context, action.getIcon());
                    if (fallbackIcon != null) {
                        iconView.setImageDrawable(fallbackIcon);
                        iconView.getDrawable().setTint(context.getColor(ColorResources.icons_tint));
                    }
                }
                // A positive label is a string resource id. The disable-triggers label is a format
                // string filled with the configured delay, for example 5 gives that text with 5
                // substituted. Otherwise the item's plain name is shown.
                if (action.getLabel() > 0) {
                    if (action.getLabel() == StringResources.temporarily_disable_triggers_x) {
                        titleView.setText(String.format(titleView.getContext().getString(StringResources.temporarily_disable_triggers_x),
                                Integer.valueOf(PreferencesUtil.getIntSetting(AppSettings.DELAY_DISABLE_TRIGGER))));
                        return;
                    }
                    titleView.setText(action.getLabel());
                    return;
                }
                titleView.setText(action.getName());
            }
        }
    }

    /**
     * The four values are stored in the arguments bundle. The mode string is assigned straight to
     * the inherited title field instead of going into the bundle.
     */
    public static TriggerSettingsFragment newInstance(int settingsResId, String triggerTabName, int triggerId,  String rootKey, String mode) {
        Bundle args = new Bundle();
        args.putInt("PREFERENCES_RES_ID", settingsResId);
        args.putString("PREFERENCES_ROOT_KEY", rootKey);
        args.putString("PREFERENCES_NAME", triggerTabName);
        args.putInt("PREFERENCES_ID_TRIGGER", triggerId);
        TriggerSettingsFragment fragment = new TriggerSettingsFragment();
        fragment.title = mode;
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The switch state is always re-synced from the indexed setting. Only the in-app update action
     * also triggers a full refreshPreferences.
     */
    @Override
    public final void handleAction(final String action) {
        if (null != edgeSwitchPref) {
            boolean newSwitchState = PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, triggerId);
            edgeSwitchPref.setChecked(newSwitchState);
            updateStatusSummary(edgeSwitchPref, newSwitchState);
        }
        if ("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE".equals(action))
            refreshPreferences();
    }

    @Override
    public final void updateSupportState() {
        super.updateSupportState();

        // numActions is reset here, so onActivityResult compares against the count from the most
        // recent refresh.
        menuPref = new MenuPref(this.triggerId);
        numActions = menuPref.getNumActions();

        edgeSwitchPref = (SwitchPreference) findPreference(AppSettings.EDGE_SWITCH.getKey());
        if (null == edgeSwitchPref)
            edgeSwitchPref = (SwitchPreference) findPreference(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
        EdgeSettingsPreferenceListener changeListener = preferenceChangeListener;
        if (null != edgeSwitchPref) {
            edgeSwitchPref.setKey(AppSettings.EDGE_SWITCH.getKey()+this.triggerId);
            edgeSwitchPref.setOnPreferenceChangeListener(changeListener);
            boolean switchPreference = Prefs.readBoolean(AppSettings.EDGE_SWITCH.getKey() + this.triggerId, false);
            edgeSwitchPref.setChecked(switchPreference);
            updateStatusSummary(edgeSwitchPref, switchPreference);

            // TOP has no case, so a top-edge switch keeps the title from the XML.
            switch (gravity) {
                case Gravity.LEFT:
                    edgeSwitchPref.setTitle(StringResources.trigger_left_status_title);
                    break;
                case Gravity.RIGHT:
                    edgeSwitchPref.setTitle(StringResources.trigger_right_status_title);
                    break;
                case Gravity.BOTTOM:
                    edgeSwitchPref.setTitle(StringResources.trigger_bottom_status_title);
                    break;
            }
        }

        // Once renamed, the preference can no longer be found under "EDGE_MENU_PREF". The null
        // check therefore also prevents a second rename and listener setup.
        if (null == menuActionsPref) {
            menuActionsPref = (MenuActionsPreference) findPreference("EDGE_MENU_PREF");
            if (null != menuActionsPref) {
                menuActionsPref.setKey("EDGE_MENU_PREF" + this.triggerId);
                menuActionsPref.setMenuEdgeMenusListener(menuEdgeListener);
                menuActionsPref.factor(ExperimentBuckets.bucketOther(menuActionsPref.getKey()));
            }
        }
        if (null == pieSweepPref) {
            pieSweepPref = (PieSweepPreference) findPreference("PIE_SWEEP_PREF");
            if (null != pieSweepPref) {
                pieSweepPref.setMenuPref(menuPref);
                pieSweepPref.setKey("PIE_SWEEP_PREF" + this.triggerId);
                pieSweepPref.setPieSweepButtonListener(new PieSweepListener(this));
                pieSweepPref.factor(ExperimentBuckets.bucketOther(pieSweepPref.getKey()), pieSweepListener);
            }
        }
        if (null == edgeActionsPref) {
            edgeActionsPref = (EdgeActionsPreference) findPreference("EDGE_CLICK_PREF");
            if (null != edgeActionsPref) {
                edgeActionsPref.setKey("EDGE_CLICK_PREF" + this.triggerId);
                edgeActionsPref.setMenuEdgeMenusListener(edgeClickListener);
                edgeActionsPref.factor(ExperimentBuckets.bucketOther(edgeActionsPref.getKey()));
            }
        }

        ToastUtils.bindColorPreference((AdvancedColorPreference) findPreference(AppSettings.EDGE_COLOR.getKey()),
                this.triggerId, AppSettings.EDGE_COLOR, prefs, changeListener, pieSweepListener);

        ToastUtils.bindSwitchPreference((AdvancedSwitchPreference) findPreference(AppSettings.EDGE_ROUND_CORNER.getKey()),
                this.triggerId, AppSettings.EDGE_ROUND_CORNER, prefs, changeListener, pieSweepListener);

        AdvancedListPreference shapePref = (AdvancedListPreference) findPreference(AppSettings.EDGE_SHAPE.getKey());
        String[] shapeValues = getResources().getStringArray(ArrayResourceIds.edge_shape_values);
        if (shapePref != null) {
            shapePref.setKey(AppSettings.EDGE_SHAPE.getKey() + this.triggerId);
            String shape = AppSettings.EDGE_SHAPE.getStringForTrigger(prefs, this.triggerId);
            shapePref.setValue(shape);
            int shapeIndex;
            // Stops at the first value equal to the stored shape. For values {a, b, c} and stored
            // b the index is 1; if nothing matches, the index equals the array length.
            for (shapeIndex = 0; shapeIndex < shapeValues.length && !shapeValues[shapeIndex].equals(shape); shapeIndex++) {
            }
            shapePref.setValueIndex(shapeIndex);
            shapePref.setOnPreferenceChangeListener(changeListener);
            if (pieSweepListener != null) {
                ExperimentBuckets.observe(ExperimentBuckets.observers, new PreferenceRefreshCallback(shapePref, pieSweepListener, 1));
            }
        }

        if (null == edgeRangePref) {
            edgeRangePref = (MaterialRangeBarPreference) findPreference(AppSettings.EDGE_POSITION.getKey());
            if (null != edgeRangePref) {
                // The range bar writes two settings, the start position and the height ratio, both
                // suffixed with this trigger's id.
                edgeRangePref.setKeys(AppSettings.EDGE_POSITION.getKey() + this.triggerId, AppSettings.EDGE_HEIGHT_RATIO.getKey() + this.triggerId);

                // Range of this trigger and of the other triggers on the same edge
                ArrayList allMenuPrefs = PreferencesUtil.getMenuPrefs(true);
                ArrayList<Point> otherRanges = new ArrayList<>();
                Point currentRange = null;
                for (Object item : allMenuPrefs) {
                    MenuPref pref = (MenuPref) item;
                    if (pref.getInt(AppSettings.EDGE_GRAVITY).intValue() == gravity) {
                        int start = pref.getInt(AppSettings.EDGE_POSITION);
                        int end = pref.getInt(AppSettings.EDGE_HEIGHT_RATIO).intValue() + pref.getInt(AppSettings.EDGE_POSITION);
                        if (pref.getIdTrigger().intValue() == this.triggerId) {
                            currentRange = new Point(start, end);
                            continue;
                        }
                        otherRanges.add(new Point(start, end));
                    }
                }

                // Limit the position to the gap left between the neighbouring triggers
                Point positionRange;
                // gapBefore <= 0 means the other span ends at or before this span's start, and the
                // largest such gap picks the nearest end below. gapAfter <= 0 means the other span
                // starts at or after this span's end, and the largest such gap picks the nearest
                // start above. Example: this span is 40–60 and the others are 10–30 and 70–90. The
                // gaps -10 give bounds of 30 and 70. Spans that overlap this one affect neither
                // bound.
                if (currentRange != null) {
                    int lowerBound = -1;
                    int upperBound = -1;
                    Integer closestBelow = null;
                    Integer closestAbove = null;
                    for (Point other : otherRanges) {
                        int gapBefore = other.y - currentRange.x;
                        if (gapBefore <= 0 && closestBelow == null) {
                            closestBelow = gapBefore;
                            lowerBound = other.y;
                        } else if (gapBefore <= 0 && gapBefore > closestBelow.intValue()) {
                            closestBelow = gapBefore;
                            lowerBound = other.y;
                        }
                        int gapAfter = currentRange.y - other.x;
                        if (gapAfter <= 0 && closestAbove == null) {
                            closestAbove = gapAfter;
                            upperBound = other.x;
                        } else if (gapAfter <= 0 && gapAfter > closestAbove.intValue()) {
                            closestAbove = gapAfter;
                            upperBound = other.x;
                        }
                    }
                    // If there is no neighbour below, the range starts at 0; if there is none
                    // above, it ends at 100.
                    positionRange = new Point(closestBelow == null ? 0 : lowerBound, closestAbove == null ? 100 : upperBound);
                } else {
                    // This trigger was not found in the list, so the bar keeps its default min and
                    // max.
                    positionRange = new Point(-1, -1);
                }

                if (positionRange.x != -1 && positionRange.y != -1) {
                    edgeRangePref.setMinValue(positionRange.x);
                    edgeRangePref.setMaxValue(positionRange.y);
                }
                edgeRangePref.setOnPreferenceChangeListener(changeListener);
                int position = AppSettings.EDGE_POSITION.getIntForTrigger(prefs, this.triggerId);
                int size = AppSettings.EDGE_HEIGHT_RATIO.getIntForTrigger(prefs, this.triggerId);
                // Dragging the bar then calls the four-argument onChange, which sends the position
                // and size to the service while the user drags.
                edgeRangePref.setInitialValue(position, size);
                edgeRangePref.setLiveRangeSeekValueListener(this);

                switch (gravity) {
                    case Gravity.LEFT:
                    case Gravity.RIGHT:
                        edgeRangePref.setTitle(StringResources.vertical_trigger_position_title);
                        break;
                    case Gravity.BOTTOM:
                    case Gravity.TOP:
                        edgeRangePref.setTitle(StringResources.horizontal_trigger_position_title);
                        break;
                }
            }
        }

        // The icon arrow follows the edge's orientation: horizontal for left and right edges,
        // vertical for top and bottom.
        if (null == thicknessPref) {
            thicknessPref = (IndicatorSeekBarPreference) findPreference(AppSettings.EDGE_THICKNESS.getKey());
            if (null != thicknessPref) {
                thicknessPref.setKey(AppSettings.EDGE_THICKNESS.getKey() + this.triggerId);
                thicknessPref.setOnPreferenceChangeListener(changeListener);
                int size = AppSettings.EDGE_THICKNESS.getIntForTrigger(prefs, this.triggerId);
                thicknessPref.setInitialValue(size);
                thicknessPref.setSeekLiveValueListener(this);
                switch (gravity) {
                    case Gravity.LEFT:
                    case Gravity.RIGHT:
                        thicknessPref.setIcon(DrawableResources.ic_unfold_more_horizontal_36dp);
                        break;
                    case Gravity.BOTTOM:
                    case Gravity.TOP:
                        thicknessPref.setIcon(DrawableResources.ic_unfold_more_36dp);
                        break;
                }

            }
        }
        // These link preferences are rebound on every pass, each with its own listener code.
        // Delete is the only one given a null key instead of the switch key.
        ToastUtils.bindLinkPreference((AdvancedPreference) findPreference("SIDE_TEMPLATE_PREF"), this.triggerId,
                AppSettings.EDGE_SWITCH.getKey() + this.triggerId, new TriggerLinkClickListener(this, 0));

        ToastUtils.bindLinkPreference((AdvancedPreference) findPreference("EDGE_DELETE_PREF"), this.triggerId, null,
                new TriggerLinkClickListener(this, 1));

        ToastUtils.bindLinkPreference((AdvancedPreference) findPreference("TRIGGER_APPEARANCE_PREF"), this.triggerId,
                AppSettings.EDGE_SWITCH.getKey() + this.triggerId, new TriggerLinkClickListener(this, 2));
        ToastUtils.bindLinkPreference((AdvancedPreference) findPreference("TRIGGER_ACTIONS_PREF"), this.triggerId,
                AppSettings.EDGE_SWITCH.getKey() + this.triggerId, new TriggerLinkClickListener(this, 3));

        if (null == menuActionsLinkPref) {
            menuActionsLinkPref = (AdvancedPreference) findPreference("MENU_ACTIONS_PREF");
            ToastUtils.bindLinkPreference(menuActionsLinkPref, this.triggerId, AppSettings.EDGE_SWITCH.getKey() + this.triggerId,
                    new TriggerLinkClickListener(this, 4));
        }

        // The dependency on the suffixed switch key makes this entry disabled while the trigger
        // switch is off.
        if (null == menuBehaviourPref) {
            menuBehaviourPref = findPreference("MENU_BEHAVIOUR_PREF");
            if (null != menuBehaviourPref) {
                menuBehaviourPref.setKey("MENU_BEHAVIOUR_PREF" + this.triggerId);
                menuBehaviourPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
                switch (gravity) {
                    case Gravity.LEFT:
                        menuBehaviourPref.setIcon(DrawableResources.ic_swipe_right_36dp);
                        break;
                    case Gravity.RIGHT:
                        menuBehaviourPref.setIcon(DrawableResources.ic_swipe_left_36dp);
                        break;
                    case Gravity.BOTTOM:
                        menuBehaviourPref.setIcon(DrawableResources.ic_swipe_up_36dp);
                        break;
                }
                menuBehaviourPref.setOnPreferenceClickListener(new EdgeSettingsPreferenceListener(this, 0));
            }
        }

        if (null == menuUiPref) {
            menuUiPref = (AdvancedPreference) findPreference("MENU_UI_PREF");
            ToastUtils.bindLinkPreference(menuUiPref, this.triggerId, AppSettings.EDGE_SWITCH.getKey() + this.triggerId,
                    new TriggerLinkClickListener(this, 5));
        }

        // Looked up by the bare key, so after the rename below it is configured only once.
        MenuUiPreference chooseUiPref = (MenuUiPreference) findPreference(AppSettings.CHOOSE_UI.getKey());
        if (null != chooseUiPref) {
            chooseUiPref.setKey(AppSettings.CHOOSE_UI.getKey() + this.triggerId);
            chooseUiPref.setDependency(AppSettings.EDGE_SWITCH.getKey() + this.triggerId);
            chooseUiPref.setMenuUiListener(new MultiHolder2(this, 0, chooseUiPref));
            chooseUiPref.factor(ExperimentBuckets.bucketOther(chooseUiPref.getKey()));
        }

        ToastUtils.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(AppSettings.LONG_CLICK_WAITING_TIME.getKey()),
                this.triggerId, AppSettings.LONG_CLICK_WAITING_TIME, prefs, changeListener, pieSweepListener);

        AdvancedSwitchPreference revealPref = (AdvancedSwitchPreference) findPreference(AppSettings.EDGE_REVEAL.getKey());
        ToastUtils.bindSwitchPreference(revealPref, this.triggerId, AppSettings.EDGE_REVEAL, prefs, changeListener, pieSweepListener);
        edgeRevealPref = revealPref;

        AdvancedColorPreference revealColorPref = (AdvancedColorPreference) findPreference(AppSettings.EDGE_REVEAL_COLOR.getKey());
        ToastUtils.bindColorPreference(revealColorPref, this.triggerId, AppSettings.EDGE_REVEAL_COLOR, prefs, changeListener, pieSweepListener);
        // The color entry is made dependent on whatever key the reveal switch has after binding,
        // so it follows that switch's state.
        if (revealColorPref != null && edgeRevealPref != null)
            revealColorPref.setDependency(edgeRevealPref.getKey());

        // The size summary is shown only on Android Q and later and only for non-bottom edges. A
        // side of -1 makes it use each trigger's stored height ratio.
        if (null != edgeRangePref) {
            totalEdgeSizePref = findPreference("TOTAL_EDGE_SIZE_IN_DP");
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                totalEdgeSizePref.setVisible(false);
            else if (gravity == Gravity.BOTTOM)
                totalEdgeSizePref.setVisible(false);
            else
                updateEdgeSizeSummary(-1);
        }
        // Styles 0 to 2 enable the three menu entries and styles 3 and 4 disable them. Any other
        // value leaves their current state unchanged.
        int chooseUi = PreferencesUtil.getIntCompat(prefs, AppSettings.CHOOSE_UI.getKey() + this.triggerId, (Integer) AppSettings.CHOOSE_UI.getDefaultValue());
        switch (chooseUi) {
            case 0:
                if(menuActionsLinkPref != null)
                    menuActionsLinkPref.setEnabled(true);
                if(menuUiPref != null)
                    menuUiPref.setEnabled(true);
                if(menuBehaviourPref != null)
                    menuBehaviourPref.setEnabled(true);
                break;
            case 1:

                if(menuUiPref != null)
                    menuUiPref.setEnabled(true);
                if(menuActionsLinkPref != null)
                    menuActionsLinkPref.setEnabled(true);
                if(menuBehaviourPref != null)
                    menuBehaviourPref.setEnabled(true);
                break;
            case 2:
                if(menuUiPref != null)
                    menuUiPref.setEnabled(true);
                if(menuActionsLinkPref != null)
                    menuActionsLinkPref.setEnabled(true);
                if(menuBehaviourPref != null)
                    menuBehaviourPref.setEnabled(true);
                break;
            case 3:
                if(menuUiPref != null)
                    menuUiPref.setEnabled(false);
                if(menuActionsLinkPref != null)
                    menuActionsLinkPref.setEnabled(false);
                if(menuBehaviourPref != null)
                    menuBehaviourPref.setEnabled(false);
                break;
            case 4:
                if(menuUiPref != null)
                    menuUiPref.setEnabled(false);
                if(menuActionsLinkPref != null)
                    menuActionsLinkPref.setEnabled(false);
                if(menuBehaviourPref != null)
                    menuBehaviourPref.setEnabled(false);
                break;
        }
    }
    /**
     * side is a height ratio in percent that replaces this trigger's stored value, used while the
     * bar is being dragged; -1 means use the stored values. The summary totals, in dp, the size of
     * every enabled trigger on this edge.
     */
    public final void updateEdgeSizeSummary(int side) {
        if (gravity == Gravity.BOTTOM)
            return;

        if (null == displaySize) {
            orientation = getContext().getResources().getConfiguration().orientation;
            displaySize = new Point();

            // The real display size is read from the context's display on Android R and later, and
            // from the activity's window manager before that. If neither is available, displaySize
            // stays at 0 by 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                getContext().getDisplay().getRealSize(displaySize);

            } else if (getActivity() != null && getActivity().getWindowManager() != null) {
                @SuppressWarnings("deprecation")
                Display dis = getActivity().getWindowManager().getDefaultDisplay();
                dis.getRealSize(displaySize);
            }

            allPref = new AllPref(this.dimension);
            rotateTriggers = allPref.getMainPref().getBoolean(AppSettings.ROTATE_TRIGGERS);

            menusPref = allPref.getMenusPref();
            displayDensity = context.getResources().getDisplayMetrics().density;

            menuPrefs = new ArrayList();
            for (Object object : menusPref.entrySet()) {
                Map.Entry pair = (Map.Entry) object;
                menuPrefs.add((MenuPref) pair.getValue());
            }
            // The trigger list is renumbered here, and getNum below supplies the number shown as
            // "#n" in the summary.
            PreferencesUtil.renumberMenuPrefs(menuPrefs);


        }
        ArrayList<FontStyleHolder> heightHoldersList = new ArrayList();
        StringBuilder androidDescriptionText = new StringBuilder();

        // In landscape edgeRuler is the width and edgeRulerPort the height; in portrait it is the
        // reverse.
        int edgeRuler = orientation == Configuration.ORIENTATION_LANDSCAPE? displaySize.x: displaySize.y;

        int edgeRulerPort = orientation == Configuration.ORIENTATION_LANDSCAPE? displaySize.y: displaySize.x;

        int pixelsHeight = 0, pixelsPort = 0;
        for (Object item: menuPrefs) {
            MenuPref menuPref = (MenuPref) item;

            if (menuPref.getBoolean(AppSettings.EDGE_SWITCH) && menuPref.getInt(AppSettings.EDGE_GRAVITY).intValue() == gravity) {
                float edgeHeight, edgeHeightPort;

                // With rotation on, the two values are measured against different screen
                // dimensions. Without it, both use edgeRuler and come out equal.
                if (rotateTriggers) {
                    edgeHeight = computeEdgePixels(menuPref, edgeRulerPort, side);
                    edgeHeightPort = computeEdgePixels(menuPref, edgeRuler, side);
                } else {
                    edgeHeight = computeEdgePixels(menuPref, edgeRuler, side);
                    edgeHeightPort = computeEdgePixels(menuPref, edgeRuler, side);
                }

                // Pixels are divided by density and truncated to whole dp. Example: a ratio of 25
                // on a 2400 px ruler gives 600 px, which at density 3 is 200 dp.
                int pixelsHeightPort = (int) (edgeHeight / displayDensity);
                pixelsHeight += pixelsHeightPort;
                int pixelsPortPort = (int) (edgeHeightPort / displayDensity);
                pixelsPort += pixelsPortPort;
                FontStyleHolder mFontStyleHolder = new FontStyleHolder();
                mFontStyleHolder.weightValue = menuPref.getNum();
                mFontStyleHolder.fontFlags = pixelsHeightPort;
                mFontStyleHolder.textStyle = pixelsPortPort;
                heightHoldersList.add(mFontStyleHolder);
            }
        }

        // A per-trigger breakdown is added only when two or more triggers contribute. The last
        // entry's trailing ", " is removed by cutting two characters.
        if (heightHoldersList.size() > 1) {
            androidDescriptionText.append(" (");
            for (FontStyleHolder holder : heightHoldersList) {
                if (rotateTriggers) {
                    androidDescriptionText.append("#").append(holder.weightValue).append(" : ").append(holder.textStyle)
                            .append(context.getString(StringResources.dp_in_portrait)).append(" - ").append(holder.fontFlags)
                            .append(context.getString(StringResources.dp_in_landscape)).append(", ");
                } else {
                    androidDescriptionText.append("#").append(holder.weightValue).append(" : ").append(holder.textStyle)
                            .append("dp, ");
                }
            }
            androidDescriptionText.setLength(androidDescriptionText.length() - 2);
            androidDescriptionText.append(")");
        }
        // If formatting fails, the exception is swallowed and the previous summary stays.
        try {
            if (rotateTriggers)
                totalEdgeSizePref.setSummary(String.format(getString(StringResources.compatibility_with_native_android_system_gesture_summary), pixelsPort, pixelsHeight, androidDescriptionText));
            else
                totalEdgeSizePref.setSummary(String.format(getString(StringResources.compatibility_with_native_android_system_gesture_summary_no_rotation), pixelsPort, androidDescriptionText.toString()));
        } catch (Exception e) {
        }

    }
    public final void updateStatusSummary(Preference pref, boolean isEnabled) {
        if (isEnabled) {
            pref.setSummary(StringResources.trigger_status_summary_enable);
            pref.setIcon(enabledIcon);
        } else {
            pref.setSummary(StringResources.trigger_status_summary_disable);
            pref.setIcon(disabledIcon);
        }
    }

    /**
     * For this trigger, a side other than -1 replaces the stored ratio. The product is formed in
     * int and then divided by 100: side 30 on a 2000 px ruler gives 60000 / 100 = 600.0 px.
     */
    public final float computeEdgePixels(MenuPref menuPref, int edgeRuler, int side){
        int edgeHeight = 0;
        if(menuPref.getIdTrigger() == this.triggerId && side != -1) {
            edgeHeight = side * edgeRuler;
        } else {
            edgeHeight = (int) menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO) * edgeRuler;
        }
        return edgeHeight / 100F;
    }

    /**
     * Uses the inherited context field to resolve the tint color, so that field must be set before
     * onCreate runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enabledIcon = VectorDrawableCompat.create(getResources(), DrawableResources.ic_radio_button_checked_black_36, null);
        enabledIcon.setTint(context.getColor(ColorResources.icons_tint));
        disabledIcon = VectorDrawableCompat.create(getResources(), DrawableResources.ic_radio_button_unchecked_black_24dp, null);
        disabledIcon.setTint(context.getColor(ColorResources.icons_tint));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshPreferences();
    }

    /**
     * The cast requires the host activity to be an ActivitySettingsMain. Any other host throws a
     * ClassCastException.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // true is passed only for screens whose root key contains "appearance_key".
        // The hub's pages pass no root key (SettingsPage), which counts as not the appearance screen.
        if (rootKey != null && rootKey.contains("appearance_key")) {
            ((ActivitySettingsMain) requireActivity()).showTriggerSettings(triggerId, true);
        } else {
            ((ActivitySettingsMain) requireActivity()).showTriggerSettings(triggerId, false);
        }
    }

    /**
     * Appending the trigger id to the action tells the service which trigger's preview to hide.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ActivitySettingsMain activity = (ActivitySettingsMain) requireActivity();
        AppUtil.startServiceWrapper(activity, new Intent(activity, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_HIDE_TRIGGER_UI_SETTINGS" + this.triggerId));
    }

    /**
     * For single-value sliders, msg is used as the intent action as it is, and the slider value
     * goes in the value extra.
     */
    @Override
    public final void onChange(String msg, int position) {
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", position).setAction(msg));
    }

    /**
     * The trigger index is read from the end of msg, and the action is rebuilt from a fixed prefix
     * plus that index. The position and size travel in the two value extras.
     */
    @Override
    public final void onChange(String msg, int position, String label, int size) {
        int edgeNum = UbikiTouchUtil.getIndexAtEnd(msg);
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", position)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", size)
                .setAction("eu.galsano.accessibilityservice.action.EDGE_POSITION_AND_HEIGHT_RATIO_PREF" + edgeNum));
    }

    /**
     * Clears the five angle slots, 0 to 4, from both stores. It then rebuilds the pie sweep
     * display and tells the service to reload angles. pieSweepPref and menuPref must be non-null
     * when this is called.
     */
    public final void resetAngles() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 5; i++) {
            String prefKey = PreferenceConstants.PreferenceKey.ANGLE_IDENTIFIER.getPrefKey(this.triggerId, i);
            Prefs.remove(prefKey);
            editor.remove(prefKey);
        }
        // apply writes the editor's removals to disk in the background, while the in-memory
        // preferences change at once.
        editor.apply();
        menuPref.resetAngle();
        pieSweepPref.setThumbs();
        pieSweepPref.updateSummary();
        pieSweepPref.refresh(this.triggerId, -1);
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.RELOAD_ANGLES_PREF" + this.triggerId));
    }

    public final void refreshPreferences() {
        // The shared state is refreshed before rebinding, so updateSupportState reads current
        // values.
        ExperimentBuckets.refresh();
        updateSupportState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11 with RESULT_OK and a result URI is handled. The URI's string form
        // selects one of three cases.
        if (resultCode == Activity.RESULT_OK && requestCode == 11 && data.getData() != null) {
            // A deletion refreshes the action lists and returns early. It skips the angle check
            // and sends no intent to the service.
            if (data.getData().toString().equals("BROADCAST_DELETED")) {
                if (menuActionsPref != null) {
                    menuActionsPref.refresh();
                }
                if (edgeActionsPref != null) {
                    edgeActionsPref.refresh();
                }
                menuPref.resetActions();
                return;
            } else if (data.getData().toString().equals("MENU_CURSOR_PREF")) {
                ((ActivitySettingsMain) requireActivity()).navigateTo(SettingsPage.SETTINGS_CURSOR, false);
            } else {
                if (menuActionsPref != null) {
                    menuActionsPref.refresh();
                }
                if (edgeActionsPref != null) {
                    edgeActionsPref.refresh();
                }
            }
            menuPref.resetActions();
            // The angles are cleared only when the action count has changed since the last
            // refresh, and numActions is updated first so the check does not fire twice.
            if (numActions != menuPref.getNumActions()) {
                numActions = menuPref.getNumActions();
                resetAngles();
            }
            // The result URI's string itself becomes the action sent to the service.
            AppUtil.startServiceWrapper(requireActivity(), new Intent(requireActivity(), AccessibleService.class).setAction(data.getData().toString()));
        }
    }
}
