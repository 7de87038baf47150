/*
 * Single-method interface mapping one object to another through apply2.
 */
package unnamed;

public interface Transformer {
    Object apply2(Object obj);
}
