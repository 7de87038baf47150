/*
 * Adapts (String, Integer) pairs to FastDateParser.rqym, passing along the locale, sorted set and
 * map captured at construction on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.time.FastDateParser;

public final class FastDateParserAdapter implements BiConsumer {
    public final Locale locale;
    public final TreeSet sortedKeys;
    public final HashMap strategies;
    public FastDateParserAdapter(Locale locale, TreeSet treeSet, HashMap hashMap) {
        this.locale = locale;
        this.sortedKeys = treeSet;
        this.strategies = hashMap;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Arguments of other types fail with ClassCastException before rqym runs.
        String str = (String) obj;
        Integer num = (Integer) obj2;
        FastDateParser.rqym(this.locale, this.sortedKeys, this.strategies, str, num);
    }
}
