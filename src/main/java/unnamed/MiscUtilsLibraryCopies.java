package unnamed;

/**
 * Library helpers copied into MiscUtils (a fragment library's name building, a serialization
 * library's field sizes over its varint size); nothing in the app calls them and their library
 * classes are missing. Moved unchanged out of MiscUtils; this file stays out of the build.
 */
public abstract class MiscUtilsLibraryCopies {
    public static String concatFragment(String str, androidx.fragment.app.i i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static int sumFourInts(int i, int i2, int i3, int i4) {
        return g82.g(i) + i2 + i3 + i4;
    }

    public static int sumThreeInts(int i, int i2, int i3) {
        return g82.g(i) + i2 + i3;
    }

}
