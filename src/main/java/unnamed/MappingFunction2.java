/*
 * Acts as one java.util.Function whose behaviour is chosen by the kind fixed at construction.
 * Depending on kind, apply logs a throwable, returns one side of a pair or map entry, substitutes
 * a default menu action, reads a field name, converts a string to or from Base64, or looks up an
 * environment variable or system property. The input is cast to the type that kind expects, so a
 * mismatched argument raises ClassCastException.
 */
package unnamed;

import android.util.Pair;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;

public final class MappingFunction2 implements Function {
    public final int kind;

    public MappingFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p1) {
        // Kinds without a case label, such as 7 to 10 or anything negative or above 25, reach the
        // default system-property lookup.
        switch(kind) {
            case 0: {
                Throwable ex = (Throwable) p1;
                Logger3.forTag("UBK_AccessibleService6").error(ex, "currentAccessibilityNodeInfoCompletable");
                return null;
            }
            // Several kinds repeat each other: 1 and 15 return the Android pair's first element, 2
            // and 16 its second, 3 and 13 a map entry's value, and 4 and 14 its key.
            case 1:
                return ((Pair) p1).first;
            case 2:
                return ((Pair) p1).second;
            case 3:
                return ((Map.Entry) p1).getValue();
            case 4:
                return ((Map.Entry) p1).getKey();
            case 5:
                return ((org.apache.commons.lang3.tuple.Pair) p1).getValue();
            case 6:
                return ((org.apache.commons.lang3.tuple.Pair) p1).getKey();
            case 11: {
                String appName2 = (String) p1;
                return new Object();
            }
            case 12: {
                String appName = (String) p1;
                return new Object();
            }
            case 13:
                return ((Map.Entry) p1).getValue();
            case 14:
                return ((Map.Entry) p1).getKey();
            case 15:
                return ((Pair) p1).first;
            case 16:
                return ((Pair) p1).second;
            case 17: {
                MenuActionShortcut menuAction = (MenuActionShortcut) p1;
                // A null shortcut becomes MenuActionNative.NONE, so the result is never null.
                return menuAction == null ? MenuActionNative.NONE : menuAction;
            }
            case 18: {
                Throwable ex = (Throwable) p1;
                Logger3.forTag("UBK_RecentApps").error(ex, "createRecentAppsViewCompletable failed");
                // After logging, this kind yields false rather than null.
                return false;
            }
            case 19:
                return ((Field) p1).getName();
            case 20: {
                Integer icon = (Integer) p1;
                return new Object();
            }
            case 21:
                return p1.toString();
            case 22: {
                Throwable ex = (Throwable) p1;
                Logger3.forTag("UBK_SpringAnimationChain").error(ex, "chain error");
                return null;
            }
            case 23: {
                String string = (String) p1;
                // ISO-8859-1 maps each decoded byte to exactly one char, so any byte sequence
                // survives as a string; kind 24 reverses this.
                return new String(PathUtils.base64Decode(PathUtils.base64Decoder(), string), StandardCharsets.ISO_8859_1);
            }
            case 24: {
                    String raw = (String) p1;
                    return PathUtils.encodeBase64(PathUtils.base64Encoder(), raw.getBytes(StandardCharsets.ISO_8859_1));
            }
            case 25:
                    // A variable that is not set gives null.
                    return System.getenv((String) p1);
            default:
                return System.getProperty((String) p1);
        }
    }
}
