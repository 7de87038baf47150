package unnamed;

/**
 * Immutable int value passed where an ActionPayload is expected.
 */
public final class IndexHolder implements ActionPayload {
    public final int value;

    public IndexHolder(int value) {
        this.value = value;
    }
}
