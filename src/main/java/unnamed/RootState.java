package unnamed;

/**
 * The root service as the accessibility service tracks it: whether a bind is asked for (the root
 * switch) and whether the last root call answered.
 */
public final class RootState {
    public final boolean bindRequested;
    public final boolean bound;

    public RootState(boolean bindRequested, boolean bound) {
        this.bindRequested = bindRequested;
        this.bound = bound;
    }
}
