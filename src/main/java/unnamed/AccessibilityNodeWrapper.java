package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AccessibilityNodeWrapper {
   public AccessibilityNodeInfo node;
   public ArrayList children;
   public final boolean isRoot;
   /** creation time in milliseconds since the epoch */
   public final long timestamp;
   public boolean visited;
   public int depth;

   public AccessibilityNodeWrapper(AccessibilityNodeInfo node, ArrayList children, boolean isRoot) {
      super();
      this.node = node;
      this.children = children;
      this.isRoot = isRoot;
      this.timestamp = System.currentTimeMillis();
      // A new wrapper starts unvisited at depth 0. The traversal code is expected to update both.
      this.visited = false;
      this.depth = 0;
      new LinkedHashSet();
   }
}
