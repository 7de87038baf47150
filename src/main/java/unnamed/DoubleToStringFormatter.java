package unnamed;

import java.util.function.DoubleFunction;

public abstract class DoubleToStringFormatter implements DoubleFunction<String> {
  /**
   * A string to use in place of negative infinity, typically "-Infinity".
   */
  public final String negativeInfinity;

  /**
   * A string to use in place of NaN, typically "NaN"
   */
  public final String nanString;

  public final boolean omitLeadingZero;

  public final boolean trimTrailingZeros;

  /**
   * Formats a parsed value.
   * @param formatInfo the parsed digits and exponent of the value
   *
   * @return the string representation of the value
   */
  public abstract String formatDecimal(DecimalFormatter formatInfo);

  /**
   * The set of digits that compose a number.
   *
   * Digits are in value order, e.g. digits[0] = '0'
   *
   */
  public final char[] digits;
  /**
   * The character used as a decimal point.
   */
  public final char decimalPoint;

  /**
   * The character used to signify a negative value.
   */
  public final char minusSign;

  /**
   * The set of characters to use for displaying an exponent in exponential notation.
   */
  public final char[] exponentChars;

  public DoubleToStringFormatter(DataSource ds) {
    this.negativeInfinity = "-Infinity";
    this.nanString = "NaN";
    this.omitLeadingZero = true;
    this.trimTrailingZeros = true;
    this.digits = new char[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57};
    this.decimalPoint = 46;
    this.minusSign = 0x2d;
    this.exponentChars = new char[]{ 0x45 };
    ds.getClass();
  }

  @Override
  public final String apply(final double value) {
    // Non-finite values skip parsing. Positive infinity always yields "Infinity", regardless of
    // the configured strings.
    if (Double.isFinite(value)) {
      if (Double.isFinite(value)) {
        final DecimalFormatter formatInfo =
                this.parseValue(Double.toString(value));
        // With Integer.MIN_VALUE the target never exceeds the parsed exponent, so roundValue
        // leaves the digits unchanged.
        roundValue(formatInfo, Integer.MIN_VALUE);
        return this.formatDecimal(formatInfo);
      }
      ExceptionHelper.fail("Double is not finite");
      return null;
    } else {
      if (Double.isInfinite(value)) {
        return (value > 0) ? "Infinity" :
                this.negativeInfinity;
      } else {
        return this.nanString;
      }
    }
  }

  /**
   * Turns Double.toString output into digits and an exponent with value = digits × 10^exponent.
   * For example, "12.5" gives digits 1,2,5 and exponent 2 − 3 = −1, and "0.0012" gives 1,2 and
   * exponent −2 − 2 = −4.
   */
  private DecimalFormatter parseValue(String numstring) {
    int startIndex = (numstring.charAt(0) == '-') ? 1 : 0;
    int decimalPointIndex = 0;
    boolean hasDecimalPoint = false;
    int validLength = 0;
    // number of digits up to and including the last non-zero one
    int significantLength = 0;
    int pos = startIndex;
    // Sized for the string minus sign and the decimal point that Double.toString always emits.
    // This is enough even without an exponent part.
    final int[] digits = new int[numstring.length() - startIndex - 1];
    findDigits:
    for (; pos < numstring.length(); pos++) {
      switch(numstring.charAt(pos)) {
        case '.': {
          hasDecimalPoint = true;
          decimalPointIndex = validLength;
          break;
        }
        case 'E': {
          // found exponential notation
          break findDigits;
        }
        // Zeros after the first non-zero digit are stored but do not advance significantLength, so
        // trailing zeros drop out.
        case '0': {
          if (validLength > 0) {
            digits[validLength++] = 0;
          } else if (hasDecimalPoint) {
            // leading zeros are skipped; after the decimal point they move it to the left
            decimalPointIndex--;
          }
          break;
        }
        default: {
          // 1-9
          digits[validLength++] = numstring.charAt(pos) - '0';
          significantLength = validLength;
          break;
        }
      }
    }

    if (validLength > 0) {
      // if we looped until the last digit, then there is no exponential notation
      int exponent = 0;
      // Only true when the digit loop stopped at 'E'. For example, "1.0E10" gives exponent 10 + (1
      // − 1) = 10.
      if (pos < numstring.length()) {
        pos++;
        final boolean negativeExponent;
        if (numstring.charAt(pos) == '-') {
          negativeExponent = true;
          pos++;
        } else {
          negativeExponent = false;
        }

        for (; pos < numstring.length(); pos++) {
          exponent = exponent * 10 + (numstring.charAt(pos) - '0');
        }
        if (negativeExponent) {
          exponent = -exponent;
        }
      }

      // calculate final exponent by adjusting for decimal point location
      // and the number of significant digits of the resulting number
      exponent += (decimalPointIndex - significantLength);

      return new DecimalFormatter(startIndex != 0, digits, significantLength, exponent);
    } else {
      // value of zero
      return new DecimalFormatter(
              startIndex != 0, new int[]{0}, 1, 0);
    }
  }

  /**
   * Rounds the value so that its exponent is at least minExponent.
   */
  private static void roundValue(final DecimalFormatter formatInfo, final int minExponent) {
    // Rounding happens only when minExponent exceeds the current exponent.
    final int targetExponent = Math.max(formatInfo.exponent, minExponent);
    final int exponent = formatInfo.exponent;
    if (targetExponent > exponent) {
      final int digitCount = formatInfo.digitCount;
      final int end = exponent + digitCount;
      final int[] digits = formatInfo.digits;
      if (targetExponent < end) {
        // For digits 1,2,5 at exponent −1 (12.5) with target 0, end is 2 and roundPosition 2 keeps
        // 1,2. needsRounding then judges the dropped 5.
        final int roundPosition = end - targetExponent;
        if (roundPosition > 0 && roundPosition < digitCount) {
          if (formatInfo.needsRounding(roundPosition)) {
            // round up, carrying to the left as necessary
            int dropped = formatInfo.digitCount - roundPosition;
            int i;
            for (i = roundPosition - 1; i >= 0; i--) {
              int nextValue = digits[i] + 1;
              if (nextValue < 10) {
                digits[i] = nextValue;
                break;
              }
              // A digit that rolls over from 9 becomes a trailing zero and is dropped as well.
              dropped++;
            }
            if (i < 0) {
              // every kept digit carried over, so the value becomes a single 1
              final int sigFigures = formatInfo.exponent + dropped;
              digits[0] = 1;
              formatInfo.digitCount = 1;
              formatInfo.exponent = sigFigures;
            } else {
              formatInfo.trimTrailingZeros(formatInfo.digitCount - dropped);
            }
          } else {
            formatInfo.trimTrailingZeros(roundPosition);
          }
        }
      } else if (targetExponent == end && formatInfo.needsRounding(0)) {
        digits[0] = 1;
        formatInfo.digitCount = 1;
        formatInfo.exponent = targetExponent;
      } else {
        // round down, by removing all known digits
        digits[0] = 0;
        formatInfo.digitCount = 1;
        formatInfo.exponent = 0;
      }
    }
  }
}
