package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Makes both system bars transparent and picks the bar appearance controller by API level.
 */
public final class EdgeToEdgeStyler implements EdgeToEdgeStrategy {
    @Override
    public void applyStyle(BarStyle statusStyle, BarStyle navStyle,
                           Window window, View view,
                           boolean statusInverted, boolean navInverted) {
        // Each getClass call throws NullPointerException on a null argument, before the window is
        // touched.
        statusStyle.getClass();
        navStyle.getClass();
        window.getClass();
        view.getClass();

        WindowHelper.configure(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        TargetHolder holder = new TargetHolder(view);
        WindowContract ctrl;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            ctrl = new Api35Controller(window, holder);
        } else if (sdk >= 30) {
            ctrl = new Api30Controller(window, holder);
        } else if (sdk >= 26) {
            ctrl = new Api26Controller(window, holder);
        } else {
            ctrl = new Api21Controller(window, holder);
        }
        // Light bar content is requested only when statusInverted is false.
        ctrl.setAppearanceLightBars(!statusInverted);
    }
}
