package unnamed;

import android.view.View;
import android.view.Window;

/** Lays a window out behind its system bars and sets the bars' appearance. */
public interface EdgeToEdgeStrategy {
    void applyStyle(SystemBarStyle statusStyle, SystemBarStyle navStyle, Window window, View view,
                    boolean statusInverted, boolean navInverted);
}
