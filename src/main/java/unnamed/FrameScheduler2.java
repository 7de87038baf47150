/*
 * Holds frame-scheduling state for one Choreographer: the last frame time, a scheduled flag, a
 * callback, and a frame callback built around this object.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameScheduler2 {
   public long lastFrameTimeNanos;
   public boolean frameScheduled;
   public FrameScheduler callback;
   public final Choreographer choreographer;
   public final ChoreographerFrameCallback frameCallback;

   public FrameScheduler2(Choreographer choreographer) {
      this.choreographer = choreographer;
      this.frameCallback = new ChoreographerFrameCallback(0, this);
   }
}
