/*
 * Converts locale lists between a Configuration's platform LocaleList and LocaleListCompat by
 * round-tripping through language-tag strings. It also copies locales from one configuration to
 * another, but only when they differ.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class AppLocaleHelper {
    public static void setAppLocales(LocaleListCompat localeListCompat) {
        // This changes the process-wide default list, not any Configuration object.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
    }

    public static LocaleListCompat getAppLocales(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setConfigurationLocales(Configuration configuration, LocaleListCompat localeListCompat) {
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.toLanguageTags()));
    }

    /**
     * Compares the first two configurations. When their locales differ, the second's locale list
     * and its single locale field are written into the third; otherwise the third is left
     * untouched.
     */
    public static void copyLocalesIfChanged(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        if (!locales.equals(locales2)) {
            configuration3.setLocales(locales2);
            configuration3.locale = configuration2.locale;
        }
    }
}
