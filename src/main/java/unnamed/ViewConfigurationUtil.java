/*
 * Computes a scroll factor for a view configuration. On API 25 it calls getScaledScrollFactor,
 * which is looked up by reflection once at class load. Otherwise it falls back to the theme's list
 * item height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ViewConfigurationUtil {
	public static Method scrollFactorMethod = null;
	
	public static float getScrollFactor(ViewConfiguration viewConfiguration, Context context) {
		int intValue;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && scrollFactorMethod != null) {
			try {
				// If the reflective call fails in any way, control drops through to the theme
				// fallback.
				intValue = ((Integer)scrollFactorMethod.invoke(viewConfiguration)).intValue();
				return (float)intValue;
			} catch (Exception unused) {
			}
		}
		TypedValue typedValue = new TypedValue();
		Theme theme = context.getTheme();
		if (theme.resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true)) {
			return typedValue.getDimension(context.getResources().getDisplayMetrics());
		}
		// Zero when the theme does not resolve the attribute.
		return 0.0f;
	}
	
	static {
		int sdk = Build.VERSION.SDK_INT;
		if (sdk == Build.VERSION_CODES.N_MR1) {
			try {
				scrollFactorMethod = ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor");
			} catch (Exception unused) {
			}
		}
	}
}
