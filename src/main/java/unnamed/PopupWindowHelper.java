/*
 * Static helper that forwards to PopupWindow.getMaxAvailableHeight with the anchor, the vertical
 * offset and the flag for ignoring bottom decorations.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
  public static int maxAvailableHeight(PopupWindow $this$maxAvailableHeight, View anchor, int yOffset, boolean ignoreBottomDecorations) {
    return $this$maxAvailableHeight.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
  }
}
