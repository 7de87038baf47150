/*
 * Answers accessibility node queries and actions for a chip on behalf of a
 * ChipAccessibilityHelper, which tracks the virtual child holding accessibility focus and the one
 * holding keyboard focus. Node lookups copy the helper's node info for a virtual id, and focus
 * lookups pick one of the helper's two focus ids. Actions on a virtual child update that focus
 * state, invalidate the host view and send accessibility events, while id -1 sends the action to
 * the host view itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

public final class ChipExploreHelper extends MultiTypeDelegate {
    public final ChipAccessibilityHelper helper;

    public ChipExploreHelper(ChipAccessibilityHelper helper) {
        super(1);
        this.helper = helper;
    }

    @Override
    public final NodeInfoCompat getTab(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) makes a copy, so the caller owns the returned node
        // and not the helper's instance.
        return new NodeInfoCompat(AccessibilityNodeInfo.obtain(this.helper.createNodeInfo(virtualViewId).info));
    }

    @Override
    public final NodeInfoCompat getItemAt(int focusType) {
        // A focusType of 2 matches AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value
        // selects keyboard focus.
        int focusedId = focusType == 2 ? this.helper.accessibilityFocusedId : this.helper.keyboardFocusedId;
        // Integer.MIN_VALUE marks that no child holds this focus, so the result is null and no
        // node is built.
        return focusedId == Integer.MIN_VALUE ? null : this.getTab(focusedId);
    }

    @Override
    public final boolean onCommand(int virtualViewId, int action, Bundle arguments) {
        ChipAccessibilityHelper helper = this.helper;
        View host = helper.hostView;
        // Virtual id -1 means the host view itself, which is handled at the end by calling the
        // view's own performAccessibilityAction.
        if(virtualViewId != -1) {
            // Action codes follow AccessibilityNodeInfo: 1 and 2 set and clear input focus, 64 and
            // 128 set and clear accessibility focus, and 16 is a click; each nested test removes
            // one of them.
            if(action != 1) {
                if(action != 2) {
                    if(action != 64) {
                        if(action != 128) {
                            Chip chip = helper.chip;
                            boolean handled = false;
                            if(action == 16) {
                                // Virtual id 0 clicks the chip as a whole through performClick and
                                // returns its result.
                                if(virtualViewId == 0) {
                                    return chip.performClick();
                                }

                                // Virtual id 1 plays the click sound, then calls the
                                // OnClickListener stored in chip.d if there is one; handled
                                // becomes true only when that listener ran, so without a listener
                                // the sound still plays but the action reports false.
                                if(virtualViewId == 1) {
                                    chip.playSoundEffect(0);
                                    View.OnClickListener listener = chip.d;
                                    if(listener != null) {
                                        listener.onClick(chip);
                                        handled = true;
                                    }

                                    // When chip.o is set, an event of type 1, TYPE_VIEW_CLICKED,
                                    // is sent for virtual view 1 through chip.n.
                                    if(chip.o) {
                                        chip.n.sendEventForVirtualView(1, 1);
                                    }
                                }
                            }

                            // A click on any other id, or any action not handled above, returns
                            // false.
                            return handled;
                        }

                        // Only the child that currently holds accessibility focus can have it
                        // cleared; for any other id this returns false.
                        if(helper.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }

                        // 0x80000000 equals Integer.MIN_VALUE, the no-focus marker; the host
                        // redraws before 65536, TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED, is sent for
                        // the old child.
                        helper.accessibilityFocusedId = 0x80000000;
                        host.invalidate();
                        helper.sendEventForVirtualView(virtualViewId, 65536);
                        return true;
                    }

                    AccessibilityManager accessibilityManager = helper.accessibilityManager;
                    // Accessibility focus is granted only while accessibility and touch
                    // exploration are both on; otherwise the action returns false.
                    if(accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                        int focused = helper.accessibilityFocusedId;
                        // Asking for focus on the child that already holds it changes nothing and
                        // returns false.
                        if(focused != virtualViewId) {
                            // The previous holder is cleared first and sent its own cleared event,
                            // so at most one child holds accessibility focus at a time.
                            if(focused != 0x80000000) {
                                helper.accessibilityFocusedId = 0x80000000;
                                host.invalidate();
                                helper.sendEventForVirtualView(focused, 65536);
                            }

                            helper.accessibilityFocusedId = virtualViewId;
                            host.invalidate();
                            // 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED, sent after the id is
                            // stored so that listeners see the new state.
                            helper.sendEventForVirtualView(virtualViewId, 32768);
                            return true;
                        }
                    }

                    return false;
                }

                return helper.clearKeyboardFocus(virtualViewId);
            }

            return helper.requestKeyboardFocus(virtualViewId);
        }

        return host.performAccessibilityAction(action, arguments);
    }
}
