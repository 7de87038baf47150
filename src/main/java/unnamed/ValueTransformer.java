/*
 * Single-method contract that maps one Value to another Value.
 */
package unnamed;

public interface ValueTransformer {
  public abstract Value transform(Value value);
}
