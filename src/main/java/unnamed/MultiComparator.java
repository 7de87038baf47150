/*
 * Comparator whose ordering is chosen by the kind given at construction: kind 0 and any unlisted
 * value sort Pairs of strings, kind 1 sorts ChooserItem objects by weight, and kind 2 sorts byte
 * arrays.
 */
package unnamed;

import android.util.Pair;

import java.text.Collator;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Defaults to -1 so that a "system" first pair sorts ahead of a non-system second pair;
        // only the other branches overwrite it.
        int result = -1;
        switch (kind) {
            case 0: {
                // "system" entries come first, the others are ordered by label
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                if (!((String) pair.first).equals("system")) {
                    if (((String) otherPair.first).equals("system")) {
                        result = 1;
                    } else {
                        // Collator.getInstance() uses the default locale, so label order follows
                        // that locale's rules rather than raw char codes.
                        result = Collator.getInstance().compare((String) pair.second, (String) otherPair.second);
                    }
                } else if (((String) otherPair.first).equals("system")) {
                    result = 0;
                }
                return result;
            }
            case 1: {
                ChooserItem item = (ChooserItem) first;
                ChooserItem otherItem = (ChooserItem) second;
                // Float.compare gives ascending weight order and places NaN after every other
                // value.
                return Float.compare(item.weight, otherItem.weight);
            }
            case 2: {
                byte[] bytes = (byte[]) first;
                byte[] otherBytes = (byte[]) second;
                int difference;
                // Shorter arrays sort first; only arrays of equal length are compared element by
                // element, e.g. {1,2} against {1,5} returns 2-5 = -3.
                if (bytes.length == otherBytes.length) {
                    difference = 0;
                    for (int index = 0; index < bytes.length; index++) {
                        byte value = bytes[index];
                        byte otherValue = otherBytes[index];
                        if (value != otherValue) {
                            // Bytes are signed, so a byte of 0x80 (-128) sorts before 0x01.
                            return value - otherValue;
                        }
                    }
                    return difference;
                }
                // Length difference, e.g. a 3-byte array against a 5-byte array gives -2.
                difference = bytes.length - otherBytes.length;
                return difference;
            }
            // Same ordering as kind 0.
            default: {
                Pair pair = (Pair) first;
                Pair otherPair = (Pair) second;
                if (!((String) pair.first).equals("system")) {
                    if (((String) otherPair.first).equals("system")) {
                        result = 1;
                    } else {
                        result = Collator.getInstance().compare((String) pair.second, (String) otherPair.second);
                    }
                } else if (((String) otherPair.first).equals("system")) {
                    result = 0;
                }
                return result;
            }
        }
    }
}
