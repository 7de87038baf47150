package unnamed;

import android.view.View;

import com.linroid.filtermenu.library.FilterMenu;

/**
 * The auto cursor's double-click menu: its items, in order, are double tap, auto click, copy text,
 * close. A tap runs the item at the cursor point; when the menu folds, the cursor's countdown
 * starts again.
 */
public final class DoubleClickMenuListener implements FilterMenu.OnMenuChangeListener {
    public final AutoCursor cursor;

    public DoubleClickMenuListener(AutoCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void onMenuItemClick(View view, int position) {
        switch (position) {
            case 0:
                AutoCursor.runDoubleClickAction(this.cursor);
                return;
            case 1:
                this.cursor.performClickAction();
                return;
            case 2:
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
