package unnamed;

import android.graphics.Point;
import android.view.View;

import com.linroid.filtermenu.library.FilterMenu;

import eu.galsano.ubktouch.service.AccessibleService;

/**
 * The auto cursor's menus, by the kind setActionsInMenu builds: kind 0 (after a double click)
 * starts with double tap, kind 1 (after a long click) with long tap, and every menu then holds
 * auto click, copy text, close. A tap runs the item at the cursor point; when the menu folds, the
 * cursor's countdown starts again.
 */
public final class DefaultMenuListener implements FilterMenu.OnMenuChangeListener {
    public final AutoCursor cursor;
    public final int kind;

    public DefaultMenuListener(AutoCursor cursor, int kind) {
        this.cursor = cursor;
        this.kind = kind;
    }

    @Override
    public final void onMenuItemClick(View view, int position) {
        if (this.kind == 0 || this.kind == 1) {
            if (position == 0) {
                if (this.kind == 0) {
                    AutoCursor.runDoubleClickAction(this.cursor);
                } else {
                    AccessibleService.performActionWithData(ActionType.PERFORM_LONG_CLICK,
                            new ClickPayload(new Point(this.cursor.origin)));
                }
                return;
            }
            position--;
        }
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
