package unnamed;

import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsRunnable implements java.lang.Runnable {
   /**
    * Mode 0 only clears startPending; any other mode puts the logo animation on the drawer toggle
    * and starts it.
    */
   public final int mode;
   public final ActivitySettingsMain activity;

   public SettingsRunnable(final ActivitySettingsMain activity, final int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      final ActivitySettingsMain activity = this.activity;
      switch (this.mode) {
         case 0:
            activity.startPending = false;
            break;
         default:
            ToggleDrawable toggle = activity.drawerToggle;
            Drawable drawable = (Drawable) activity.logoAnimation;
            // Without a logo animation the toggle falls back to a drawable from its factory.
            if (drawable == null) {
               toggle.currentDrawable = toggle.drawableFactory.createDrawable();
            } else {
               toggle.currentDrawable = drawable;
            }

            // The drawable is pushed at once only while the toggle has not started.
            if (!toggle.started) {
               toggle.updateDrawable(0, toggle.currentDrawable);
            }

            activity.logoAnimation.start();
      }
   }
}
