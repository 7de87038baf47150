package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Forwards every callback to the owner and ignores which drawable raised it, so the owner redraws
 * and schedules as itself.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {
   public final DrawableHost owner;

   public DrawableCallbackAdapter(DrawableHost owner) {
      this.owner = owner;
   }

   @Override
   public final void invalidateDrawable(Drawable drawable) {
      this.owner.invalidateSelf();
   }

   @Override
   public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.owner.scheduleSelf(runnable, when);
   }

   @Override
   public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.owner.unscheduleSelf(runnable);
   }
}
