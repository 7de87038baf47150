/*
 * Reads density and window bounds from WindowManager's current window metrics; two shared
 * instances exist.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements ContextMetric, WindowMetricsFactory {
    public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();
    public static final WindowMetricsProvider SECONDARY_INSTANCE = new WindowMetricsProvider();

    @Override
    public float getDensity2(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetrics createWindowMetrics(Context context, ContextMetric density) {
        // A null density argument throws NullPointerException here.
        density.getClass();
        // A UI context has its own window manager; other contexts fall back to the application
        // context's one.
        WindowManager windowManager = context.isUiContext() ? context.getSystemService(WindowManager.class) : context.getApplicationContext().getSystemService(WindowManager.class);
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
