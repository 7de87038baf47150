/*
 * Wraps LocaleList.forLanguageTags to turn a comma-separated tag string into a LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleUtils2 {
    public static LocaleList toLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
