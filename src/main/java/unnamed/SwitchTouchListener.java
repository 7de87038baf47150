/*
 * A single touch listener whose behaviour depends on kind. Kind 0 tracks repeated taps on a
 * FadeTarget, and kind 1 forwards a scaled tap to an OverlayState. Any other kind removes a
 * RecentAppsPanel view. target is cast by kind, so the two must match when the listener is built.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class SwitchTouchListener implements View.OnTouchListener {

              public final int kind;

 public final Object target;

 
 public SwitchTouchListener(int kind, Object target) {
  this.kind = kind;
  this.target = target;
 }
 
 @Override
 public final boolean onTouch(View view, MotionEvent motionEvent) {
  int kind = this.kind;
  Object obj = this.target;
  switch (kind) {
   case 0:
    FadeTarget fadeTarget = (FadeTarget) obj;
    // Action 1 is MotionEvent.ACTION_UP, so only finger lifts count as taps.
    if (motionEvent.getAction() == 1) {
     long uptimeMillis = SystemClock.uptimeMillis() - fadeTarget.lastTapTime;
     // Taps more than 300 ms apart do not count as a repeated tap
     if (uptimeMillis < 0 || uptimeMillis > 300) {
      fadeTarget.repeatedTap = false;
     }
     fadeTarget.handleTap();
     // repeatedTap is set after handleTap, so the next tap within 300 ms sees it as true.
     fadeTarget.repeatedTap = true;
     fadeTarget.lastTapTime = SystemClock.uptimeMillis();
     break;
    }
    break;
   case 1:
    OverlayState rawOverlay = (OverlayState) obj;
    if (motionEvent.getActionMasked() == 1) {
     // Scales view coordinates to the target size. Example: a view 540 wide, targetWidth 1080 and
     // x 100 give 200.
     float x = (motionEvent.getX() * rawOverlay.targetWidth) / ((float) view.getWidth());
     float y = (motionEvent.getY() * rawOverlay.targetHeight) / ((float) view.getHeight());

     rawOverlay.hide();
     // The overlay is hidden first and the tap is posted 50 ms later.
     rawOverlay.handler.postDelayed(new TapRunnable(rawOverlay, x, y), 50);
    }
    // Kind 1 consumes every event; the other kinds return false and let events pass on.
    return true;
   default:
    // The panel is removed at once when it has no apps, or on ACTION_OUTSIDE (action 4).
    RecentAppsPanel recentAppsPanel = (RecentAppsPanel) obj;
    if (recentAppsPanel.apps.isEmpty()) {
     recentAppsPanel.removeView();
     break;
    } else if (motionEvent.getActionMasked() == 4) {
     recentAppsPanel.removeView();
     break;
    }
    break;
  }
  return false;
 }
}
