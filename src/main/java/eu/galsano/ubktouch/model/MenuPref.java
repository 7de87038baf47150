/*
 * Holds the settings of one trigger's menu, keyed in the preferences by the trigger id, and caches
 * each value in a nullable field that is read on first use. Getters load a missing value with its
 * default through PreferencesUtil.get. The reset and init methods set groups of fields back to
 * null so the next getter reads the store again, while loadAll reads almost everything at once.
 * setPref updates a single cached value from a changed key, and writeTo saves the values through
 * one editor and then adds the id to the stored TRIGGERS set. Instances sort by gravity and then
 * edge position, and getNum ranks a trigger among those that share its side.
 */
package eu.galsano.ubktouch.model;

import unnamed.AppUtils;


import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.MenuAction;
import unnamed.DeviceUtils;
import unnamed.PreferencesUtil;

/**
 * Configuration of the menu bound to one trigger, lazily loaded from the
 * shared preferences. Menus are ordered by gravity, then by edge position.
 */
public class MenuPref implements Comparable<MenuPref> {

	/**
	 * Base key names. Most per-trigger keys append the trigger id, so EDGE_COLOR_PREF + 3 gives
	 * "EDGE_COLOR_PREF3", while setPref compares changed keys against the bare names.
	 */
	public static final String ANIMATION_CONFIGURATION_PRESET_PREF = "ANIMATION_CONFIGURATION_PRESET_PREF";
	public static final String ANIMATION_FOLLOW_TOUCH_PREF = "ANIMATION_FOLLOW_TOUCH_PREF";
	public static final String ANIMATION_PERIOD_PREF = "ANIMATION_PERIOD_PREF";
	public static final String CURVE_NORMAL_COLOR_PREF = "CURVE_NORMAL_COLOR_PREF";
	public static final String CURVE_SELECTED_COLOR_PREF = "CURVE_SELECTED_COLOR_PREF";
	public static final String DRAG_FRICTION_PREF = "DRAG_FRICTION_PREF";
	public static final String DRAG_TENSION_PREF = "DRAG_TENSION_PREF";
	public static final String EDGES_COLOR_PREF = "EDGES_COLOR_PREF";
	public static final String EDGE_CLICK_PREF = "EDGE_CLICK_PREF";
	public static final String EDGE_COLOR_PREF = "EDGE_COLOR_PREF";
	public static final String EDGE_DELETE_PREF = "EDGE_DELETE_PREF";
	public static final String EDGE_HEIGHT_RATIO_PREF = "EDGE_HEIGHT_RATIO_PREF";
	public static final String EDGE_INITIALIZED_PREF = "EDGE_INITIALIZED_PREF";
	public static final String EDGE_MENU_PREF = "EDGE_MENU_PREF";
	public static final String EDGE_POSITION_PREF = "EDGE_POSITION_PREF";
	public static final String EDGE_SWIPE_ACTION_DISTANCE_PREF = "EDGE_SWIPE_ACTION_DISTANCE_PREF";
	public static final String EDGE_SWITCH_PREF = "EDGE_SWITCH_PREF";
	public static final String EDGE_THICKNESS_PREF = "EDGE_THICKNESS_PREF";
	public static final String ICON_SIZE_PREF = "ICON_SIZE_PREF";
	public static final String LONG_CLICK_WAITING_TIME_PREF = "LONG_CLICK_WAITING_TIME_PREF";
	public static final String MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF = "MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF";
	public static final String MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF = "MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF";
	public static final String MENU_CURVE_SIZE_LENGTH_RATIO_PREF = "MENU_CURVE_SIZE_LENGTH_RATIO_PREF";
	public static final String MENU_CURVE_SIZE_WIDTH_RATIO_PREF = "MENU_CURVE_SIZE_WIDTH_RATIO_PREF";
	public static final String MENU_GLOW_COLOR_PREF = "MENU_GLOW_COLOR_PREF";
	public static final String MENU_GLOW_STRENGTH_PREF = "MENU_GLOW_STRENGTH_PREF";
	public static final String MENU_ICONS_COLOR_PREF = "MENU_ICONS_COLOR_PREF";
	public static final String MENU_WAVE_SHOW_UNSELECTED_WAVE = "MENU_WAVE_SHOW_UNSELECTED_WAVE";
	public static final String ORIGIN_POINT_PREF = "ORIGIN_POINT_PREF";
	public static final String PIE_INNER_RADIUS_PREF = "PIE_INNER_RADIUS_PREF";
	public static final String PIE_NORMAL_COLOR_PREF = "PIE_NORMAL_COLOR_PREF";
	public static final String PIE_OUTER_RADIUS_PREF = "PIE_OUTER_RADIUS_PREF";
	public static final String PIE_SELECTED_COLOR_PREF = "PIE_SELECTED_COLOR_PREF";
	public static final String PIE_SUB_COLOR_PREF = "PIE_SUB_COLOR_PREF";
	public static final String PIE_SWEEP_PREF = "PIE_SWEEP_PREF";
	public static final String RELEASE_FRICTION_PREF = "RELEASE_FRICTION_PREF";
	public static final String RELEASE_TENSION_PREF = "RELEASE_TENSION_PREF";
	public static final String SECONDARY_ACTION_AUTO_TRIGGER_PREF = "SECONDARY_ACTION_AUTO_TRIGGER_PREF";
	public static final String SECONDARY_ACTION_DISTANCE_PREF = "SECONDARY_ACTION_DISTANCE_PREF";
	public static final String SECONDARY_ACTION_WAITING_TIME_PREF = "SECONDARY_ACTION_WAITING_TIME_PREF";
	public static final String SIDE_TEMPLATE_PREF = "SIDE_TEMPLATE_PREF";
	public static final String SIZE_CONFIGURATION_PRESET_PREF = "SIZE_CONFIGURATION_PRESET_PREF";
	public static final String USE_SPRING_PREF = "USE_SPRING_PREF";

	/**
	 * Fallbacks passed to PreferencesUtil.get and AllPref.val when a key has no stored value.
	 */
	public static final int ANIMATION_CONFIGURATION_PRESET_DEFAULT = 0;
	public static final int ANIMATION_PERIOD_DEFAULT = 90;
	public static final int CHOOSE_UI_DEFAULT = 1;
	public static final int CURVE_NORMAL_COLOR_DEFAULT = 0xcb607d8b;
	public static final int CURVE_SELECTED_COLOR_DEFAULT = 0xf0a68e85;
	public static final int DRAG_FRICTION_DEFAULT = 10;
	public static final int DRAG_TENSION_DEFAULT = 200;
	public static final int EDGES_COLOR_TRANSPARENT = 0x00FFFFFF;
	public static final int EDGES_COLOR_DEFAULT = 0x3FCECEFF;
	public static final int EDGE_HEIGHT_RATIO_DEFAULT = 60;
	public static final int EDGE_POSITION_DEFAULT = 20;
	public static final int EDGE_SWIPE_ACTION_DISTANCE_DEFAULT = 0;
	public static final int EDGE_THICKNESS_DEFAULT = 40;
	public static final int ICONS_COLOR_DEFAULT = 0xffffffff;
	public static final int LONG_CLICK_WAITING_TIME_DEFAULT = 600;
	public static final int MENU_CURVE_AMPLITUDE_LENGTH_RATIO_DEFAULT = 10;
	public static final int MENU_CURVE_AMPLITUDE_WIDTH_RATIO_DEFAULT = 15;
	public static final int MENU_CURVE_SIZE_LENGTH_RATIO_DEFAULT = 45;
	public static final int MENU_CURVE_SIZE_WIDTH_RATIO_DEFAULT = 60;
	public static final int MENU_GLOW_COLOR_DEFAULT = 0xffffffff;
	public static final int MENU_GLOW_STRENGTH_DEFAULT = 10;
	public static final int ORIGIN_POINT_DEFAULT = 0;
	/**
	 * ORIGIN_POINT_DEFAULT and ORIGIN_POINT_TOUCH share the value 0, so an unset origin point
	 * reads as the touch choice.
	 */
	public static final int ORIGIN_POINT_TOUCH = 0;
	public static final int ORIGIN_POINT_SCREEN = 1;
	public static final int ORIGIN_POINT_TRIGGER = 2;
	public static final int PIE_INNER_RADIUS_DEFAULT = 60;
	public static final int PIE_OUTER_RADIUS_DEFAULT = 80;
	public static final int PIE_NORMAL_COLOR_DEFAULT = 0xcb607d8b;
	public static final int PIE_SUB_COLOR_DEFAULT = 0xf08f7166;
	public static final int PIE_SELECTED_COLOR_DEFAULT = 0xf0a68e85;
	public static final int RELEASE_FRICTION_DEFAULT = 20;
	/**
	 * Tied to the drag tension default, so both tensions start at 200 unless one of them is
	 * stored.
	 */
	public static final int RELEASE_TENSION_DEFAULT = DRAG_TENSION_DEFAULT;
	public static final int SECONDARY_ACTION_DISTANCE_DEFAULT = 0;
	public static final int SECONDARY_ACTION_WAITING_TIME_DEFAULT = 700;
	public static final int SIZE_CONFIGURATION_PRESET_DEFAULT = 0;

	public static final boolean ANIMATION_FOLLOW_TOUCH_DEFAULT = true;
	public static final boolean MENU_WAVE_SHOW_UNSELECTED_WAVE_DEFAULT = false;
	public static final boolean SECONDARY_ACTION_AUTO_TRIGGER_DEFAULT = false;
	public static final boolean USE_SPRING_DEFAULT = true;

	@Deprecated
	public static final int OLD_EDGE_POSITION_DEFAULT = 50;

	/**
	 * Fallback gravity when no side is stored for a trigger. compareTo sorts such menus ahead of
	 * any gravity greater than -1.
	 */
	private static final int EDGE_GRAVITY_DEFAULT = -1;
	/**
	 * Cached click action name. "NONE" is the fallback when nothing is stored, and null means it
	 * has not been read yet.
	 */
	private String clickTrigger;

	/**
	 * Slot i of menu, subMenu and angle belongs to action i, from 0 to 3, and null marks a slot
	 * not loaded yet. An index outside 0..3 throws ArrayIndexOutOfBoundsException in the indexed
	 * getters and in setAngle.
	 */
	private String[] menu = new String[4];
	private String[] subMenu = new String[4];
	private Integer[] angle = new Integer[4];
	private String longClickTrigger;
	/**
	 * Built by loadActions with four entries, one per slot. Null means it is rebuilt on the next
	 * getActions or getNumActions.
	 */
	private ArrayList<MenuAction> actions;
	
	/**
	 * Part of every per-trigger key this object reads.
	 */
	private Integer idTrigger;
	
	/**
	 * For these wrapper fields null means not loaded, so they are Boolean and Integer rather than
	 * primitives.
	 */
	private Boolean initialized;
	private Boolean enabled;
	private Integer gravity;
	private Integer edgePosition;
	
	/**
	 * 1-based rank among triggers with the same gravity, set by the list constructor or setNum;
	 * otherwise it stays null.
	 */
	private Integer num;

	/**
	 * Cached answers of hasTriggerActions and hasLongTriggerActions. Only resetTriggerActions
	 * clears them.
	 */
	private Boolean hasTriggerActions;

	private Boolean hasLongTriggerActions;
	/**
	 * Fallback for the icon size. It stays 0 unless the two-argument constructor sets it.
	 */
	private int iconSizeDefault;

	/**
	 * Lazily loaded settings, each with a getter that fills it when null. The reset methods null
	 * out groups of them to force a fresh read.
	 */
	private Integer animationConfigurationPreset;
	private Integer animationPeriod;
	private Integer chooseUi;
	private Boolean animationFollowTouch;
	private Integer curveNormalColor;
	private Integer curveSelectedColor;
	private Integer dragFriction;
	private Integer dragTension;
	private Integer edgeColor;
	private Integer edgeHeight;
	private Integer edgeThichness;
	private Integer edgeSwipeActionDistance;
	private Integer iconSize;
	private Integer longClickWaitingTime;
	private Integer pieSelectedColor;
	private Integer pieInnerRadius;
	private Integer pieNormalColor;
	private Integer pieSubColor;
	private Integer pieOuterRadius;
	private Integer menuCurveAmplitudeLengthRatio;
	private Integer menuCurveAmplitudeWidthRatio;
	private Integer menuCurveSizeLengthRatio;
	private Integer menuCurveSizeWidthRatio;
	private Integer menuIconsColor;
	private Integer menuGlowColor;
	private Integer menuGlowStrength;
	private Boolean menuWaveShowUnselected;
	private Integer originPointPref;
	private Integer releaseFriction;
	private Integer releaseTension;
	private Integer secondaryActionDistance;
	private Boolean secondaryActionTrigger;
	private Integer secondaryActionWaitingTime;
	private Integer sizeConfigurationPreset;
	private Boolean useSpring;

	/**
	 * Reads only gravity, the initialized and enabled flags and the edge position. Everything else
	 * loads on demand, and iconSizeDefault stays 0.
	 */
	public MenuPref(int idTrigger) {
		super();
		this.idTrigger = idTrigger;
		// Gravity is loaded here and has no lazy getter, so compareTo and getNum depend on this
		// read or on a later setPref.
		gravity = PreferencesUtil.get(AppUtils.appendInt(idTrigger, "EDGE_GRAVITY_PREF"), EDGE_GRAVITY_DEFAULT);
		initialized = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_INITIALIZED_PREF), false);
		enabled = PreferencesUtil.get(EDGE_SWITCH_PREF + idTrigger, false);
		edgePosition = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_POSITION_PREF), EDGE_POSITION_DEFAULT);
	}

	/**
	 * @param iconSizeDefault default icon size used when no icon size is stored
	 */
	public MenuPref(int idTrigger, int iconSizeDefault) {
		super();
		this.idTrigger = idTrigger;
		gravity = PreferencesUtil.get(AppUtils.appendInt(idTrigger, "EDGE_GRAVITY_PREF"), EDGE_GRAVITY_DEFAULT);
		initialized = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_INITIALIZED_PREF), false);
		enabled = PreferencesUtil.get(EDGE_SWITCH_PREF + idTrigger, false);
		edgePosition = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_POSITION_PREF), EDGE_POSITION_DEFAULT);

		this.iconSizeDefault = iconSizeDefault;
		// resetAll clears the initialized, enabled and edge position values just read, so in this
		// form they come from their getters on first use. Gravity survives because resetAll leaves
		// it alone.
		resetAll();
	}

	/**
	 * Also ranks this trigger among allResults for its side. With a null list num stays null.
	 */
	public MenuPref(int idTrigger, List<MenuPref> allResults) {
		super();
		this.idTrigger = idTrigger;
		gravity = PreferencesUtil.get(AppUtils.appendInt(idTrigger, "EDGE_GRAVITY_PREF"), EDGE_GRAVITY_DEFAULT);
		initialized = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_INITIALIZED_PREF), false);
		enabled = PreferencesUtil.get(EDGE_SWITCH_PREF + idTrigger, false);
		edgePosition = PreferencesUtil.get(AppUtils.appendInt(idTrigger, EDGE_POSITION_PREF), EDGE_POSITION_DEFAULT);
		
		if (allResults != null) {
			// Runs after gravity is read, since getNum matches entries on this gravity.
			this.num = getNum(idTrigger, gravity, allResults);
		}
	}
	
	/**
	 * Rebuilds the list from the stored menu and sub-menu names of slots 0 to 3, with "NONE" for
	 * an empty slot. It reads the store directly, not the menu and subMenu caches, so a name
	 * cached by setPref but not yet stored does not show here.
	 */
	private void loadActions() {
		actions = new ArrayList<MenuAction>();

		for (int i = 0; i < 4; i++) {
			actions.add(new MenuAction(
					i,
					PreferencesUtil.get(idTrigger + "_MENU_" + i, "NONE"),
					PreferencesUtil.get(idTrigger + "_SUB_MENU_" + i, "NONE")
					));
		}
	}

	/**
	 * Returns 1 plus the number of entries on side that come before idTrigger in allResults, so
	 * the list order decides the rank. Example: sides in order left (id 3), right (id 5), left (id
	 * 7); getNum(7, left, list) counts id 3, skips id 5 and stops at id 7, giving 2. If idTrigger
	 * is absent, every entry on that side is counted.
	 */
	public static int getNum(int idTrigger, int side, List<MenuPref> allResults) {

		int result = 1;
		for (MenuPref menuPref : allResults) {
			if (menuPref.getGravity() == side) {
				if (menuPref.getIdTrigger() == idTrigger) {
					break;
				}
				else {
					result++;
				}
			}
		}
		return result;	
	}
	
	/**
	 * Orders by side, then by edge position. It reads gravity directly, as the constructors load
	 * it, and the edge position through its getter, so a cleared value is read again.
	 */
	@Override
	public int compareTo(MenuPref another) {
		int i = gravity.compareTo(another.gravity);
		if (i == 0) {
			// A tie on side falls to edge position: two menus on one side at 20 and 50 sort 20
			// first.
			return getEdgePosition().compareTo(another.getEdgePosition());
		}
		else
		return i;
	}
	
	/**
	 * Lazily builds the four-entry action list. The same list instance is returned until
	 * resetActions, resetAngle, resetAll or updatePieMenu clears it.
	 */
	public ArrayList<MenuAction> getActions() {
		if (actions == null) {
			loadActions();
		}
		return actions;
	}
	
	/**
	 * The default angle is an equal share of 180 among the set actions: three set actions give
	 * 180/3 = 60, and four give 45. With no set action the slot is fixed at 180 without reading
	 * the store. The value stays cached until resetAngle or resetAll.
	 */
	public Integer getAngle(int i) {
		if (angle[i] == null) {
			int baseLevelAngle = 0;
			if (getNumActions() != 0) {
				baseLevelAngle = 180/getNumActions();
				angle[i] = PreferencesUtil.get(idTrigger + "_ANGLE_" + i, baseLevelAngle);
			}
			else {
				angle[i] = 180;
			}
		}
		return angle[i];
	}


	/**
	 * Same pattern as the getters below: read once from the base key followed by the id, with the
	 * constant default, then return the cached value until a reset or setPref replaces it.
	 */
	public Integer getAnimationConfigurationPreset() {
		if (animationConfigurationPreset == null) {
			animationConfigurationPreset = PreferencesUtil.get(MenuPref.ANIMATION_CONFIGURATION_PRESET_PREF + idTrigger, ANIMATION_CONFIGURATION_PRESET_DEFAULT);
		}
		return animationConfigurationPreset;
	}

	public Boolean getAnimationFollowTouch() {
		if (animationFollowTouch == null) {
			animationFollowTouch = PreferencesUtil.get(MenuPref.ANIMATION_FOLLOW_TOUCH_PREF + idTrigger, ANIMATION_FOLLOW_TOUCH_DEFAULT);
		}
		return animationFollowTouch;
	}

	/**
	 * Cleared by initPieMenu and resetAll, after which the next call reads the store again.
	 */
	public Integer getAnimationPeriod() {
		if (animationPeriod == null) {
			animationPeriod = PreferencesUtil.get(MenuPref.ANIMATION_PERIOD_PREF + idTrigger, ANIMATION_PERIOD_DEFAULT);
		}
		return animationPeriod;
	}
	
	/**
	 * The large-screen check runs only while loading, so after the first call the argument has no
	 * effect until chooseUi is cleared. A stored 3 on a small screen becomes 1 in the cache, and
	 * the store itself is not changed here.
	 */
	public Integer getChooseUi(boolean largeScreen) {
		if (chooseUi == null) {
            chooseUi = PreferencesUtil.get("CHOOSE_UI_PREF" + idTrigger, 1);
			if (!largeScreen && chooseUi == 3) {
				chooseUi = 1;
			}
		}
		return chooseUi;
	}

	/**
	 * "NONE" stands for no click action and is also the value hasTriggerActions tests against.
	 */
	public String getClickTrigger() {
		if (clickTrigger == null) {
			clickTrigger = PreferencesUtil.get(idTrigger + "_CLICK_0", "NONE");
		}
		return clickTrigger;
	}

	public Integer getCurveNormalColor() {
		if (curveNormalColor == null) {
			curveNormalColor = PreferencesUtil.get(CURVE_NORMAL_COLOR_PREF + idTrigger, CURVE_NORMAL_COLOR_DEFAULT);
		}
		return curveNormalColor;
	}
	
	public Integer getCurveSelectedColor() {
		if (curveSelectedColor == null) {
			curveSelectedColor = PreferencesUtil.get(CURVE_SELECTED_COLOR_PREF + idTrigger, CURVE_SELECTED_COLOR_DEFAULT);
		}
		return curveSelectedColor;
	}
	
	public Integer getDragFriction() {
		if (dragFriction == null) {
			dragFriction = PreferencesUtil.get(MenuPref.DRAG_FRICTION_PREF + idTrigger, DRAG_FRICTION_DEFAULT);
		}
		return dragFriction;
	}
	
	public Integer getDragTension() {
		if (dragTension == null) {
			dragTension = PreferencesUtil.get(MenuPref.DRAG_TENSION_PREF + idTrigger, DRAG_TENSION_DEFAULT);
		}
		return dragTension;
	}

	public Integer getEdgeColor() {
		if (edgeColor == null) {
			edgeColor = PreferencesUtil.get(EDGE_COLOR_PREF + idTrigger, EDGES_COLOR_DEFAULT);
		}
		return edgeColor;
	}
	
	public Integer getEdgeHeight() {
		if (edgeHeight == null) {
			edgeHeight = PreferencesUtil.get(EDGE_HEIGHT_RATIO_PREF + idTrigger, EDGE_HEIGHT_RATIO_DEFAULT);
		}
		return edgeHeight;
	}
	
	/**
	 * Reloads after resetAll clears the value the constructor read. Here the key is the base name
	 * followed by the id.
	 */
	public Integer getEdgePosition() {
		if (edgePosition == null) {
			edgePosition = PreferencesUtil.get(EDGE_POSITION_PREF + idTrigger, EDGE_POSITION_DEFAULT);
		}
		return edgePosition;
	}
	
	public Integer getEdgeSwipeActionDistance() {
		if (edgeSwipeActionDistance == null) {
			edgeSwipeActionDistance = PreferencesUtil.get(EDGE_SWIPE_ACTION_DISTANCE_PREF + idTrigger, EDGE_SWIPE_ACTION_DISTANCE_DEFAULT);
		}
		return edgeSwipeActionDistance;
	}
	
	public Integer getEdgeThichness() {
		if (edgeThichness == null) {
			edgeThichness = PreferencesUtil.get(EDGE_THICKNESS_PREF + idTrigger, EDGE_THICKNESS_DEFAULT);
		}
		return edgeThichness;
	}
	
	/**
	 * Reloads after resetAll clears the flag the constructor read, with false as the fallback.
	 */
	public Boolean getEnabled() {
		if (enabled == null) {
			enabled = PreferencesUtil.get(EDGE_SWITCH_PREF + idTrigger, false);
		}
		return enabled;
	}
	
	/**
	 * No lazy load: gravity comes from the constructor or setPref, and none of the reset methods
	 * here clear it.
	 */
	public Integer getGravity() {
		return gravity;
	}

	/**
	 * Falls back to iconSizeDefault, which is 0 for the one-argument and list constructors.
	 */
	public Integer getIconSize() {
		if (iconSize == null) {
			iconSize = PreferencesUtil.get(ICON_SIZE_PREF + idTrigger, iconSizeDefault);
		}
		return iconSize;
	}

	public Integer getIdTrigger() {
		return idTrigger;
	}

	public Boolean getInitialized() {
		if (initialized == null) {
			initialized = PreferencesUtil.get(EDGE_INITIALIZED_PREF + idTrigger, false);
		}
		return initialized;
	}

	/**
	 * "NONE" means no long-click action. hasLongTriggerActions and hasTriggerActions test this
	 * cached field rather than calling this getter.
	 */
	public String getLongClickTrigger() {
		if (longClickTrigger == null) {
			longClickTrigger = PreferencesUtil.get(idTrigger + "_LONG_CLICK_0", "NONE");
		}
		return longClickTrigger;
	}
	
	/**
	 * Cleared by resetAll but not by initPieMenu.
	 */
	public Integer getLongClickWaitingTime() {
		if (longClickWaitingTime == null) {
			longClickWaitingTime = PreferencesUtil.get(MenuPref.LONG_CLICK_WAITING_TIME_PREF + idTrigger, LONG_CLICK_WAITING_TIME_DEFAULT);
		}
		return longClickWaitingTime;
	}

	/**
	 * Reads slot i's menu name, or "NONE" when unset. setPref may have cached a newer value than
	 * the store holds.
	 */
	public String getMenu(int i) {
		if (menu[i] == null) {
			menu[i] = PreferencesUtil.get(idTrigger + "_MENU_" + i,"NONE");
		}
		return menu[i];
	}
	
	public Integer getMenuCurveAmplitudeLengthRatio() {
		if (menuCurveAmplitudeLengthRatio == null) {
			menuCurveAmplitudeLengthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF + idTrigger, MENU_CURVE_AMPLITUDE_LENGTH_RATIO_DEFAULT);
		}
		return menuCurveAmplitudeLengthRatio;
	}
	
	public Integer getMenuCurveAmplitudeWidthRatio() {
		if (menuCurveAmplitudeWidthRatio == null) {
			menuCurveAmplitudeWidthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF + idTrigger, MENU_CURVE_AMPLITUDE_WIDTH_RATIO_DEFAULT);
		}
		return menuCurveAmplitudeWidthRatio;
	}
	
	public Integer getMenuCurveSizeLengthRatio() {
		if (menuCurveSizeLengthRatio == null) {
			menuCurveSizeLengthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_SIZE_LENGTH_RATIO_PREF + idTrigger, MENU_CURVE_SIZE_LENGTH_RATIO_DEFAULT);
		}
		return menuCurveSizeLengthRatio;
	}
	
	public Integer getMenuCurveSizeWidthRatio() {
		if (menuCurveSizeWidthRatio == null) {
			menuCurveSizeWidthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_SIZE_WIDTH_RATIO_PREF + idTrigger, MENU_CURVE_SIZE_WIDTH_RATIO_DEFAULT);
		}
		return menuCurveSizeWidthRatio;
	}
	
	public Integer getMenuGlowColor() {
		if (menuGlowColor == null) {
			menuGlowColor = PreferencesUtil.get(MenuPref.MENU_GLOW_COLOR_PREF + idTrigger, MENU_GLOW_COLOR_DEFAULT);
		}
		return menuGlowColor;
	}

	public Integer getMenuGlowStrength() {
		if (menuGlowStrength == null) {
			menuGlowStrength = PreferencesUtil.get(MenuPref.MENU_GLOW_STRENGTH_PREF + idTrigger, MENU_GLOW_STRENGTH_DEFAULT);
		}
		return menuGlowStrength;
	}

	public Integer getMenuIconsColor() {
		if (menuIconsColor == null) {
			menuIconsColor = PreferencesUtil.get(MENU_ICONS_COLOR_PREF + idTrigger, ICONS_COLOR_DEFAULT);
		}
		return menuIconsColor;
	}
	
	public Boolean getMenuWaveShowUnselected() {
		if (menuWaveShowUnselected == null) {
			menuWaveShowUnselected = PreferencesUtil.get(MenuPref.MENU_WAVE_SHOW_UNSELECTED_WAVE + idTrigger, MENU_WAVE_SHOW_UNSELECTED_WAVE_DEFAULT);
		}
		return menuWaveShowUnselected;
	}

	/**
	 * Null unless the list constructor got a non-null list or setNum ran.
	 */
	public Integer getNum() {
		return num;
	}
	
	/**
	 * Counts slots whose MenuAction reports isSet, so the result is between 0 and 4. It loads the
	 * actions first if needed, and the count drives the default angles.
	 */
	public int getNumActions() {
		
		if (actions == null) {
			loadActions();
		}
		
		int i = 0;
		for(MenuAction action : actions) {
			if (action.isSet()) {
				i++;
			}
		}
		return i;
	}
	
	public Integer getOriginPointPref() {
		if (originPointPref == null) {
			originPointPref = PreferencesUtil.get(MenuPref.ORIGIN_POINT_PREF + idTrigger, ORIGIN_POINT_DEFAULT);
		}
		return originPointPref;
	}
	
	public Integer getPieInnerRadius() {
		if (pieInnerRadius == null) {
			pieInnerRadius = PreferencesUtil.get(PIE_INNER_RADIUS_PREF + idTrigger, PIE_INNER_RADIUS_DEFAULT);
		}
		return pieInnerRadius;
	}
	
	public Integer getPieNormalColor() {
		if (pieNormalColor == null) {
			pieNormalColor = PreferencesUtil.get(PIE_NORMAL_COLOR_PREF + idTrigger, PIE_NORMAL_COLOR_DEFAULT);
		}
		return pieNormalColor;
	}

	public Integer getPieOuterRadius() {
		if (pieOuterRadius == null) {
			pieOuterRadius = PreferencesUtil.get(PIE_OUTER_RADIUS_PREF + idTrigger, PIE_OUTER_RADIUS_DEFAULT);
		}
		return pieOuterRadius;
	}

	public Integer getPieSelectedColor() {
		if (pieSelectedColor == null) {
			pieSelectedColor = PreferencesUtil.get(PIE_SELECTED_COLOR_PREF + idTrigger, PIE_SELECTED_COLOR_DEFAULT);
		}
		return pieSelectedColor;
	}
	
	public Integer getPieSubColor() {
		if (pieSubColor == null) {
			pieSubColor = PreferencesUtil.get(PIE_SUB_COLOR_PREF + idTrigger, PIE_SUB_COLOR_DEFAULT);
		}
		return pieSubColor;
	}
	
	public Integer getReleaseFriction() {
		if (releaseFriction == null) {
			releaseFriction = PreferencesUtil.get(MenuPref.RELEASE_FRICTION_PREF + idTrigger, RELEASE_FRICTION_DEFAULT);
		}
		return releaseFriction;
	}
	
	/**
	 * Fallback equals the drag tension default through RELEASE_TENSION_DEFAULT.
	 */
	public Integer getReleaseTension() {
		if (releaseTension == null) {
			releaseTension = PreferencesUtil.get(MenuPref.RELEASE_TENSION_PREF + idTrigger, RELEASE_TENSION_DEFAULT);
		}
		return releaseTension;
	}
	
	public Integer getSecondaryActionDistance() {
		if (secondaryActionDistance == null) {
			secondaryActionDistance = PreferencesUtil.get(SECONDARY_ACTION_DISTANCE_PREF + idTrigger, SECONDARY_ACTION_DISTANCE_DEFAULT);
		}
		return secondaryActionDistance;
	}
	
	public Boolean getSecondaryActionTrigger() {
		if (secondaryActionTrigger == null) {
			secondaryActionTrigger = PreferencesUtil.get(SECONDARY_ACTION_AUTO_TRIGGER_PREF + idTrigger, SECONDARY_ACTION_AUTO_TRIGGER_DEFAULT);
		}
		return secondaryActionTrigger;
	}

	public Integer getSecondaryActionWaitingTime() {
		if (secondaryActionWaitingTime == null) {
			secondaryActionWaitingTime = PreferencesUtil.get(SECONDARY_ACTION_WAITING_TIME_PREF + idTrigger, SECONDARY_ACTION_WAITING_TIME_DEFAULT);
		}
		return secondaryActionWaitingTime;
	}
	
	/**
	 * resetPrefSizePreset clears this preset together with the four curve ratios.
	 */
	public Integer getSizeConfigurationPreset() {
		if (sizeConfigurationPreset == null) {
			sizeConfigurationPreset = PreferencesUtil.get(SIZE_CONFIGURATION_PRESET_PREF + idTrigger, SIZE_CONFIGURATION_PRESET_DEFAULT);
		}
		return sizeConfigurationPreset;
	}
	
	public String getSubMenu(int i) {
		if (subMenu[i] == null) {
			subMenu[i] = PreferencesUtil.get(idTrigger + "_SUB_MENU_" + i, "NONE");
		}
		return subMenu[i];
	}
	
	public Boolean getUseSpring() {
		if (useSpring == null) {
			useSpring = PreferencesUtil.get(MenuPref.USE_SPRING_PREF + idTrigger, USE_SPRING_DEFAULT);
		}
		return useSpring;
	}
	
	/**
	 * Tests the cached longClickTrigger field, not its getter, so call getLongClickTrigger or
	 * loadAll first. A check made before that caches false until resetTriggerActions.
	 */
	public boolean hasLongTriggerActions() {
		if (hasLongTriggerActions == null) {
			hasLongTriggerActions = false;

			if (longClickTrigger != null && !longClickTrigger.equals("NONE")) {
				hasLongTriggerActions = true;
			}
			return hasLongTriggerActions;
		}
		else {
			return hasLongTriggerActions;
		}
	}
	
	/**
	 * True when either the click or the long-click name is loaded and not "NONE". Like
	 * hasLongTriggerActions, it reads the raw fields and keeps its answer until
	 * resetTriggerActions.
	 */
	public boolean hasTriggerActions() {
		if (hasTriggerActions == null) {
			hasTriggerActions = true;

			if ((clickTrigger == null || clickTrigger.equals("NONE"))
					&& (longClickTrigger == null || longClickTrigger.equals("NONE"))) {
				hasTriggerActions = false;
			}
			return hasTriggerActions;
		}
		else {
			return hasTriggerActions;
		}
	}

	/**
	 * Clears the interaction, sizing, animation, icon color and glow settings so their getters
	 * read the store again. The pie and curve colors, the edge position, height, thickness and
	 * color, both presets, the menus and the angles keep their cached values.
	 */
	public void initPieMenu() {
		chooseUi = null;
		useSpring = null;
		releaseTension = null;
		dragTension = null;
		releaseFriction = null;
		dragFriction = null;
		iconSize = null;

		menuCurveSizeWidthRatio = null;
		menuCurveSizeLengthRatio = null;
		menuCurveAmplitudeLengthRatio = null;
		menuCurveAmplitudeWidthRatio = null;

		edgeSwipeActionDistance = null;
		originPointPref = null;
		menuWaveShowUnselected = null;

		secondaryActionDistance = null;
		secondaryActionWaitingTime = null;
		secondaryActionTrigger = null;

		animationFollowTouch = null;

		// specific PieMenu prefs
		pieInnerRadius = null;
		pieOuterRadius = null;

		animationPeriod = null;
		menuIconsColor = null;

		menuGlowColor = null;
		menuGlowStrength = null;
	}
	
	/**
	 * Eagerly reads nearly every setting. enabled, initialized, gravity and longClickWaitingTime
	 * keep what they hold, and chooseUi is read without the large-screen check that getChooseUi
	 * applies.
	 */
	public void loadAll() {
		menu[0] = PreferencesUtil.get(idTrigger + "_MENU_0", "NONE");
		menu[1] = PreferencesUtil.get(idTrigger + "_MENU_1", "NONE");
		menu[2] = PreferencesUtil.get(idTrigger + "_MENU_2", "NONE");
		menu[3] = PreferencesUtil.get(idTrigger + "_MENU_3", "NONE");
		subMenu[0] = PreferencesUtil.get(idTrigger + "_SUB_MENU_0", "NONE");
		subMenu[1] = PreferencesUtil.get(idTrigger + "_SUB_MENU_1", "NONE");
		subMenu[2] = PreferencesUtil.get(idTrigger + "_SUB_MENU_2", "NONE");
		subMenu[3] = PreferencesUtil.get(idTrigger + "_SUB_MENU_3", "NONE");
		// With no set action the default angle here is 60; with two set actions it is 180/2 = 90.
		// getNumActions loads the action list if it is null.
		int baseLevelAngle = 60;
		if (getNumActions() != 0) {
			baseLevelAngle = 180/getNumActions();
		}
		angle[0] = PreferencesUtil.get(idTrigger + "_ANGLE_0", baseLevelAngle);
		angle[1] = PreferencesUtil.get(idTrigger + "_ANGLE_1", baseLevelAngle);
		angle[2] = PreferencesUtil.get(idTrigger + "_ANGLE_2", baseLevelAngle);
		angle[3] = PreferencesUtil.get(idTrigger + "_ANGLE_3", baseLevelAngle);
		clickTrigger = PreferencesUtil.get(idTrigger + "_CLICK_0", "NONE");
		longClickTrigger = PreferencesUtil.get(idTrigger + "_LONG_CLICK_0", "NONE");
		chooseUi = PreferencesUtil.get("CHOOSE_UI_PREF" + idTrigger, CHOOSE_UI_DEFAULT);		
		edgePosition = PreferencesUtil.get(EDGE_POSITION_PREF + idTrigger, EDGE_POSITION_DEFAULT);
		edgeThichness = PreferencesUtil.get(EDGE_THICKNESS_PREF + idTrigger, EDGE_THICKNESS_DEFAULT);
		edgeHeight = PreferencesUtil.get(EDGE_HEIGHT_RATIO_PREF + idTrigger, EDGE_HEIGHT_RATIO_DEFAULT);
		edgeColor = PreferencesUtil.get(EDGE_COLOR_PREF + idTrigger, EDGES_COLOR_DEFAULT);
		pieNormalColor = PreferencesUtil.get(PIE_NORMAL_COLOR_PREF + idTrigger, PIE_NORMAL_COLOR_DEFAULT);
		pieSubColor = PreferencesUtil.get(PIE_SUB_COLOR_PREF + idTrigger, PIE_SUB_COLOR_DEFAULT);
		pieSelectedColor = PreferencesUtil.get(PIE_SELECTED_COLOR_PREF + idTrigger, PIE_SELECTED_COLOR_DEFAULT);
		menuIconsColor = PreferencesUtil.get(MENU_ICONS_COLOR_PREF + idTrigger, ICONS_COLOR_DEFAULT);
		curveNormalColor = PreferencesUtil.get(CURVE_NORMAL_COLOR_PREF + idTrigger, CURVE_NORMAL_COLOR_DEFAULT);
		curveSelectedColor = PreferencesUtil.get(CURVE_SELECTED_COLOR_PREF + idTrigger, CURVE_SELECTED_COLOR_DEFAULT);
		sizeConfigurationPreset = PreferencesUtil.get(SIZE_CONFIGURATION_PRESET_PREF + idTrigger, SIZE_CONFIGURATION_PRESET_DEFAULT);
		iconSize = PreferencesUtil.get(ICON_SIZE_PREF + idTrigger, iconSizeDefault);
		pieInnerRadius = PreferencesUtil.get(PIE_INNER_RADIUS_PREF + idTrigger, PIE_INNER_RADIUS_DEFAULT);
		pieOuterRadius = PreferencesUtil.get(PIE_OUTER_RADIUS_PREF + idTrigger, PIE_OUTER_RADIUS_DEFAULT);
		
		menuCurveSizeLengthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_SIZE_LENGTH_RATIO_PREF + idTrigger, MENU_CURVE_SIZE_LENGTH_RATIO_DEFAULT); 
		menuCurveSizeWidthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_SIZE_WIDTH_RATIO_PREF + idTrigger, MENU_CURVE_SIZE_WIDTH_RATIO_DEFAULT);
		menuCurveAmplitudeLengthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF + idTrigger, MENU_CURVE_AMPLITUDE_LENGTH_RATIO_DEFAULT); 
		menuCurveAmplitudeWidthRatio = PreferencesUtil.get(MenuPref.MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF + idTrigger, MENU_CURVE_AMPLITUDE_WIDTH_RATIO_DEFAULT);
		menuWaveShowUnselected = PreferencesUtil.get(MenuPref.MENU_WAVE_SHOW_UNSELECTED_WAVE + idTrigger, MENU_WAVE_SHOW_UNSELECTED_WAVE_DEFAULT);
		originPointPref = PreferencesUtil.get(MenuPref.ORIGIN_POINT_PREF + idTrigger, ORIGIN_POINT_DEFAULT); 
		secondaryActionDistance = PreferencesUtil.get(SECONDARY_ACTION_DISTANCE_PREF + idTrigger, SECONDARY_ACTION_DISTANCE_DEFAULT);
		secondaryActionWaitingTime = PreferencesUtil.get(SECONDARY_ACTION_WAITING_TIME_PREF + idTrigger, SECONDARY_ACTION_WAITING_TIME_DEFAULT);
		secondaryActionTrigger = PreferencesUtil.get(SECONDARY_ACTION_AUTO_TRIGGER_PREF + idTrigger, SECONDARY_ACTION_AUTO_TRIGGER_DEFAULT);
		edgeSwipeActionDistance = PreferencesUtil.get(EDGE_SWIPE_ACTION_DISTANCE_PREF + idTrigger, EDGE_SWIPE_ACTION_DISTANCE_DEFAULT);
		animationPeriod = PreferencesUtil.get(MenuPref.ANIMATION_PERIOD_PREF + idTrigger, ANIMATION_PERIOD_DEFAULT); 
		animationConfigurationPreset = PreferencesUtil.get(MenuPref.ANIMATION_CONFIGURATION_PRESET_PREF + idTrigger, ANIMATION_CONFIGURATION_PRESET_DEFAULT);
		useSpring = PreferencesUtil.get(MenuPref.USE_SPRING_PREF + idTrigger, USE_SPRING_DEFAULT);
		dragFriction = PreferencesUtil.get(MenuPref.DRAG_FRICTION_PREF + idTrigger, DRAG_FRICTION_DEFAULT);
		dragTension = PreferencesUtil.get(MenuPref.DRAG_TENSION_PREF + idTrigger, DRAG_TENSION_DEFAULT);
		releaseFriction = PreferencesUtil.get(MenuPref.RELEASE_FRICTION_PREF + idTrigger, RELEASE_FRICTION_DEFAULT);
		releaseTension = PreferencesUtil.get(MenuPref.RELEASE_TENSION_PREF + idTrigger, RELEASE_TENSION_DEFAULT);
		animationFollowTouch = PreferencesUtil.get(MenuPref.ANIMATION_FOLLOW_TOUCH_PREF + idTrigger, ANIMATION_FOLLOW_TOUCH_DEFAULT);
		menuGlowColor = PreferencesUtil.get(MenuPref.MENU_GLOW_COLOR_PREF + idTrigger, MENU_GLOW_COLOR_DEFAULT);
		menuGlowStrength = PreferencesUtil.get(MenuPref.MENU_GLOW_STRENGTH_PREF + idTrigger, MENU_GLOW_STRENGTH_DEFAULT);

		// Rebuilds the action list at the end, so it matches the store even when getNumActions
		// above reused an existing list.
		loadActions();
	}

	/**
	 * Drops the action list so the next getActions or getNumActions rebuilds it from the store.
	 */
	public void resetActions() {
		actions = null;
	}

	/**
	 * Returns every lazily loaded value to unloaded except gravity, the click and long-click names
	 * and the two has-actions answers. The last three kinds are cleared by resetTriggerActions
	 * instead.
	 */
	public void resetAll() {
		enabled = null;
		actions = null;
		menu[0] = null;
		menu[1] = null;
		menu[2] = null;
		menu[3] = null;
		subMenu[0] = null;
		subMenu[1] = null;
		subMenu[2] = null;
		subMenu[3] = null;
		angle[0] = null;
		angle[1] = null;
		angle[2] = null;
		angle[3] = null;
		initialized = null;
		animationConfigurationPreset = null;
		animationFollowTouch = null;
		animationPeriod = null;
		chooseUi = null;
		curveNormalColor = null;
		curveSelectedColor = null;
		dragFriction = null;
		dragTension = null;
		edgeColor = null;
		edgePosition = null;
		edgeSwipeActionDistance = null;
		enabled = null;
		edgeThichness = null;
		iconSize = null;
		menuCurveAmplitudeLengthRatio = null;
		menuCurveAmplitudeWidthRatio = null;
		menuCurveSizeLengthRatio = null;
		menuCurveSizeWidthRatio = null;
		menuIconsColor = null;
		menuWaveShowUnselected = null;
		originPointPref = null;	
		pieInnerRadius = null;
		pieNormalColor = null;
		pieOuterRadius = null;
		pieSelectedColor = null;
		pieSubColor = null;
		releaseFriction = null;
		releaseTension = null;
		secondaryActionTrigger = null;
		secondaryActionDistance = null;
		sizeConfigurationPreset = null;
		useSpring = null;
		secondaryActionWaitingTime = null;
		edgeHeight = null;
		longClickWaitingTime = null;
		menuGlowColor = null;
		menuGlowStrength = null;
	}
	
	/**
	 * Clears the actions along with the angles, so defaults recomputed by getAngle use a fresh
	 * count of set actions.
	 */
	public void resetAngle() {
		actions = null;
		angle[0] = null;
		angle[1] = null;
		angle[2] = null;
		angle[3] = null;
	}
	
	/**
	 * Clears the animation preset together with both friction and both tension values, so all five
	 * are read again from the store.
	 */
	public void resetPrefAnimationPreset() {
		animationConfigurationPreset = null;
		dragFriction = null;
		dragTension = null;
		releaseFriction = null;
		releaseTension = null;
	}
	
	/**
	 * Clears the size preset together with the four curve ratios, so all five are read again from
	 * the store.
	 */
	public void resetPrefSizePreset() {
		sizeConfigurationPreset = null;
		menuCurveAmplitudeLengthRatio = null;
		menuCurveAmplitudeWidthRatio = null;
		menuCurveSizeLengthRatio = null;
		menuCurveSizeWidthRatio = null;
	}
	
	/**
	 * Clears the trigger names together with the cached has-actions answers, so both checks are
	 * recomputed after the names are read again.
	 */
	public void resetTriggerActions() {
		clickTrigger = null;
		longClickTrigger = null;
		hasTriggerActions = null;
		hasLongTriggerActions = null;
	}
	
	/**
	 * Updates the cache only; nothing is written to the store here.
	 */
	public void setAngle(int i, int angle) {
		this.angle[i] = angle;
	}
	
	/**
	 * Updates the cache and, given an editor, passes the value to writePreference under
	 * EDGE_HEIGHT_RATIO_PREF followed by the id. With a null editor only this object changes.
	 */
	public void setEdgeHeight(SharedPreferences.Editor editor, int edgeHeight) {
		this.edgeHeight = edgeHeight;
		if (editor != null) {
			PreferencesUtil.writePreference(editor, EDGE_HEIGHT_RATIO_PREF + idTrigger, edgeHeight, false);
		}
	}
	
	/**
	 * Same as setEdgeHeight, for the edge position key; the new position also changes where
	 * compareTo places this menu among those on its side.
	 */
	public void setEdgePosition(SharedPreferences.Editor editor, int edgePosition) {
		this.edgePosition = edgePosition;
		if (editor != null) {
			PreferencesUtil.writePreference(editor, EDGE_POSITION_PREF + idTrigger, edgePosition, false);
		}
	}
	
	/**
	 * Lets callers re-rank after the list changes, since num is not recomputed on its own.
	 */
	public void setNum(int i) {
		this.num = i;
	}

	/**
	 * Updates the cached edge geometry value matching the given key.
	 */
	public void setPref(String key, int value) {
		// Keys are bare base names without the id, and any other key is ignored. Example:
		// setPref(EDGE_THICKNESS_PREF, 50) sets the thickness to 50 and leaves the position and
		// height alone.
		if (key.equals(EDGE_POSITION_PREF)) {
			edgePosition = value;
		}
		if (key.equals(EDGE_HEIGHT_RATIO_PREF)) {
			edgeHeight = value;
		}
		if (key.equals(EDGE_THICKNESS_PREF)) {
			edgeThichness = value;
		}
	}
	
	/**
	 * Maps one changed key to its cached field. The menu, sub-menu, angle and click keys carry the
	 * trigger id as a prefix, as in "3_MENU_0", while the rest are bare base names. Every branch
	 * is tested, and a key that matches none changes no setting.
	 */
	public void setPref(String key, Intent i) {
		if (key.equals(idTrigger + "_MENU_0")) {
			menu[0] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_MENU_1")) {
			menu[1] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_MENU_2")) {
			menu[2] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_MENU_3")) {
			menu[3] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_SUB_MENU_0")) {
			subMenu[0] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_SUB_MENU_1")) {
			subMenu[1] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_SUB_MENU_2")) {
			subMenu[2] = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_SUB_MENU_3")) {
			subMenu[3] = AllPref.val(i);
		}
		// An angle's fallback depends on how many actions are set: four give 45 and none gives 60.
		// It is computed on every call, which may load the action list.
		int baseLevelAngle = 60;
		if (getNumActions() != 0) {
			baseLevelAngle = 180/getNumActions();
		}
		if (key.equals(idTrigger + "_ANGLE_0")) {
			angle[0] = AllPref.val(i, baseLevelAngle);
		}
		if (key.equals(idTrigger + "_ANGLE_1")) {
			angle[1] = AllPref.val(i, baseLevelAngle);
		}
		if (key.equals(idTrigger + "_ANGLE_2")) {
			angle[2] = AllPref.val(i, baseLevelAngle);
		}
		if (key.equals(idTrigger + "_ANGLE_3")) {
			angle[3] = AllPref.val(i, baseLevelAngle);
		}
		if (key.equals(idTrigger + "_CLICK_0")) {
			clickTrigger = AllPref.val(i);
		}
		if (key.equals(idTrigger + "_LONG_CLICK_0")) {
			longClickTrigger = AllPref.val(i);
		}
		if (key.equals(EDGE_INITIALIZED_PREF)) {
			initialized = AllPref.val(i, false);
		}
		if (key.equals(EDGE_SWITCH_PREF)) {
			enabled = AllPref.val(i, false);
		}
		if (key.equals(MENU_WAVE_SHOW_UNSELECTED_WAVE)) {
			menuWaveShowUnselected = AllPref.val(i, MENU_WAVE_SHOW_UNSELECTED_WAVE_DEFAULT);
		}
		if (key.equals(SECONDARY_ACTION_AUTO_TRIGGER_PREF)) {
			secondaryActionTrigger = AllPref.val(i, SECONDARY_ACTION_AUTO_TRIGGER_DEFAULT);
		}
		if (key.equals(USE_SPRING_PREF)) {
			useSpring = AllPref.val(i, USE_SPRING_DEFAULT);
		}
		if (key.equals(ANIMATION_FOLLOW_TOUCH_PREF)) {
			animationFollowTouch = AllPref.val(i, ANIMATION_FOLLOW_TOUCH_DEFAULT);
		}
		// After construction gravity changes only here, which can move this menu to another side
		// under compareTo.
		if (key.equals("EDGE_GRAVITY_PREF")) {
			gravity = AllPref.val(i, EDGE_GRAVITY_DEFAULT);
		}
		// Falls back to CHOOSE_UI_DEFAULT with no large-screen adjustment, unlike getChooseUi.
		if (key.equals("CHOOSE_UI_PREF")) {
			chooseUi = AllPref.val(i, CHOOSE_UI_DEFAULT);
		}
		if (key.equals(EDGE_POSITION_PREF)) {
			edgePosition = AllPref.val(i, EDGE_POSITION_DEFAULT);
		}
		if (key.equals(EDGE_THICKNESS_PREF)) {
			edgeThichness = AllPref.val(i, EDGE_THICKNESS_DEFAULT);
		}
		if (key.equals(EDGE_HEIGHT_RATIO_PREF)) {
			edgeHeight = AllPref.val(i, EDGE_HEIGHT_RATIO_DEFAULT);
		}
		if (key.equals(EDGE_COLOR_PREF)) {
			edgeColor = AllPref.val(i, EDGES_COLOR_DEFAULT);
		}
		if (key.equals(PIE_NORMAL_COLOR_PREF)) {
			pieNormalColor = AllPref.val(i, PIE_NORMAL_COLOR_DEFAULT);
		}
		if (key.equals(PIE_SUB_COLOR_PREF)) {
			pieSubColor = AllPref.val(i, PIE_SUB_COLOR_DEFAULT);
		}
		if (key.equals(PIE_SELECTED_COLOR_PREF)) {
			pieSelectedColor = AllPref.val(i, PIE_SELECTED_COLOR_DEFAULT);
		}
		if (key.equals(MENU_ICONS_COLOR_PREF)) {
			menuIconsColor = AllPref.val(i, ICONS_COLOR_DEFAULT);
		}
		if (key.equals(CURVE_NORMAL_COLOR_PREF)) {
			curveNormalColor = AllPref.val(i, CURVE_NORMAL_COLOR_DEFAULT);
		}
		if (key.equals(CURVE_SELECTED_COLOR_PREF)) {
			curveSelectedColor = AllPref.val(i, CURVE_SELECTED_COLOR_DEFAULT);
		}
		if (key.equals(MENU_GLOW_COLOR_PREF)) {
			menuGlowColor = AllPref.val(i, MENU_GLOW_COLOR_DEFAULT);
		}
		if (key.equals(MENU_GLOW_STRENGTH_PREF)) {
			menuGlowStrength = AllPref.val(i, MENU_GLOW_STRENGTH_DEFAULT);
		}
		if (key.equals(SIZE_CONFIGURATION_PRESET_PREF)) {
			sizeConfigurationPreset = AllPref.val(i, SIZE_CONFIGURATION_PRESET_DEFAULT);
		}
		// Uses this object's iconSizeDefault as the fallback, which is 0 unless the two-argument
		// constructor set it.
		if (key.equals(ICON_SIZE_PREF)) {
			iconSize = AllPref.val(i, iconSizeDefault);
		}
		if (key.equals(PIE_INNER_RADIUS_PREF)) {
			pieInnerRadius = AllPref.val(i, PIE_INNER_RADIUS_DEFAULT);
		}
		if (key.equals(PIE_OUTER_RADIUS_PREF)) {
			pieOuterRadius = AllPref.val(i, PIE_OUTER_RADIUS_DEFAULT);
		}
		if (key.equals(MENU_CURVE_SIZE_LENGTH_RATIO_PREF)) {
			menuCurveSizeLengthRatio = AllPref.val(i, MENU_CURVE_SIZE_LENGTH_RATIO_DEFAULT);
		}
		if (key.equals(MENU_CURVE_SIZE_WIDTH_RATIO_PREF)) {
			menuCurveSizeWidthRatio = AllPref.val(i, MENU_CURVE_SIZE_WIDTH_RATIO_DEFAULT);
		}
		if (key.equals(MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF)) {
			menuCurveAmplitudeLengthRatio = AllPref.val(i, MENU_CURVE_AMPLITUDE_LENGTH_RATIO_DEFAULT);
		}
		if (key.equals(MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF)) {
			menuCurveAmplitudeWidthRatio = AllPref.val(i, MENU_CURVE_AMPLITUDE_WIDTH_RATIO_DEFAULT);
		}
		if (key.equals(ORIGIN_POINT_PREF)) {
			originPointPref = AllPref.val(i, ORIGIN_POINT_DEFAULT);
		}
		if (key.equals(SECONDARY_ACTION_DISTANCE_PREF)) {
			secondaryActionDistance = AllPref.val(i, SECONDARY_ACTION_DISTANCE_DEFAULT);
		}
		if (key.equals(SECONDARY_ACTION_WAITING_TIME_PREF)) {
			secondaryActionWaitingTime = AllPref.val(i, SECONDARY_ACTION_WAITING_TIME_DEFAULT);
		}
		if (key.equals(EDGE_SWIPE_ACTION_DISTANCE_PREF)) {
			edgeSwipeActionDistance = AllPref.val(i, EDGE_SWIPE_ACTION_DISTANCE_DEFAULT);
		}
		if (key.equals(ANIMATION_PERIOD_PREF)) {
			animationPeriod = AllPref.val(i, ANIMATION_PERIOD_DEFAULT);
		}
		if (key.equals(ANIMATION_CONFIGURATION_PRESET_PREF)) {
			animationConfigurationPreset = AllPref.val(i, ANIMATION_CONFIGURATION_PRESET_DEFAULT);
		}
		if (key.equals(DRAG_FRICTION_PREF)) {
			dragFriction = AllPref.val(i, DRAG_FRICTION_DEFAULT);
		}
		if (key.equals(DRAG_TENSION_PREF)) {
			dragTension = AllPref.val(i, DRAG_TENSION_DEFAULT);
		}
		if (key.equals(RELEASE_FRICTION_PREF)) {
			releaseFriction = AllPref.val(i, RELEASE_FRICTION_DEFAULT);
		}
		if (key.equals(RELEASE_TENSION_PREF)) {
			releaseTension = AllPref.val(i, RELEASE_TENSION_DEFAULT);
		}
		if (key.equals(LONG_CLICK_WAITING_TIME_PREF)) {
			longClickWaitingTime = AllPref.val(i, LONG_CLICK_WAITING_TIME_DEFAULT);
		}
	}

	
	/**
	 * Same effect as resetActions: the action list is rebuilt on next use.
	 */
	public void updatePieMenu() {
		actions = null;
	}

	/**
	 * Saves the configuration through one editor, reading each value via its getter so unloaded
	 * ones are fetched first. Values come from this object's own trigger, but keys are built from
	 * the parameter, which hides the field, so passing another id copies this menu to that
	 * trigger.
	 */
	public void writeTo(Context context, int idTrigger) {
		SharedPreferences.Editor editor = PreferencesUtil.getEditor(context);
		PreferencesUtil.writePreference(editor, AppUtils.appendInt(idTrigger, EDGE_INITIALIZED_PREF), getInitialized(), false);
		PreferencesUtil.writePreference(editor, EDGE_SWITCH_PREF + idTrigger, getEnabled(), false);
		PreferencesUtil.writePreference(editor, "EDGE_GRAVITY_PREF" + idTrigger, getGravity(), false);
		// Each of slots 0 to 3 writes its menu, sub-menu and angle. getAngle fills in the computed
		// default when no angle was stored.
		for (int i = 0; i < 4; i++) {
			PreferencesUtil.writePreference(editor, idTrigger + "_MENU_" + i, getMenu(i), false);
			PreferencesUtil.writePreference(editor, idTrigger + "_SUB_MENU_" + i, getSubMenu(i), false);
			PreferencesUtil.writePreference(editor, idTrigger + "_ANGLE_" + i, getAngle(i), false);
		}
		PreferencesUtil.writePreference(editor, idTrigger + "_CLICK_0", getClickTrigger(), false);
		PreferencesUtil.writePreference(editor, idTrigger + "_LONG_CLICK_0", getLongClickTrigger(), false);
		// The large-screen flag is passed so that, when chooseUi is loaded here, a 3 on a small
		// screen is written back as 1.
		PreferencesUtil.writePreference(editor, "CHOOSE_UI_PREF" + idTrigger, getChooseUi(DeviceUtils.isLargeScreen()), false);
		PreferencesUtil.writePreference(editor, EDGE_POSITION_PREF + idTrigger, getEdgePosition(), false);
		PreferencesUtil.writePreference(editor, EDGE_THICKNESS_PREF + idTrigger, getEdgeThichness(), false);
		PreferencesUtil.writePreference(editor, EDGE_HEIGHT_RATIO_PREF + idTrigger, getEdgeHeight(), false);
		PreferencesUtil.writePreference(editor, EDGE_COLOR_PREF + idTrigger, getEdgeColor(), false);
		PreferencesUtil.writePreference(editor, PIE_NORMAL_COLOR_PREF + idTrigger, getPieNormalColor(), false);
		PreferencesUtil.writePreference(editor, PIE_SUB_COLOR_PREF + idTrigger, getPieSubColor(), false);
		PreferencesUtil.writePreference(editor, PIE_SELECTED_COLOR_PREF + idTrigger, getPieSelectedColor(), false);
		PreferencesUtil.writePreference(editor, MENU_ICONS_COLOR_PREF + idTrigger, getMenuIconsColor(), false);
		PreferencesUtil.writePreference(editor, CURVE_NORMAL_COLOR_PREF + idTrigger, getCurveNormalColor(), false);
		PreferencesUtil.writePreference(editor, CURVE_SELECTED_COLOR_PREF + idTrigger, getCurveSelectedColor(), false);
		PreferencesUtil.writePreference(editor, SIZE_CONFIGURATION_PRESET_PREF + idTrigger, getSizeConfigurationPreset(), false);
		PreferencesUtil.writePreference(editor, ICON_SIZE_PREF + idTrigger, getIconSize(), false);
		PreferencesUtil.writePreference(editor, PIE_INNER_RADIUS_PREF + idTrigger, getPieInnerRadius(), false);
		PreferencesUtil.writePreference(editor, PIE_OUTER_RADIUS_PREF + idTrigger, getPieOuterRadius(), false);
		PreferencesUtil.writePreference(editor, MENU_CURVE_SIZE_LENGTH_RATIO_PREF + idTrigger, getMenuCurveSizeLengthRatio(), false);
		PreferencesUtil.writePreference(editor, MENU_CURVE_SIZE_WIDTH_RATIO_PREF + idTrigger, getMenuCurveSizeWidthRatio(), false);
		PreferencesUtil.writePreference(editor, MENU_CURVE_AMPLITUDE_LENGTH_RATIO_PREF + idTrigger, getMenuCurveAmplitudeLengthRatio(), false);
		PreferencesUtil.writePreference(editor, MENU_CURVE_AMPLITUDE_WIDTH_RATIO_PREF + idTrigger, getMenuCurveAmplitudeWidthRatio(), false);
		PreferencesUtil.writePreference(editor, MENU_WAVE_SHOW_UNSELECTED_WAVE + idTrigger, getMenuWaveShowUnselected(), false);
		PreferencesUtil.writePreference(editor, ORIGIN_POINT_PREF + idTrigger, getOriginPointPref(), false);
		PreferencesUtil.writePreference(editor, SECONDARY_ACTION_DISTANCE_PREF + idTrigger, getSecondaryActionDistance(), false);
		PreferencesUtil.writePreference(editor, SECONDARY_ACTION_WAITING_TIME_PREF + idTrigger, getSecondaryActionWaitingTime(), false);
		PreferencesUtil.writePreference(editor, SECONDARY_ACTION_AUTO_TRIGGER_PREF + idTrigger, getSecondaryActionTrigger(), false);
		PreferencesUtil.writePreference(editor, EDGE_SWIPE_ACTION_DISTANCE_PREF + idTrigger, getEdgeSwipeActionDistance(), false);
		PreferencesUtil.writePreference(editor, ANIMATION_PERIOD_PREF + idTrigger, getAnimationPeriod(), false);
		PreferencesUtil.writePreference(editor, ANIMATION_CONFIGURATION_PRESET_PREF + idTrigger, getAnimationConfigurationPreset(), false);
		PreferencesUtil.writePreference(editor, USE_SPRING_PREF + idTrigger, getUseSpring(), false);
		PreferencesUtil.writePreference(editor, DRAG_FRICTION_PREF + idTrigger, getDragFriction(), false);
		PreferencesUtil.writePreference(editor, DRAG_TENSION_PREF + idTrigger, getDragTension(), false);
		PreferencesUtil.writePreference(editor, RELEASE_FRICTION_PREF + idTrigger, getReleaseFriction(), false);
		PreferencesUtil.writePreference(editor, RELEASE_TENSION_PREF + idTrigger, getReleaseTension(), false);
		PreferencesUtil.writePreference(editor, ANIMATION_FOLLOW_TOUCH_PREF + idTrigger, getAnimationFollowTouch(), false);
		PreferencesUtil.writePreference(editor, MENU_GLOW_COLOR_PREF + idTrigger, getMenuGlowColor(), false);
		PreferencesUtil.writePreference(editor, MENU_GLOW_STRENGTH_PREF + idTrigger, getMenuGlowStrength(), false);
		// apply runs before the TRIGGERS update, which goes through PreferencesUtil.putPreference
		// with the context rather than this editor.
		editor.apply();

		// Copies the stored set into a new HashSet before adding, so the set returned by the read
		// is left unchanged. Adding an id already present leaves the set as it was, and an absent
		// key starts from an empty set.
		Set triggers = PreferencesUtil.get("TRIGGERS", Collections.emptySet());
		HashSet newTriggers = new HashSet<>(triggers);
		newTriggers.add(String.valueOf(idTrigger));
		PreferencesUtil.putPreference(context, "TRIGGERS", newTriggers);
	}
}
