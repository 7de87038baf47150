/*
 * Sets an adapter's drop-down theme only when Objects.equals finds it differs, so it is not set
 * again when unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
  public static void setDropDownTheme(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
    if (!Objects.equals(adapter.getDropDownViewTheme(), theme)) {
      adapter.setDropDownViewTheme(theme);
    }
  }
}
