/*
 * Wraps a WindowInsetsCompat together with its platform WindowInsets and answers inset queries
 * straight from the platform object. A shared consumed instance is built once when the class
 * loads. The root-view hook does nothing here.
 */
package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedWindowInsetsCompat extends WindowInsetsWrapperImpl {
    public static final WindowInsetsCompat CONSUMED_INSETS;

    static {
        // Built once in the static initializer from the helper's consumed platform insets, so
        // every caller shares one instance.
        CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsetsHelper.consumedWindowInsets());
    }

    public ConsumedWindowInsetsCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public Insets getInsets(int typeMask) {
        // The compat type mask is converted to the platform type, the platform insets are queried,
        // and the result is converted back to compat Insets.
        return Insets.toCompatInsets(WindowInsetsHelper.getInsets(this.mPlatformInsets, TypeMaskHelper.toPlatformType(typeMask)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        // Same conversion path as getInsets, but it asks the platform for insets regardless of
        // whether those bars are currently visible.
        return Insets.toCompatInsets(WindowInsetsHelper.getInsetsIgnoringVisibility(this.mPlatformInsets, TypeMaskHelper.toPlatformType(typeMask)));
    }

    @Override
    public void setRootView(View view) {}
}
