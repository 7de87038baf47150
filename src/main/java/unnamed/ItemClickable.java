package unnamed;

import com.syvetor.model.Action;

/**
 * Told that the coordinates of one action of the tree are to be edited.
 */
public interface ItemClickable {
    void onItemClick(Action action);
}
