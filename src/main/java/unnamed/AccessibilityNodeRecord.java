/*
 * Wraps one accessibility node with its child list, a visible-only scan flag, and two fields that
 * a traversal updates: a processed flag starting false and a depth starting at 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AccessibilityNodeRecord {
    public final boolean scanOnlyVisible;
    public AccessibilityNodeInfo node;
    public ArrayList children;
    public final long createdAt;
    public boolean processed;
    public int depth;

    public AccessibilityNodeRecord(AccessibilityNodeInfo node, ArrayList sourceNode, boolean scanOnlyVisible) {
        this.node = node;
        this.children = sourceNode;
        this.scanOnlyVisible = scanOnlyVisible;
        // Wall-clock epoch milliseconds, taken once when the record is built; the field is final.
        this.createdAt = System.currentTimeMillis();
        this.processed = false;
        this.depth = 0;
        new LinkedHashSet<>();
    }
}
