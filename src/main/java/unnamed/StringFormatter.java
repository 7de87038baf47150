package unnamed;

/**
 * Text joins of toString and error messages, and the codes of int-coded enums: code n (1 up)
 * stands at ordinal n - 1.
 */
public final class StringFormatter {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    /** prefix, value, suffix. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding the three parts, for the caller to go on appending. */
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The ordinal of an enum code. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** The codes 1 to count of an enum, in order. */
    public static int[] getTypeCodes(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }

    /** The code of a broadcast extra type by its stored name; another name is refused. */
    public static int valueOf(String name) {
        switch (name) {
            case "STRING": return 1;
            case "INT": return 2;
            case "LONG": return 3;
            case "FLOAT": return 4;
            case "BOOLEAN": return 5;
            default: throw new IllegalArgumentException("No type " + name);
        }
    }
}
