/*
 * A single accessibility delegate whose mode, fixed at construction, picks one of several
 * adjustments made after the wrapped delegate fills a node. Mode 0 detaches nodes hidden from
 * accessibility. Modes 1 and 3 clear collection info. Mode 2 clears scrollability. The default
 * branch marks the node not visible to the user. Mode 4 makes a NestedScrollView present itself as
 * a ScrollView, with page-wise scroll actions and scroll details in its events. Only mode 4
 * changes how actions and events are handled; every other mode defers to the superclass there.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * A value with no matching case, such as 5, takes the default branch in every method.
     */
    public final int mode;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        switch (mode) {
            default:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
                // After the wrapped delegate fills the node, it is marked not visible to the user.
                originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setVisibleToUser(false);
                return;
            case 0:
                accessibilityNodeInfo = nodeInfoCompat.info;
                originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Views hidden from accessibility get no parent in the node tree
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    nodeInfoCompat.parentId = -1;
                    accessibilityNodeInfo.setParent(null);
                }
                return;
            case 1:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setCollectionInfo(null);
                return;
            case 3:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setCollectionInfo(null);
                return;
            case 2:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setScrollable(false);
                return;
            case 4:
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                // Mode 4 casts the view, so the delegate must only be set on a NestedScrollView.
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfoCompat.setClassName(ScrollView.class.getName());
                if (nestedScrollView.isEnabled()) {
                    // Scroll actions are offered only for enabled views whose content exceeds the
                    // viewport. For example, with range 300, scrollY 0 offers only forward and
                    // down, scrollY 300 offers only backward and up, and any value in between
                    // offers all four.
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        nodeInfoCompat.setScrollable(true);

                        if (nestedScrollView.getScrollY() > 0) {
                            nodeInfoCompat.addAction(NodeAction.SCROLL_BACKWARD);
                            nodeInfoCompat.addAction(NodeAction.SCROLL_UP);
                        }

                        if (nestedScrollView.getScrollY() < scrollRange) {
                            nodeInfoCompat.addAction(NodeAction.SCROLL_FORWARD);
                            nodeInfoCompat.addAction(NodeAction.SCROLL_DOWN);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (mode) {
            default:
                return super.performAccessibilityAction(view, i, bundle);
            case 4:
                // The superclass gets the first chance; when it handles the action, true is
                // returned and nothing else runs.
                if (!super.performAccessibilityAction(view, i, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (!nestedScrollView.isEnabled()) {
                        // A disabled view refuses scrolling.
                        return false;
                    } else {
                        int height;
                        int min;
                        // The page height is the visible rect's height when the view is
                        // untransformed and at least partly on screen; otherwise it is the full
                        // view height.
                        int height2 = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        if (!nestedScrollView.getMatrix().isIdentity() || !nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = height2;
                        } else {
                            height = rect.height();
                        }
                        // Scroll by one page of visible content
                        if (i != 4096) {
                            // 4096 and 8192 are the platform's ACTION_SCROLL_FORWARD and
                            // ACTION_SCROLL_BACKWARD; any other action apart from the explicit up
                            // and down ids returns false.
                            if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                                // One page up, less vertical padding, clamped at 0. For example,
                                // scrollY 500, height 400 and padding 20 plus 20 give 500 - 360 =
                                // 140.
                                min = Math.max(nestedScrollView.getScrollY() - (height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop()), 0);
                            } else if (i != android.R.id.accessibilityActionScrollDown) {
                                return false;
                            } else {
                                // One page down, clamped at scrollRange. For example, scrollY 100
                                // plus a step of 360 with range 300 gives 300.
                                min = Math.min(nestedScrollView.getScrollY() + (height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                            }
                        } else {
                            // Forward uses the same computation as scrolling down.
                            min = Math.min(nestedScrollView.getScrollY() + (height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                        }
                        // Already at the clamped edge, so there is nothing to scroll and false is
                        // reported.
                        if (min == nestedScrollView.getScrollY()) {
                            return false;
                        }
                        // Passes the x delta that brings scrollX back to 0 and the y delta to the
                        // computed target.
                        nestedScrollView.n(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                }
                return true;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (mode) {
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // The event reports ScrollView as its class, matching the node info, with
                // scrollRange as the maximum y.
                accessibilityEvent.setClassName(ScrollView.class.getName());
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
        }
    }

    public ScrollViewAccessibilityDelegate(int i) {
        super();
        this.mode = i;
    }
}
