package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Makes both system bars transparent and picks the bar appearance controller by API level.
 */
public final class EdgeToEdgeStyler implements EdgeToEdgeStrategy {
    @Override
    public void applyStyle(SystemBarStyle statusStyle, SystemBarStyle navStyle,
                           Window window, View view,
                           boolean statusInverted, boolean navInverted) {
        // Each getClass call throws NullPointerException on a null argument, before the window is
        // touched.
        statusStyle.getClass();
        navStyle.getClass();
        window.getClass();
        view.getClass();

        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // The controller picks its implementation by API level.
        WindowInsetsControllerCompat ctrl = new WindowInsetsControllerCompat(window, view);
        // Light bar content is requested only when the matching inverted flag is false.
        ctrl.setAppearanceLightStatusBars(!statusInverted);
        ctrl.setAppearanceLightNavigationBars(!navInverted);
    }
}
