package unnamed;

/**
 * Holds the latest published value; ServiceBridge.EMPTY until the first update.
 */
public class ActionSlot {
    public volatile Object value = ServiceBridge.EMPTY;

    public void update(Object newValue) {
        value = newValue;
    }
}
