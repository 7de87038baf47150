package unnamed;

/**
 * Library copies moved out of AppUtils, unchanged: nothing in the app calls them, and they need
 * library internals the tree doesn't hold (a JSON reader's number parsing, a hash helper). This
 * file stays out of the build.
 */
public abstract class AppUtilsLibraryCopies {
    public static int sumWithOffset(int base, int offset, int i1, int i2) {
        return HashCodes.of(base) + offset + i1 + i2;
    }

    public static Double parseJsonDouble(String jsonString, JsonTokenReader jsonReader) throws MalformedJsonError {
        try {
            Double result = Double.valueOf(jsonString);
            // Only strictness 1 lets NaN and infinities through. Any MalformedJsonError thrown
            // here escapes the catch below unchanged.
            if ((result.isInfinite() || result.isNaN()) && jsonReader.strictness != 1) {
                throw new MalformedJsonError("JSON forbids NaN and infinities: " + result + "; at path " + jsonReader.getPath(true));
            }
            return result;
        } catch (NumberFormatException numberFormatException) {
            throw new JsonSyntaxError(StringFormatter.startBuilder("Cannot parse ", jsonString, "; at path ").append(jsonReader.getPath(true)).toString(), numberFormatException);
        }
    }

    /**
     * Token type 1 reads a double, 2 keeps the raw text in a LazyNumber, 3 prefers a Long, and
     * anything else parses a BigDecimal.
     */
    public static Number readNumber(int tokenType, JsonTokenReader jsonReader) throws MalformedJsonError {
        if (tokenType != 1) {
            if (tokenType != 2) {
                if (tokenType != 3) {
                    String jsonString = jsonReader.nextString();
                    try {
                        return AccessibilityUtils.parseBigDecimal(jsonString);
                    } catch (NumberFormatException numberFormatException) {
                        throw new JsonSyntaxError(StringFormatter.startBuilder("Cannot parse ", jsonString, "; at path ").append(jsonReader.getPath(true)).toString(), numberFormatException);
                    }
                }
                Number number;
                String value = jsonReader.nextString();
                // "12" gives Long 12. "1e3" has no dot, so it fails parseLong and becomes Double
                // 1000.0. "99999999999999999999" overflows long and becomes Double 1.0E20.
                if (value.indexOf('.') >= 0) {
                    number = parseJsonDouble(value, jsonReader);
                } else {
                    try {
                        number = Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        number = parseJsonDouble(value, jsonReader);
                    }
                }
                return number;
            }
            return new LazyNumber(jsonReader.nextString());
        }
        return jsonReader.nextDouble();
    }

    public static int sumThree(int base, int offset, int c) {
        return HashCodes.of(base) + offset + c;
    }
}
