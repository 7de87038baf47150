package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The preferences of the settings screens that the search looks through, read from their XML.
 */
public final class SearchIndex {
    /** Tags that group preferences; their titles form the breadcrumbs. */
    public static final List<String> CONTAINER_TAGS = Arrays.asList("PreferenceCategory", "PreferenceScreen",
            "androidx.preference.PreferenceCategory", "androidx.preference.PreferenceScreen");
    /** Tags that are not preferences of their own. */
    public static final List<String> SKIP_TAGS = CONTAINER_TAGS;

    public final Context context;
    public final ArrayList<PreferenceItem> entries = new ArrayList<>();

    public SearchIndex(Context context) {
        this.context = context;
    }

    /**
     * The preference at the parser's start tag: its own title as note, its summary and key; the
     * tag name as tag.
     */
    public PreferenceItem createPreference(XmlResourceParser xml) {
        PreferenceItem item = new PreferenceItem();
        item.tag = xml.getName();
        item.note = readText(xml, "title");
        item.summary = readText(xml, "summary");
        item.key = readAttribute(xml, "key");
        return item;
    }

    /** The text of an attribute, a string resource (@id) resolved. */
    public String readText(XmlResourceParser xml, String name) {
        String value = readAttribute(xml, name);
        if (value != null && value.startsWith("@")) {
            try {
                return context.getString(Integer.parseInt(value.substring(1)));
            } catch (RuntimeException e) {
                return null;
            }
        }
        return value;
    }

    /** The value of the attribute name, whatever its namespace, or null. */
    public static String readAttribute(XmlResourceParser xml, String name) {
        for (int i = 0; i < xml.getAttributeCount(); i++) {
            if (name.equals(xml.getAttributeName(i))) {
                return xml.getAttributeValue(i);
            }
        }
        return null;
    }

    public static String readNamespacedAttribute(XmlResourceParser xml, String namespace, String name) {
        return xml.getAttributeValue(namespace, name);
    }
}
