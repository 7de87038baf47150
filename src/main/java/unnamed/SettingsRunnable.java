/*
 * Runs a deferred step for the main settings activity. Mode 0 clears its startPending flag. Any
 * other mode installs logoAnimation as the drawer toggle's up indicator and then starts it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsRunnable implements java.lang.Runnable {
   public final int mode;
   public final ActivitySettingsMain activity;

   public SettingsRunnable(final ActivitySettingsMain activity, final int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            activity.startPending = false;
            break;
         default:
            // Without a logo animation the toggle falls back to the theme's up indicator.
            activity.drawerToggle.setHomeAsUpIndicator((Drawable) activity.logoAnimation);

            // Only starting the animation is guarded. The indicator above is set even when
            // logoAnimation is null.
            if (activity.logoAnimation != null) {
               activity.logoAnimation.start();
            }
      }
   }
}
