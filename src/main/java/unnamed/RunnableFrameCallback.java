/*
 * Runs the owning binding's rebindRunnable once for each frame callback it is posted for.
 */
package unnamed;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
   public final ViewDataBinding owner;

   public RunnableFrameCallback(ViewDataBinding owner) {
      this.owner = owner;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      // Nothing posts this callback again here, so a posting yields a single run.
      this.owner.rebindRunnable.run();
   }
}
