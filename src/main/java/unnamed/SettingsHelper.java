/*
 * Supplies appcompat tint color lists for drawable ids and applies color filters to drawables;
 * built from a view, it holds the views of a search layout instead. The int constructor fills six
 * slots with arrays of drawable ids. getTintList checks an id against single ids, then three of
 * those arrays, then the seek bar thumb, building state lists from theme attributes where needed.
 * Static helpers scan int arrays and build the four-state button tint list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.HashMap;

public final class SettingsHelper {
	/**
	 * Mode 1 leaves every slot null, mode 4 comes from the view constructor, and any other int
	 * mode fills the slots with drawable id arrays.
	 */
	public final int mode;

	// Slots reused per mode: tint resource lists, event properties, preferences or search views
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;

	public SettingsHelper(int mode) {
		this.mode = mode;

		// Mode 1 returns before any slot is assigned, so getTintList must not reach its array
		// checks on such an instance.
		switch (mode) {
			case 1:
				return;
		}

		first = new int[]{DrawableIds.abc_textfield_search_default_mtrl_alpha, DrawableIds.abc_textfield_default_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha};

		// second, fifth and sixth are the arrays getTintList scans; an id found in second gets the
		// theme's colorControlNormal list.
		second = new int[]{DrawableIds.abc_ic_commit_search_api_mtrl_alpha, DrawableIds.abc_seekbar_tick_mark_material, DrawableIds.abc_ic_menu_share_mtrl_alpha,
				DrawableIds.abc_ic_menu_copy_mtrl_am_alpha, DrawableIds.abc_ic_menu_cut_mtrl_alpha, DrawableIds.abc_ic_menu_selectall_mtrl_alpha,
				DrawableIds.abc_ic_menu_paste_mtrl_am_alpha};

		third = new int[]{DrawableIds.abc_textfield_activated_mtrl_alpha, DrawableIds.abc_textfield_search_activated_mtrl_alpha,
				DrawableIds.abc_cab_background_top_mtrl_alpha, DrawableIds.abc_text_cursor_material, androidx.appcompat.R.drawable.abc_text_select_handle_left_mtrl,
				androidx.appcompat.R.drawable.abc_text_select_handle_middle_mtrl, androidx.appcompat.R.drawable.abc_text_select_handle_right_mtrl};

		fourth = new int[]{DrawableIds.abc_popup_background_mtrl_mult, DrawableIds.abc_cab_background_internal_bg, DrawableIds.abc_menu_hardkey_panel_mtrl_mult};

		fifth = new int[]{DrawableIds.abc_tab_indicator_material, DrawableIds.abc_textfield_search_material};

		sixth = new int[]{DrawableIds.abc_btn_check_material, DrawableIds.abc_btn_radio_material, androidx.appcompat.R.drawable.abc_btn_check_material_anim,
				androidx.appcompat.R.drawable.abc_btn_radio_material_anim};
	}

	/**
	 * getTintList must not be called on this instance, since its slots hold views rather than int
	 * arrays; findViewById yields null for any id the layout lacks.
	 */
	public SettingsHelper(final View view) {
		mode = 4;
		third = view.findViewById(ViewIds.search);
		first = view.findViewById(ViewIds.clear);
		fourth = view.findViewById(ViewIds.list);
		second = view.findViewById(ViewIds.more);
		fifth = view.findViewById(ViewIds.no_results);
		sixth = view.findViewById(ViewIds.search_card);
	}

	/**
	 * Returns null when the id matches no branch. Exact id comparisons run before the array scans,
	 * so an id listed both ways takes its single-id branch.
	 */
	public ColorStateList getTintList(Context context, @DrawableRes int resId) {
		ColorStateList tint = null;
		if (resId == DrawableIds.abc_edit_text_material) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
		} else if (resId == DrawableIds.abc_switch_track_mtrl_alpha) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
		} else if (resId == DrawableIds.abc_switch_thumb_material) {
			// ColorStateList uses the first state set that matches, so disabled comes before
			// checked, and the empty set, which matches any state, comes last.
			int[][] states = new int[3][];
			int[] colors = new int[3];
			int thumbColor = androidx.appcompat.R.attr.colorSwitchThumbNormal;
			ColorStateList thumbColorStateList = ThemeUtils.getThemeColorStateList(context, thumbColor);
			// A stateful theme color supplies its own disabled and default colors; otherwise the
			// disabled color is derived from the attribute and the normal color is resolved from
			// it directly.
			if (thumbColorStateList != null && thumbColorStateList.isStateful()) {
				states[0] = ThemeUtils.disabledStateSet;
				colors[0] = thumbColorStateList.getColorForState(states[0], 0);
				states[1] = ThemeUtils.checkedStateSet;
				colors[1] = ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorControlActivated);
				states[2] = ThemeUtils.emptyStateSet;
				colors[2] = thumbColorStateList.getDefaultColor();
			} else {
				states[0] = ThemeUtils.disabledStateSet;
				colors[0] = ThemeUtils.getDisabledThemeColor(context, thumbColor);
				states[1] = ThemeUtils.checkedStateSet;
				colors[1] = ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorControlActivated);
				states[2] = ThemeUtils.emptyStateSet;
				colors[2] = ThemeUtils.resolveColor(context, thumbColor);
			}
			tint = new ColorStateList(states, colors);
		} else if (resId == DrawableIds.abc_btn_default_mtrl_shape) {
			// Default buttons take colorButtonNormal as base; borderless ones pass 0, so pressed
			// and focused show only the highlight over a transparent base.
			tint = createButtonTintList(context, ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorButtonNormal));
		} else if (resId == DrawableIds.abc_btn_borderless_material) {
			tint = createButtonTintList(context, 0);
		} else if (resId == DrawableIds.abc_btn_colored_material) {
			tint = createButtonTintList(context, ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent));
		} else if (resId == DrawableIds.abc_spinner_mtrl_am_alpha || resId == DrawableIds.abc_spinner_textfield_background_material) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_spinner);
		} else if (containsInt((int[]) second, resId)) {
			tint = ThemeUtils.getThemeColorStateList(context, androidx.appcompat.R.attr.colorControlNormal);
		} else if (containsInt((int[]) fifth, resId)) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
		} else if (containsInt((int[]) sixth, resId)) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_btn_checkable);
		} else if (resId == DrawableIds.abc_seekbar_thumb_material) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_seek_thumb);
		}
		return tint;
	}

	/**
	 * A null mode means SRC_IN. mutate() gives this drawable its own state, so the filter does not
	 * spread to other drawables loaded from the same resource.
	 */
	public static void applyColorFilter(@NonNull Drawable drawable, int color, PorterDuff.Mode mode) {
		if (mode == null) {
			mode = PorterDuff.Mode.SRC_IN;
		}
		drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode));
	}

	/**
	 * Linear scan that returns on the first match; an empty array gives false, and a null array
	 * throws NullPointerException when its length is read.
	 */
	public static boolean containsInt(@NonNull int[] array, int value) {
		int i = 0;
		int j = array.length;
		while (i < j) {
			if (array[i++] == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds disabled, pressed, focused and default colors in that order, since the first matching
	 * state set wins. Pressed and focused both composite colorControlHighlight over the given
	 * color, while the disabled color always comes from colorButtonNormal. Example: buttonColor 0
	 * gives a transparent default and a pressed color equal to the highlight over transparency.
	 */
	public static ColorStateList createButtonTintList(Context context, int buttonColor) {
		int[] colors = new int[4];

		int controlColor = ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorControlHighlight);
		int disabledColor = ThemeUtils.getDisabledThemeColor(context, androidx.appcompat.R.attr.colorButtonNormal);

		int[][] states = new int[4][];
		states[0] = ThemeUtils.disabledStateSet;
		colors[0] = disabledColor;

		states[1] = ThemeUtils.pressedStateSet;
		colors[1] = androidx.core.graphics.ColorUtils.compositeColors(controlColor, buttonColor);

		states[2] = ThemeUtils.focusedStateSet;
		colors[2] = androidx.core.graphics.ColorUtils.compositeColors(controlColor, buttonColor);

		states[3] = ThemeUtils.emptyStateSet;
		colors[3] = buttonColor;

		return new ColorStateList(states, colors);
	}
}
