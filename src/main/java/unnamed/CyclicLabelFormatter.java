/*
 * Turns a DecimalFormatter into a string, with mode choosing the call: 0 passes a computed count
 * to formatDigits, 1 uses format, and any other value passes 1 to formatDigits.
 */
package unnamed;

public final class CyclicLabelFormatter extends DoubleToStringFormatter {
    public final int mode;

    public CyclicLabelFormatter(DataSource source, int mode) {
        super(source);
        this.mode = mode;
    }

    @Override
    public final String formatDecimal(DecimalFormatter formatter) {
        switch (this.mode) {
            case 0:
                // The count always falls in 1 to 3. For example, digitCount 5 and exponent 0 give
                // floorMod(4, 3) + 1 = 2.
                return formatter.formatDigits(Math.floorMod(formatter.digitCount + formatter.exponent - 1, 3) + 1, this);
            case 1:
                return formatter.format(this);
            default:
                return formatter.formatDigits(1, this);
        }
    }
}
