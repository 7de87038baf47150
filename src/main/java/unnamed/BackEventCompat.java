/*
 * Copies the touch position, progress and swipe edge out of a platform back event into final
 * fields through the shared accessor, and prints all four in toString.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
   public final float progress;
   public final float touchX;
   public final float touchY;
   public final int swipeEdge;

   /**
    * Each value is read once here, so later changes to the event never reach this object.
    */
   public BackEventCompat(BackEvent backEvent) {
      BackEventAccessor e = BackEventAccessor.INSTANCE;
      float touchX = e.getTouchX(backEvent);
      float touchY = e.getTouchY(backEvent);
      float progress = e.getProgress(backEvent);
      int swipeEdge = e.getSwipeEdge(backEvent);
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
   }

   @Override
   public final String toString() {
      return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
   }
}
