package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

// Orders nodes by their screen bounds: top first, then left (mirrored when reversed), then bottom, then right.
public final class BoundsComparator implements Comparator {
   public final Rect firstBounds = new Rect();
   public final Rect secondBounds = new Rect();
   public final boolean reversed;
   public final InputFilter2 filter;

   /**
    * The two Rect fields are reused as scratch space on every call, so one instance must not
    * compare on two threads at once.
    */
   public BoundsComparator(InputFilter2 filter, boolean reversed) {
      this.reversed = reversed;
      this.filter = filter;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Throws NullPointerException when constructed with a null filter, even though the filter is
      // not otherwise used.
      filter.getClass();
      AccessibilityNodeInfo info = ((AccessibilityNodeInfoCompat)first).unwrap();
      Rect firstRect = this.firstBounds;
      info.getBoundsInScreen(firstRect);
      info = ((AccessibilityNodeInfoCompat)second).unwrap();
      Rect secondRect = this.secondBounds;
      info.getBoundsInScreen(secondRect);
      if (firstRect.top < secondRect.top) {
         return -1;
      } else if (firstRect.top > secondRect.top) {
         return 1;
      } else if (firstRect.left < secondRect.left) {
         // Reversal flips only the left and right keys; top and bottom always sort ascending.
         return this.reversed ? 1 : -1;
      } else if (firstRect.left > secondRect.left) {
         return this.reversed ? -1 : 1;
      } else if (firstRect.bottom < secondRect.bottom) {
         return -1;
      } else if (firstRect.bottom > secondRect.bottom) {
         return 1;
      } else if (firstRect.right < secondRect.right) {
         return this.reversed ? 1 : -1;
      } else if (firstRect.right > secondRect.right) {
         return this.reversed ? -1 : 1;
      } else {
         // Zero only when all four screen edges match exactly.
         return 0;
      }
   }
}
