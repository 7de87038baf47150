/*
 * Callback taking two values together and returning nothing.
 */
package unnamed;

public interface PairConsumer {
    public void accept(Object first, Object second);
}
