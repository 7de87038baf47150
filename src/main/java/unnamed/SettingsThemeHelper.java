/*
 * Runs after the splash screen on the settings activity. It swaps to the theme named by the
 * postSplashScreenTheme attribute when that resolves to a real resource. Below API 33 it also
 * attaches hierarchyListener to the decor view so that view additions can be observed.
 */
package unnamed;

import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsThemeHelper extends MainMenuListener {
	
	public final HierarchyChangeAdapter hierarchyListener;
	
	public SettingsThemeHelper(ActivitySettingsMain activity) {
		super(activity);
		// Created once per helper so that repeated calls install the same listener instance.
		hierarchyListener =
			new HierarchyChangeAdapter(this, activity);
	}

	@Override
	public final void applyPostSplashTheme() {
		var settings = activity;
		TypedValue theme = new TypedValue();
		if (settings.getTheme().resolveAttribute(
			SplashScreenAttrs.postSplashScreenTheme,
			theme, true)) {
			int res = theme.resourceId;
			// A resourceId of 0 means the attribute did not point at a resource, so the current
			// theme is kept.
			if (res != 0) {
				settings.setTheme(res);	
			}
		}
		if (Build.VERSION.SDK_INT < 33) {
			((ViewGroup) settings.getWindow().getDecorView())
			.setOnHierarchyChangeListener(
				hierarchyListener);
		}
	}
}
