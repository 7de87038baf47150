/*
 * Moves cursor views to a point when run, choosing them by targetId: -1 selects the service's
 * cursorMenu overlay, -2 its cursorView overlay, and every id is also matched against the keys of
 * the service's trigger map. Coordinates are truncated to int. A RuntimeException is logged
 * instead of thrown, so a failure partway leaves the cursors already moved where they are.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

public final class CursorPositionTask implements Task {
    public final BaseAccessibleService host;
    public final int targetId;
    public final float x;
    public final float y;

    public CursorPositionTask(BaseAccessibleService host, int targetId, float x, float y) {
        this.host = host;
        this.targetId = targetId;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        try {
            if(targetId == -1) {
                CursorOverlay cursorMenu = host.cursorMenu;
                if(cursorMenu != null) {
                    ((CursorView) cursorMenu.cursor.first).updatePosition(((int)x), ((int)y));
                }
            }

            if(targetId == -2) {
                CursorOverlay cursorView = host.cursorView;
                if(cursorView != null) {
                    ((CursorView) cursorView.cursor.first).updatePosition(((int)x), ((int)y));
                }
            }

            // Every entry in the ConcurrentHashMap is scanned and its Integer key compared with
            // targetId; iterating this map does not throw ConcurrentModificationException if
            // triggers change meanwhile.
            for(Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) host.triggers.get()).entrySet()) {
                if(((Integer) entry.getKey()).intValue() == targetId) {
                    TriggerBase trigger = (TriggerBase) entry.getValue();
                    // Casting a float to int truncates toward zero, so x = 12.9 becomes 12 and x =
                    // -0.5 becomes 0.
                    int cursorX = (int) x;
                    int cursorY = (int) y;
                    AtomicReference menuRef = trigger.menuRef;
                    // Skips triggers that have no menu, or whose menu has no gesture, so only a
                    // trigger with both gets its cursor moved.
                    if(menuRef.get() != null && ((BaseMenuView) menuRef.get()).gesture != null) {
                        ((CursorView) ((BaseMenuView) menuRef.get()).gesture.cursor.first).updatePosition(cursorX, cursorY);
                    }
                }
            }
        }
        catch(RuntimeException e) {
            Logger.tag("UBK_AccessibleService6").error(e, "setCursorPositioSync");
        }
    }
}
