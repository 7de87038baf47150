package unnamed;

/**
 * Posted 30 s after a purchase flow is launched (the latest launch only): the flow no longer
 * counts as open.
 */
public final class PurchaseTimeout implements Runnable {
    public final Base64Codec helper;

    public PurchaseTimeout(Base64Codec helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.purchasing = false;
    }
}
