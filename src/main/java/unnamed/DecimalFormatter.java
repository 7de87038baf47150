/*
 * Turns a digit array into a string, plainly through format or with an exponent suffix through
 * formatExponent; the array's value is its digits times ten to the power exponent. Both methods
 * size buffer exactly with computeLength, then fill it with appendDigits for the integer part and
 * appendPadded for the fraction. buffer and writePos are per-call scratch, so calls on one
 * instance must not overlap.
 */
package unnamed;

public final class DecimalFormatter {
    public final boolean forceLeadingZero;
    public final int[] digits;
    public int digitCount;
    public int exponent;
    public char[] buffer;
    public int writePos;

    public DecimalFormatter(boolean forceLeadingZero, int[] digits, int digitCount, int exponent) {
        this.forceLeadingZero = forceLeadingZero;
        this.digits = digits;
        this.digitCount = digitCount;
        this.exponent = exponent;
    }

    /**
     * Walks back from index n-1 past zero digits, always keeping the first, and adds every
     * position removed from digitCount to exponent; e.g. digits 1,2,0,0 with n=4 and exponent 0
     * become 1,2 with exponent 2.
     */
    public final void trimTrailingZeros(int n) {
        for (int i = n - 1; i > 0 && this.digits[i] == 0; --i, --n) {
        }
        this.exponent += this.digitCount - n;
        this.digitCount = n;
    }

    /**
     * Round-half-even test on digits[n]: a digit above 5 gives true; exactly 5 gives true if more
     * digits follow or the preceding digit is odd, so 2,5 at n=1 gives false and 3,5 gives true.
     */
    public final boolean needsRounding(int n) {
        return this.digits[n] > 5 || this.digits[n] == 5 && (n < this.digitCount - 1 || this.digits[n - 1] % 2 != 0);
    }

    public final String format(DoubleToStringFormatter formatter) {
        // Integer digit count; at zero or below the value is under one and -n zeros follow the
        // point, e.g. digits 5 with exponent -3 gives n=-2 and prints 0.005.
        int n = this.digitCount + this.exponent;
        int n2 = n < 1 ? Math.abs(n) : 0;
        this.buffer = new char[this.computeLength(n, formatter)];
        this.writePos = 0;
        int n3 = this.appendDigits(n, formatter);
        this.appendPadded(n2, n3, formatter);
        String result = String.valueOf(this.buffer);
        this.buffer = null;
        return result;
    }

    public final String formatExponent(int n, DoubleToStringFormatter formatter) {
        char[] exp = formatter.exponentChars;
        int n2 = this.digitCount + this.exponent - n;
        int n3 = Math.abs(n2);
        boolean bl = n2 != 0;
        boolean bl2 = n2 < 0;
        int n4 = this.computeLength(n, formatter);
        if (bl) {
            // Number of decimal digits in the exponent magnitude, e.g. 12 gives 1+1 = 2.
            int n5 = n3 > 0 ? (int)Math.floor(Math.log10(n3)) + 1 : 1;
            n4 += exp.length + n5;
            if (bl2) {
                ++n4;
            }
        }
        this.buffer = new char[n4];
        this.writePos = 0;
        int n6 = this.appendDigits(n, formatter);
        this.appendPadded(0, n6, formatter);
        if (bl) {
            for (char c : exp) {
                this.append(c);
            }
            if (bl2) {
                this.append(formatter.minusSign);
            }
            char[] digits = formatter.digits;
            // Writes the exponent digits right to left from the buffer's end down to writePos.
            for (int i = n4 - 1; i >= this.writePos; --i) {
                this.buffer[i] = digits[n3 % 10];
                n3 /= 10;
            }
            this.writePos = n4;
        }
        String result = String.valueOf(this.buffer);
        this.buffer = null;
        return result;
    }

    public final int appendDigits(int n, DoubleToStringFormatter formatter) {
        if (this.forceLeadingZero && (formatter.trimTrailingZeros || this.digits[0] != 0)) {
            this.append(formatter.minusSign);
        }
        char zero = formatter.digits[0];
        int n2 = Math.max(0, Math.min(n, this.digitCount));
        if (n2 > 0) {
            for (int i = 0; i < n2; ++i) {
                this.append(formatter.digits[this.digits[i]]);
            }
            for (int i = n2; i < n; ++i) {
                this.append(zero);
            }
        } else {
            this.append(zero);
        }
        return n2;
    }

    public final void appendPadded(int n, int n2, DoubleToStringFormatter formatter) {
        char[] digits = formatter.digits;
        char decimal = formatter.decimalPoint;
        char c = digits[0];
        if (n2 < this.digitCount) {
            this.append(decimal);
            for (int i = 0; i < n; ++i) {
                this.append(c);
            }
            for (int i = n2; i < this.digitCount; ++i) {
                this.append(digits[this.digits[i]]);
            }
        } else if (formatter.omitLeadingZero) {
            this.append(decimal);
            this.append(c);
        }
    }

    public final int computeLength(int n, DoubleToStringFormatter formatter) {
        // One extra slot for the sign character whenever appendDigits writes it.
        int n2 = this.forceLeadingZero && (formatter.trimTrailingZeros || this.digits[0] != 0) ? this.digitCount + 1 : this.digitCount;
        if (n < 1) {
            return n2 + Math.abs(n) + 2;
        }
        // An integer part wider than the digits needs zero padding, plus two slots for the .0 that
        // appendPadded adds under omitLeadingZero; e.g. 1,2 with exponent 2 prints 1200 or 1200.0.
        if (n >= this.digitCount) {
            n2 += n - this.digitCount;
            if (formatter.omitLeadingZero) {
                n2 += 2;
            }
            return n2;
        }
        return ++n2;
    }

    public final void append(char c) {
        this.buffer[this.writePos++] = c;
    }
}
