package unnamed;

import android.util.Pair;

import java.text.Collator;
import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose kind picks one of five orderings. Kinds 0 and 4 are identical: they order Pairs
 * of Strings with "system" first and then by the locale's Collator on the second value. The other
 * kinds order CurvePoints by target, map entries by value ignoring case, and byte arrays by length
 * and then by content.
 */
public final class SortComparator implements Comparator {
    public final int kind;

   public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Only the first of the two pairs is checked for "system" first; otherwise the
                // default-locale Collator compares the two second values.
                if (((String) pair.first).equals("system")) {
                    return -1;
                }
                if (((String) pair2.first).equals("system")) {
                    return 1;
                }
                return Collator.getInstance().compare((String)pair.second, (String)pair2.second);
            case 1:
                CurvePoint beatPoint = (CurvePoint) obj;
                CurvePoint beatPoint2 = (CurvePoint) obj2;
                // Float.compare places NaN after every other value and −0.0 before 0.0.
                return Float.compare(beatPoint.target, beatPoint2.target);
            case 2:
                Map.Entry a = (Map.Entry) obj;
                Map.Entry b = (Map.Entry) obj2;

                final String aValue = (String) a.getValue();
                final String bValue = (String) b.getValue();
                // Keys play no part, so entries whose values differ only in case compare as 0.
                return String.CASE_INSENSITIVE_ORDER.compare(aValue, bValue);
            case 3:
                byte[] bytes1 = (byte[]) obj;
                byte[] bytes2 = (byte[]) obj2;

                // Shorter arrays sort first. At equal length the first differing byte decides,
                // compared as a signed value: {0x7F} against {(byte) 0x80} gives 127 − (−128) =
                // 255, so 0x80 sorts before 0x7F.
                if (bytes1.length == bytes2.length) {
                    for (int i2 = 0; i2 < bytes1.length; i2++) {
                        byte b2 = bytes1[i2];
                        byte b3 = bytes2[i2];
                        if (b2 != b3) {
                            return b2 - b3;
                        }
                    }
                    return 0;
                }
                return bytes1.length - bytes2.length;
            case 4:
                Pair pair3 = (Pair) obj;
                Pair pair4 = (Pair) obj2;
                if (((String) pair3.first).equals("system")) {
                    return -1;
                }
                if (((String) pair4.first).equals("system")) {
                    return 1;
                }
                return Collator.getInstance().compare((String)pair3.second, (String)pair4.second);
            default:
                // No other kind is built; one would order nothing.
                return 0;
        }
    }
}
