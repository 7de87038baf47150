/*
 * Immutable wrapper for a single int set at construction.
 */
package unnamed;

public final class IntHolder
{
  public final int value;
  public IntHolder(final int value) {
    super();
    this.value = value;
  }
}
