/*
 * Window-insets implementation that adds display-cutout handling on top of WindowInsetsCompatImpl
 * and reads the cutout from the wrapped platform insets. It returns either a compat wrapper for
 * that cutout or insets rebuilt through a helper.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsCompatImpl {
   public DisplayCutoutInsets(WindowInsetsCompat compat, WindowInsets insets) {
      super(compat, insets);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayCutoutInsets)) {
         return false;
      } else {
         DisplayCutoutInsets k = (DisplayCutoutInsets)other;
         // windowInsets and displayCutout use Objects.equals, where two nulls count as equal;
         // safeInsets goes through the helper.
         return Objects.equals(this.windowInsets, k.windowInsets) && Objects.equals(this.displayCutout, k.displayCutout) && InsetsHelper.equalsNullSafe(this.safeInsets, k.safeInsets);
      }
   }

   @Override
   public int hashCode() {
      // Hashing only windowInsets stays consistent with equals, because equal objects always have
      // equal windowInsets.
      return this.windowInsets.hashCode();
   }

   @Override
   public DisplayCutoutCompat getDisplayCutout() {
      DisplayCutout cutout = TextUtils2.getDisplayCutout(this.windowInsets);
      // Insets without a cutout give null rather than an empty wrapper, so callers must check for
      // null.
      return cutout == null ? null : new DisplayCutoutCompat(cutout);
   }

   @Override
   public WindowInsetsCompat getWindowInsetsCompat() {
      return WindowInsetsCompat.toWindowInsetsCompat(TextUtils2.removeDisplayCutout(this.windowInsets));
   }
}
