/*
 * Static wrappers over TextView.setTextLocales and LocaleList.forLanguageTags, which takes a
 * comma-separated language tag string.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class TextLocaleUtil {
  public static void setLocales(TextView textView, LocaleList localeList) {
    textView.setTextLocales(localeList);
  }

  public static LocaleList fromTags(String localesStr) {
    return LocaleList.forLanguageTags(localesStr);
  }
}
