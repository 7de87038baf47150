/*
 * Wraps a char array as a CharSequence that reads from the array directly and copies it into a
 * String only when one is asked for.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // end is an exclusive index; the chars are copied.
        return new String(this.chars, start, end - start);
    }

    public final String toString() {
        // Built on the first call; every later call returns that same String object.
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }
        return this.cachedString;
    }
}
