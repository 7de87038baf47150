package unnamed;

/**
 * Totals of the action log: how many actions, the time they saved and when the first was logged.
 */
public final class BasicStats {
    public int count;
    public long timeSaved;
    public long firstTimestamp;
}
