package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Point;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Only cancellation is handled. A cancelled gesture falls back to performActionNear at the same
 * point, with a click in mode 0 and a long click in any other mode.
 */
public final class GestureCallback extends AccessibilityService.GestureResultCallback {
   public final int mode;
   public final GlobalActionController owner;
   public final Point point;

   public GestureCallback(GlobalActionController owner, Point point, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.point = point;
   }

   @Override
   public final void onCancelled(GestureDescription description) {
      switch(mode) {
      case 0:
         // The superclass callback runs before the fallback action.
         super.onCancelled(description);
         owner.performActionNear(AccessibilityNodeInfo.ACTION_CLICK, point);
         break;
      default:
         super.onCancelled(description);
         owner.performActionNear(AccessibilityNodeInfo.ACTION_LONG_CLICK, point);
      }

   }
}
