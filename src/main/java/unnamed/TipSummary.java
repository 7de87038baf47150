package unnamed;

/**
 * The support badge shown in the tips preference's summary: the highest tier's name and colour,
 * the number of contributions, and whether any tier above none was reached.
 */
public final class TipSummary {
    public final String tierName;
    public final int color;
    public final int count;
    public final boolean hasTips;

    public TipSummary(String tierName, int color, int count, boolean hasTips) {
        this.tierName = tierName;
        this.color = color;
        this.count = count;
        this.hasTips = hasTips;
    }
}
