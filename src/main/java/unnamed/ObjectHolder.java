/*
 * Holds one ComponentHolder reference in a final, unchangeable field.
 */
package unnamed;

public final class ObjectHolder {
  public final ComponentHolder componentHolder;

  public ObjectHolder(ComponentHolder componentHolder) {
    this.componentHolder = componentHolder;
  }
}
