/*
 * Tests whether one character belongs to a fixed set, kept as a sorted private copy so each test
 * is a binary search.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayMatcher extends LocaleHelper {
    public final char[] sortedChars;

    public CharArrayMatcher(char[] cArr) {
        super(0);
        // The array is cloned before sorting, so the caller's array keeps its order.
        this.sortedChars = (char[]) cArr.clone();
        Arrays.sort(this.sortedChars);
    }

    @Override
    public final String toString() {
        return super.toString() + Arrays.toString(this.sortedChars);
    }

    @Override
    public final int matches(int i, char[] cArr) {
        // Returns 1 when cArr[i] is in the set and 0 when it is not.
        return Arrays.binarySearch(this.sortedChars, cArr[i]) >= 0 ? 1 : 0;
    }
}
