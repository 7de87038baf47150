package unnamed;

/**
 * Single-method callback that receives one ActionItem.
 */
public abstract interface ActionCallback3
{
  public abstract void invoke(ActionItem item);
}
