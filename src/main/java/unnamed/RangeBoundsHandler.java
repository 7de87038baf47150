/*
 * Formats a decimal in plain or exponent notation, depending on where its leading digit falls.
 */
package unnamed;

public final class RangeBoundsHandler extends DoubleToStringFormatter
{
    public final int upperBound = 6;
    public final int lowerBound = -3;

    public RangeBoundsHandler(DataSource source)
    {
        super(source);
    }

    @Override
    public final String formatDecimal(DecimalFormatter formatter)
    {
        // Power of ten of the leading digit. For example, digitCount 5 with exponent 0 gives 4,
        // inside -3..6, so plain form is used. digitCount 1 with exponent 7 gives 7, so exponent
        // form is used.
        int exponent = formatter.digitCount + formatter.exponent - 1;
        if (exponent <= upperBound && exponent >= lowerBound)
            return formatter.format(this);

        else return formatter.formatWithExponent(1, this);
    }
}
