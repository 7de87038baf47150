/*
 * When insets arrive, passes them to the ScrimLayout along with whether a top inset exists.
 * Drawing is skipped when there is neither a top inset nor a background. The view is then laid out
 * again, and the system insets are consumed so they are not dispatched further.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ScrimInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean topInset = windowInsets.getSystemWindowInsetTop() > 0;
        ScrimLayout scrim = (ScrimLayout) view;
        scrim.setChildInsets(windowInsets, topInset);
        scrim.setWillNotDraw(!topInset && scrim.getBackground() == null);
        view.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
