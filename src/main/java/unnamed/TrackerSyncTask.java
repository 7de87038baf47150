/*
 * Task run against a BaseAccessibleService. Its kind selects the work, and its id picks the
 * targets: -1 the cursor menu, -2 the cursor view, and any id the trigger entries keyed by it in
 * the service's triggers map. Kind 0 ends drawing on those targets. Kind 1 calls fadeIn on the
 * same targets and then clearOtherCursors(-1). Every other kind calls clearOtherCursors(id). Kinds
 * 0 and 1 log and swallow RuntimeExceptions, while the default branch lets them propagate.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

public final class TrackerSyncTask implements Task {

    public final BaseAccessibleService service;
    public final int id;
    public final int kind;

    public TrackerSyncTask(final BaseAccessibleService service, final int id, final int kind) {
        this.kind = kind;
        this.service = service;
        this.id = id;
    }

    /**
     * Kind 0 ends drawing, kind 1 fades the trackers out then calls clearOtherCursors(-1), any
     * other kind calls clearOtherCursors(id).
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // End drawing on the cursors and on trigger menu gestures with this id
                final String TAG = "UBK_AccessibleService6";
                try {
                    // The two ids differ, so at most one cursor is touched; cursorMenu ends with
                    // false and cursorView with true.
                    if (id == -1 && service.cursorMenu != null)
                        service.cursorMenu.endDraw(false);
                    if (id == -2 && service.cursorView != null)
                        service.cursorView.endDraw(true);

                    // Iterating a ConcurrentHashMap is weakly consistent, so triggers added or
                    // removed meanwhile do not throw ConcurrentModificationException.
                    for (final Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        // The key is unboxed, so ids compare by value, not by Integer identity.
                        if (((Integer) entry.getKey()) == id) {
                            final TriggerBase trigger = ((TriggerBase) entry.getValue());
                            final AtomicReference ref = trigger.menuRef;
                            // Entries without a menu, or whose menu has no gesture, are skipped.
                            if (ref.get() != null && ((BaseMenuView) ref.get()).gesture != null)
                                ((BaseMenuView) ref.get()).gesture.endDraw(false);
                        }
                    }
                } catch (final RuntimeException re) {
                    Logger3.forTag(TAG).error(re, "endDrawSync");
                }
                return;
            case 1: {
                try {
                    if (id == -1 && service.cursorMenu != null) {
                        service.cursorMenu.fadeIn();
                    }
                    if (id == -2 && service.cursorView != null) {
                        service.cursorView.fadeIn();
                    }

                    // Also hide the gesture of trigger menus registered under this id
                    for (Object entry : ((ConcurrentHashMap) service.triggers.get()).entrySet()) {
                        if ((Integer) ((Map.Entry) entry).getKey() == id) {
                            AtomicReference<BaseMenuView> ref = ((TriggerBase) ((Map.Entry) entry).getValue()).menuRef;
                            if (ref.get() != null && ref.get().gesture != null) {
                                ref.get().gesture.fadeIn();
                            }
                        }
                    }

                    // Always -1 here, whatever the id, unlike the default branch, which passes id.
                    service.clearOtherCursors(-1);

                } catch (RuntimeException e) {
                    Logger3.forTag("UBK_AccessibleService6").error(e, "hideTrackerSync");
                }
                return;
            }
            default:
                // Outside any try block, so exceptions from clearOtherCursors reach the caller.
                service.clearOtherCursors(id);
        }
    }
}
