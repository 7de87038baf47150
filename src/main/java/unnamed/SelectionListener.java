package unnamed;

/**
 * accept answers for one row, and setSelected gives that row its new state.
 */
public interface SelectionListener {

    boolean accept(final MenuBuilder items);

    void setSelected(final MenuBuilder items, boolean selected);
}
