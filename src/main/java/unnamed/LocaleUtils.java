/*
 * Static helpers that build a LocaleList from a comma-separated language tag string and apply such
 * a list as a TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils {
    public static void setViewLocales(TextView controller, LocaleList prefsPrimary) {
        controller.setTextLocales(prefsPrimary);
    }

    public static LocaleList localeListFromTags(String prefsPrimaryLang) {
        return LocaleList.forLanguageTags(prefsPrimaryLang);
    }
}
