package np;

/**
 * Stand-in for the obfuscator's runtime that hides the app's ids and constants. It decodes nothing:
 * d returns its argument unchanged, so a lookup through a hidden id finds no resource.
 */
public final class NPFog {
    private NPFog() {
    }

    public static int d(int value) {
        return value;
    }
}
