package unnamed;

/**
 * Immutable int value passed where an ActionType2 is expected.
 */
public final class IndexHolder implements ActionType2 {
    public final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
