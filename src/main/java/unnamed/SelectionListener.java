package unnamed;

/**
 * accept answers for one row, and setSelected gives that row its new state.
 */
public interface SelectionListener {

    boolean accept(final ListRow items);

    void setSelected(final ListRow items, boolean selected);
}
