/*
 * Matcher whose mode 0 never matches; other modes match one char at readIndex if its code is at
 * most a space (32).
 */
package unnamed;

public final class WhitespaceMatcher extends LocaleHelper {
    public final int mode;

    public WhitespaceMatcher(final int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final int matchAt(final int readIndex, final char[] params) {
        return switch (mode) {
            case 0 -> 0;
            default -> (params[readIndex] <= ' ') ? 1 : 0;
        };
    }
}
