/*
 * Callback contract for an action mode: create and prepare its menu, handle item clicks, and react
 * when it is destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {

    boolean onCreateActionMode(ActionModeBase mode, Menu menu);

    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);
}
