package unnamed;

import android.graphics.Point;
import android.view.View;

import com.linroid.filtermenu.library.FilterMenu;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * The auto cursor's long-click menu: its items, in order, are long tap, auto click, copy text,
 * close. A tap runs the item at the cursor point; when the menu folds, the cursor's countdown
 * starts again.
 */
public final class LongClickMenuListener implements FilterMenu.OnMenuChangeListener {
    public final AutoCursor cursor;

    public LongClickMenuListener(AutoCursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void onMenuItemClick(View view, int position) {
        switch (position) {
            case 0:
                AccessibleService.performActionWithData(ActionType.PERFORM_LONG_CLICK,
                        new ClickPayload(new Point(this.cursor.origin)));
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
