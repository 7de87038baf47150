package unnamed;

/**
 * Callbacks to set and test checking for MenuBuilder holders.
 */
public interface SelectionListener2 {
  void setChecked(MenuBuilder holder, boolean checked);

  boolean accepts(MenuBuilder holder);
}
