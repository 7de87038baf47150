/*
 * Value type holding a range packed into one long, with start in the upper 32 bits and end in the
 * lower 32; equality and hashing use the packed value only.
 */
package unnamed;

public final class TextRange {
    public static final int ZERO = 0;
    
    public TextRange(long packed) {
        this.packed = packed;
    }
    
    @Override
    public final boolean equals(Object other) {
        return other instanceof TextRange && this.packed == ((TextRange)other).packed;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }
    
    @Override
    public final String toString() {
        long v = this.packed;
        // For packed 0x0000000500000009, start is 5 and end 9, printed as TextRange(5, 9).
        int start = (int) (v >> 32);
        int end = (int) (v & 0xFFFFFFFF);
        return "TextRange(" + start + ", " + end + ")";
    }
    
    public static final long EMPTY = UiCompatUtils.packRange(0, 0);
    public final long packed;
}
