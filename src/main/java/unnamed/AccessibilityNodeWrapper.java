package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class AccessibilityNodeWrapper {
   public AccessibilityNodeInfo rootNode;
   public ArrayList actions;
   public final boolean visibleOnly;
   /** creation time in milliseconds since the epoch */
   public final long eventTime;
   public boolean performed;
   public int retryCount;

   public AccessibilityNodeWrapper(AccessibilityNodeInfo rootNode, List actions, boolean visibleOnly) {
      super();
      this.rootNode = rootNode;
      this.actions = (ArrayList) actions;
      this.visibleOnly = visibleOnly;
      this.eventTime = System.currentTimeMillis();
      // A new wrapper starts with nothing performed and no retry. executeActions updates both.
      this.performed = false;
      this.retryCount = 0;
      new LinkedHashSet();
   }
}
