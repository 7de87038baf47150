/*
 * Static pass-throughs returning a locale's BCP 47 language tag and the power manager's power-save
 * flag.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceUtils {

	public static String localeTag(Locale currentLocale) {
		return currentLocale.toLanguageTag();
	}

	public static boolean isPowerSaveMode(PowerManager powerManager) {
		return powerManager.isPowerSaveMode();
	}

}
