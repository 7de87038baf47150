/*
 * Adapts MenuActionNative.createWithIcon into a Function so that a loaded Drawable can be mapped
 * to a menu action. The context, action id, listener, menu index, preferences and icon size are
 * fixed at construction, and apply only supplies the drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.function.Function;

public final class IconFactory implements Function {
   public final int menuIndex;
   public final Context context;
   public final int iconSize;
   public final AllPref prefs;
   public final PieActionItem listener;
   public final int actionId;

   @Override
   public final Object apply(Object input) {
      // The input must be a Drawable; anything else throws ClassCastException.
      Drawable drawable = (Drawable)input;
      return MenuActionNative.createWithIcon(this.context, this.actionId, this.listener, this.menuIndex, this.prefs, iconSize, drawable);
   }

   public IconFactory(Context context, int actionId, PieActionItem listener, int menuIndex, AllPref prefs, int iconSize) {
      this.context = context;
      this.actionId = actionId;
      this.listener = listener;
      this.menuIndex = menuIndex;
      this.prefs = prefs;
      this.iconSize = iconSize;
   }
}
