/*
 * Static wrappers returning a Locale's BCP 47 language tag and the PowerManager power-save state.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemStateUtils {
   public static String toLanguageTag(Locale locale) {
      return locale.toLanguageTag();
   }

   public static boolean isPowerSaveMode(PowerManager manager) {
      return manager.isPowerSaveMode();
   }
}
