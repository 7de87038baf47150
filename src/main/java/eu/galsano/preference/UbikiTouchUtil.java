/*
 * Flavor flags, a click-count constant, and a helper that reads a trailing number from a string.
 */
package eu.galsano.preference;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UbikiTouchUtil {
    public static final int CLICK_COUNT_CURSOR_BEFORE_SHOWING_BUY_PRO_VERSION = 250;

    public final static boolean FLAVOR_CURSOR;
    public final static boolean FLAVOR_UBIKI = false;
    private static final Pattern NUM_TRIGGER_END;

    static {
        FLAVOR_CURSOR = false;
        NUM_TRIGGER_END = Pattern.compile("\\d{1,9}$");
    }

    public static int getIndexAtEnd(String value) {

        try {

            Matcher m = NUM_TRIGGER_END.matcher(value);
            // Nine digits or fewer always fit in an int, so "item42" gives 42. A string with no
            // trailing digits, or a null value, gives -1.
            if (m.find()) return Integer.parseInt(m.group());
        } catch (Exception e) {e.toString();}

        return -1;
    }

}
