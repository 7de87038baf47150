package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * The app's menu builder: AppCompat's, with an item performed on behalf of one of its presenters.
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {

    public MenuBuilder(Context context) {
        super(context);
    }

    /**
     * Performs the item for one of the app's presenters, as AppCompat does with the given flags;
     * true when it was handled.
     */
    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        return performItemAction(item, flags);
    }
}
