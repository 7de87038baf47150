/*
 * Joins StateSource and StateCallback into one type and adds no members of its own.
 */
package unnamed;

public interface StateAwareListener extends StateSource, StateCallback {
}
