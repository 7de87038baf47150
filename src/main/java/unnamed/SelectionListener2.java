package unnamed;

/**
 * Callbacks to set and test checking for x51 holders.
 */
public interface SelectionListener2 {
  void setChecked(x51 holder, boolean checked);

  boolean accepts(x51 holder);
}
