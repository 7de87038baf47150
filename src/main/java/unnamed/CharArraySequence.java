package unnamed;

/**
 * The first toString() result is cached; changing chars afterwards leaves it stale.
 */
public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // i2 is an exclusive end index; the chars are copied.
        return new String(this.chars, i, i2 - i);
    }

    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }
        return this.cachedString;
    }
}
