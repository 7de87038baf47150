package unnamed;

public final class FlagUtil {
    /** state with bindRequested set to flag; a null state counts as not bound. */
    public static RootState withFlag(RootState state, boolean flag) {
        return new RootState(flag, state != null && state.bound);
    }
}
