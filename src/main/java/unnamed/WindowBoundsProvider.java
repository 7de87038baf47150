/*
 * Contract for computing an Activity's window bounds as a Rect, with a shared default constant.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
  EmptyValue defaultProvider = EmptyValue.INSTANCE;
  Rect getWindowBounds(Activity activity);
}
