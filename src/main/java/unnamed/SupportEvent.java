package unnamed;

/**
 * One contribution to the support program: a tip, or one month of a subscription (recurring).
 */
public final class SupportEvent {
    public final long timeMillis;
    public final String productId;
    public final boolean recurring;

    public SupportEvent(long timeMillis, String productId, boolean recurring) {
        this.timeMillis = timeMillis;
        this.productId = productId;
        this.recurring = recurring;
    }
}
