package unnamed;

import android.view.View;

import com.linroid.filtermenu.library.FilterMenu;

/**
 * The auto cursor's default menu: its items, in order, are auto click, copy text, close. A tap
 * runs the item at the cursor point; when the menu folds, the cursor's countdown starts again.
 */
public final class DefaultMenuListener implements FilterMenu.OnMenuChangeListener {
    public final AutoCursor cursor;

    public DefaultMenuListener(AutoCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void onMenuItemClick(View view, int position) {
        switch (position) {
            case 0:
                this.cursor.performClickAction();
                return;
            case 1:
                AutoCursor.runCopyTextAction(this.cursor);
                return;
            default:
                // Close: the cursor goes, and no position is kept to restore it.
                this.cursor.trackerPosition.x = -1;
                this.cursor.trackerPosition.y = -1;
                this.cursor.removeCursor();
                return;
        }
    }

    @Override
    public final void onMenuCollapse() {
        this.cursor.startTimeoutTimers();
    }

    @Override
    public final void onMenuExpand() {
    }
}
