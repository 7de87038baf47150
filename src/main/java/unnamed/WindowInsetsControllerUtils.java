/*
 * Thin static wrappers over setSystemBarsAppearance(appearance, mask), which changes only the bits
 * named in mask and sets each one to the matching bit of appearance.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerUtils {
	/**
	 * An appearance of zero with a five-flag mask turns all five of these flags off at once and
	 * leaves other bits alone.
	 */
	public static void resetSystemBarsAppearance(WindowInsetsController windowInsetsController) {
		windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_OPAQUE_STATUS_BARS
				| WindowInsetsController.APPEARANCE_OPAQUE_NAVIGATION_BARS
				| WindowInsetsController.APPEARANCE_LOW_PROFILE_BARS
				| WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				| WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	/**
	 * The caller's value is the mask and the new bits are zero, so every bit set in appearance is
	 * cleared.
	 */
	public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int appearance) {
		windowInsetsController.setSystemBarsAppearance(0, appearance);
	}

	/**
	 * The mask is only the light-navigation bit, so passing APPEARANCE_LIGHT_NAVIGATION_BARS turns
	 * it on and passing 0 turns it off; other bits of appearance are ignored.
	 */
	public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int appearance) {
		windowInsetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	/**
	 * This works the same way for the light-status-bar bit.
	 */
	public static void setLightStatusBars(WindowInsetsController windowInsetsController, int appearance) {
		windowInsetsController.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}
}
