/*
 * Static wrappers that take an untyped LocaleManager, cast it, and set or read the application's
 * locale list through it.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class AppLocalesHelper {
   public static void setAppLocales(Object localeManager, LocaleList localeList) {
      ((LocaleManager)localeManager).setApplicationLocales(localeList);
   }

   public static LocaleList getAppLocales(Object localeManager) {
      return ((LocaleManager)localeManager).getApplicationLocales();
   }
}
