/*
 * Builds a PreferenceItem from the current element of a preference XML parser. Each attribute is
 * looked up first in the search library's namespace, then in the Android namespace. Values written
 * as "@" plus a decimal resource id are resolved through context, and string arrays are joined
 * with commas. context must be set before parsePreference runs. The static tag lists are exposed
 * for callers that walk the XML.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.bytehamster.lib.preferencesearch.SearchPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PreferenceXmlParser {

    public static final List<String> excludedTags = Arrays.asList(SearchPreference.class.getName(), "PreferenceCategory");
    public static final List<String> screenTags = Arrays.asList("PreferenceCategory", "PreferenceScreen");
    public Context context;
    public ArrayList<PreferenceItem> results;

    public static String findAttribute(XmlResourceParser parser, String namespace, String attribute) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // A linear scan where the first attribute matching both name and namespace wins; null
            // means the attribute is absent.
            if (attribute.equals(parser.getAttributeName(i)) && namespace.equals(parser.getAttributeNamespace(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static String findPreferenceAttribute(XmlResourceParser parser, String attribute) {
        // The search namespace takes precedence, so a value there overrides the android value for
        // the same name.
        if (findAttribute(parser, "http://schemas.android.com/apk/com.bytehamster.lib.preferencesearch", attribute) != null) {
            return findAttribute(parser, "http://schemas.android.com/apk/com.bytehamster.lib.preferencesearch", attribute);
        } else {
            return findAttribute(parser, "http://schemas.android.com/apk/res/android", attribute);
        }
    }

    public final PreferenceItem parsePreference(XmlResourceParser parser) {
        PreferenceItem item = new PreferenceItem();
        item.items = new ArrayList<>();
        item.score = 0;
        item.query = null;

        item.title = resolveResourceString(findPreferenceAttribute(parser, "title"));
        item.summary = resolveResourceString(findPreferenceAttribute(parser, "summary"));
        item.key = resolveResourceString(findPreferenceAttribute(parser, "key"));

        item.extra = findPreferenceAttribute(parser, "entries");
        // Example: "@123" becomes id 123, and an array of "A" and "B" turns into "A,B". A
        // non-numeric id or a missing array prints the trace and leaves the raw "@…" text in
        // extra.
        if (item.extra != null && item.extra.startsWith("@")) {
            try {
                int resourceId = Integer.parseInt(item.extra.substring(1));
                item.extra = TextUtils.join(",", context.getResources().getStringArray(resourceId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keywords are read only from the search library's namespace, with no Android fallback.
        item.note = resolveResourceString(findAttribute(parser, "http://schemas.android.com/apk/com.bytehamster.lib.preferencesearch", "keywords"));
        parser.getName();
        item.toString();
        return item;
    }

    public final String resolveResourceString(String key) {
        if (key == null) {
            return null;
        }

        // Compiled XML stores references as "@" followed by the decimal id. When parsing or lookup
        // fails, the original text is returned unchanged.
        if (key.startsWith("@")) {
            try {
                int resourceId = Integer.parseInt(key.substring(1));
                return context.getString(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return key;
    }
}
