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
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.HashMap;

/**
 * The six slots change type with the constructor: preferences and a fragment, tint id arrays,
 * views, or event properties read by buildEvent. Each method casts them, so it only works on an
 * instance built for that use.
 */
public final class SettingsHelper implements OnPreferenceChangeListener {
	public final int mode;

	// Slots reused per mode: tint resource lists, event properties, preferences or search views
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;

	public SettingsHelper(final ActionPreferenceFragment fragment, final IndicatorSeekBarPreference releasePreference,
						  final IndicatorSeekBarPreference startPreference, final IndicatorSeekBarPreference targetPreference,
						  final IndicatorSeekBarPreference speedPreference, final ListPreference displayPreference, final int state) {
		mode = state;
		sixth = fragment;
		first = releasePreference;
		second = startPreference;
		third = targetPreference;
		fourth = speedPreference;
		fifth = displayPreference;
	}

	/**
	 * Mode 1 leaves every slot null. getTintList needs another mode, because containsInt reads
	 * these arrays.
	 */
	public SettingsHelper(int mode) {
		this.mode = mode;

		switch (mode) {
			case 1:
				return;
		}

		first = new int[]{DrawableIds.abc_textfield_search_default_mtrl_alpha, DrawableIds.abc_textfield_default_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha};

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

	public SettingsHelper(final View view) {
		mode = 4;
		third = view.findViewById(ViewIds.search);
		first = view.findViewById(ViewIds.clear);
		fourth = view.findViewById(ViewIds.list);
		second = view.findViewById(ViewIds.more);
		fifth = view.findViewById(ViewIds.no_results);
		sixth = view.findViewById(ViewIds.search_card);
	}

	@NonNull
	public static LayerDrawable createRatingDrawable(DrawableManager drawableManager, @NonNull Context context, @DimenRes int resource) {
		int res = context.getResources().getDimensionPixelSize(resource);
		Drawable fullStar = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
		Drawable halfStar = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);

		BitmapDrawable bgDrawable;
		BitmapDrawable progressDrawable;
		// Reuses the resource bitmap when it is already the right size. Otherwise it is drawn onto
		// a new ARGB_8888 bitmap.
		if (fullStar instanceof BitmapDrawable && fullStar.getIntrinsicWidth() == res && fullStar.getIntrinsicHeight() == res) {
			bgDrawable = (BitmapDrawable) fullStar;
			// A separate BitmapDrawable, so the REPEAT tile mode below does not change the
			// background layer.
			progressDrawable = new BitmapDrawable(bgDrawable.getBitmap());
		} else {
			Bitmap bitmap = Bitmap.createBitmap(res, res, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			fullStar.setBounds(0, 0, res, res);
			fullStar.draw(canvas);
			bgDrawable = new BitmapDrawable(bitmap);
			progressDrawable = new BitmapDrawable(bitmap);
		}
		// Repeats the star horizontally, so wider bounds show a row of stars.
		progressDrawable.setTileModeX(Shader.TileMode.REPEAT);

		BitmapDrawable secondaryProgressDrawable;
		if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == res && halfStar.getIntrinsicHeight() == res) {
			secondaryProgressDrawable = (BitmapDrawable) halfStar;
		} else {
			Bitmap bitmap = Bitmap.createBitmap(res, res, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			halfStar.setBounds(0, 0, res, res);
			halfStar.draw(canvas);
			secondaryProgressDrawable = new BitmapDrawable(bitmap);
		}

		LayerDrawable drawable = new LayerDrawable(new Drawable[]{bgDrawable, secondaryProgressDrawable, progressDrawable});
		// Progress and rating bars find layers by these ids. Layer 0 draws first, so progress sits
		// on top.
		drawable.setId(0, android.R.id.background);
		drawable.setId(1, android.R.id.secondaryProgress);
		drawable.setId(2, android.R.id.progress);
		return drawable;
	}

	/**
	 * Returns null when resId matches no branch. Branches are tried in order and the first match
	 * wins, so explicit ids take priority over the array lookups.
	 */
	public ColorStateList getTintList(Context context, @DrawableRes int resId) {
		ColorStateList tint = null;
		if (resId == DrawableIds.abc_edit_text_material) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
		} else if (resId == DrawableIds.abc_switch_track_mtrl_alpha) {
			tint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
		} else if (resId == DrawableIds.abc_switch_thumb_material) {
			// ColorStateList picks the first state set that matches, so the empty set must stay
			// last as the fallback.
			int[][] states = new int[3][];
			int[] colors = new int[3];
			int thumbColor = androidx.appcompat.R.attr.colorSwitchThumbNormal;
			ColorStateList thumbColorStateList = ThemeUtils.getThemeColorStateList(context, thumbColor);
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
			tint = createButtonTintList(context, ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorButtonNormal));
		} else if (resId == DrawableIds.abc_btn_borderless_material) {
			// Color 0 is fully transparent, so the borderless button shows no fill at rest.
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

	public static void applyColorFilter(@NonNull Drawable drawable, int color, PorterDuff.Mode mode) {
		if (mode == null) {
			mode = DrawableTintManager.DEFAULT_TINT_MODE;
		}
		// mutate() keeps the filter from reaching other drawables that share this one's constant
		// state.
		drawable.mutate().setColorFilter(DrawableTintManager.getPorterDuffColorFilter(color, mode));
	}

	/**
	 * Linear scan. An empty array returns false.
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

	public static ColorStateList createButtonTintList(Context context, int buttonColor) {
		int[] colors = new int[4];

		int controlColor = ThemeUtils.resolveColor(context, androidx.appcompat.R.attr.colorControlHighlight);
		int disabledColor = ThemeUtils.getDisabledThemeColor(context, androidx.appcompat.R.attr.colorButtonNormal);

		// Disabled is listed first, so it wins over pressed or focused. Pressed and focused share
		// the highlight composited over buttonColor.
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

	/**
	 * Returns false, so the framework does not store the value itself. It is saved through
	 * savePreference and copied into the list preference in fifth. The value must be a numeric
	 * string, since it is parsed as an index into the entries.
	 */
	@Override
	public final boolean onPreferenceChange(Preference preference, Object object) {
		int index;
		switch (mode) {
			case 2: {
				final ActionPreferenceFragment fragment = (ActionPreferenceFragment) sixth;
				final String [] gesturePresetOptions = fragment.getResources().getStringArray(2130903074);
				index = 0;
				while (index < gesturePresetOptions.length) {
					if ((gesturePresetOptions[index]).equals(object)) {
						break;
					}
					++index;
				}

				// When object is not in the array, index equals its length and no preset is
				// applied. The summary and setting are still updated.
				switch (index) {
					case 0:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								60, 45, 15, 10);
						break;

					case 1:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								50, 25, 10, 7);
						break;

					case 2:
						ActionPreferenceFragment.applyCurveValues(fragment, (IndicatorSeekBarPreference) first,
								(IndicatorSeekBarPreference) second, (IndicatorSeekBarPreference) third, (IndicatorSeekBarPreference) fourth,
								90, 70, 25, 15);
						break;
				}

				preference.setSummary(((ListPreference) preference).getEntries()[Integer.parseInt((String) object)]);
				((ActivitySettingsMain) fragment.requireActivity()).savePreference(object, preference.getKey());
				((ListPreference) fifth).setValue((String) object);
				break;
			}
			default: {
				final ActionPreferenceFragment fragment = (ActionPreferenceFragment) sixth;
				final String [] offsetPresetOptions = fragment.getResources().getStringArray(2130903041);
				// Same lookup. A value that is not found gives an index equal to the array length,
				// which is passed on to applyCurvePreset.
				for (index = 0; index < offsetPresetOptions.length && !offsetPresetOptions[index].equals(object); ++index);

				final IndicatorSeekBarPreference release = (IndicatorSeekBarPreference) first;
				final IndicatorSeekBarPreference start = (IndicatorSeekBarPreference) second;
				final IndicatorSeekBarPreference target = (IndicatorSeekBarPreference) third;
				final IndicatorSeekBarPreference speed = (IndicatorSeekBarPreference) fourth;
				SharedPreferences.Editor editor = fragment.preferences.edit();
				// values holds release, start, target and speed, in that order. Each preference is
				// updated only if present.
				int[] values = PreferencesUtil.applyAnimationPreset(fragment.triggerId, index, editor, 2);
				editor.apply();
				if (release != null) {
					release.setInitialValueAndUpdateUi(values[0]);
				}
				if (start != null) {
					start.setInitialValueAndUpdateUi(values[1]);
				}
				if (target != null) {
					target.setInitialValueAndUpdateUi(values[2]);
				}
				if (speed != null) {
					speed.setInitialValueAndUpdateUi(values[3]);
				}

				final Context context = fragment.requireActivity();
				// Notifies AccessibleService with an action made of the RELEASE_TENSION key and
				// the trigger id.
				AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
						.setAction(AppSettings.RELEASE_TENSION.getKey() + fragment.triggerId));

				preference.setSummary(((ListPreference) preference).getEntries()[Integer.parseInt((String) object)]);
				((ActivitySettingsMain) fragment.requireActivity()).savePreference(object, preference.getKey());
				((AdvancedListPreference) fifth).setValue((String) object);
				break;
			}
		}
		return false;
	}
}
