package unnamed;

/**
 * Result of checking a broadcast action (MenuActionBroadcast.validate): kind 1 is OK; 2 name,
 * 3 action, 4 package, 5 extra key, 6 extra value and 7 extra count name the failed field. The
 * message is a string resource; index is the extra's row, or -1.
 */
public final class ValidationError {
    public static final ValidationError OK = new ValidationError(1, 0, -1);

    public final int kind;
    public final int messageRes;
    public final int index;

    public ValidationError(int kind, int messageRes, int index) {
        this.kind = kind;
        this.messageRes = messageRes;
        this.index = index;
    }
}
