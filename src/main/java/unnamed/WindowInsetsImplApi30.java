/*
 * Answers inset queries for a compat insets wrapper by translating the compat type mask into
 * platform types and asking the wrapped WindowInsets directly, then converting any returned
 * platform Insets back into compat form.
 */
package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.WindowInsets;

/** An {@link WindowInsetsCompat} implementation. */
public class WindowInsetsImplApi30 extends InsetsImpl29 {

    /**
     * A compat wrapper around the platform's consumed insets, built once when the class loads and
     * shared by all callers.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS =
            WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED);

    public WindowInsetsImplApi30(final WindowInsetsCompat host, final WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public final void copyRootViewBounds(final View rootView) {
        // Intentionally empty.
    }

    @Override
    public Insets getInsets(final int typeMask) {
        return Insets.toCompatInsets(windowInsets.getInsets(
                WindowInsetsTypeMapper.toPlatform(typeMask)
        ));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(final int typeMask) {
        return Insets.toCompatInsets(windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsTypeMapper.toPlatform(typeMask)
        ));
    }

    /**
     * Visibility goes straight to the platform too, using the same mask translation as the inset
     * queries.
     */
    @Override
    public boolean isVisible(final int typeMask) {
        return windowInsets.isVisible(WindowInsetsTypeMapper.toPlatform(typeMask));
    }
}
