/*
 * Pairs a key object with a qz1 store in two public mutable fields.
 */
package unnamed;

public final class StoreEntry {
  public Object key;
  public qz1 store;
}
