/*
 * Finishes the splash-screen hand-off for the settings activity. applySplashTheme switches the
 * activity to the theme named by the postSplashScreenTheme attribute, and before Android 13
 * installs the hierarchy listener built in the constructor on the decor view so that it sees child
 * views being added or removed.
 */
package unnamed;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsPresenter extends SplashThemeHelper {
   public final HierarchyListener hierarchyListener;

   public SettingsPresenter(ActivitySettingsMain activity) {
      super(activity);
      hierarchyListener = new HierarchyListener(this, activity);
   }

   @Override
   public final void applySplashTheme() {
      TypedValue outValue = new TypedValue();
      // Switch to the theme set for after the splash screen, if one is given
      if (activity.getTheme().resolveAttribute(ThemeAttrs.postSplashScreenTheme, outValue, true)) {
         int theme = outValue.resourceId;
         // A resourceId of 0 means the attribute did not resolve to a theme resource, so the
         // current theme is kept.
         if (theme != 0) activity.setTheme(theme);
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
         // The decor view is cast to ViewGroup, which the next line needs for
         // setOnHierarchyChangeListener.
         View decorView = activity.getWindow().getDecorView();
         ((ViewGroup) decorView).setOnHierarchyChangeListener(hierarchyListener);
      }
   }
}
