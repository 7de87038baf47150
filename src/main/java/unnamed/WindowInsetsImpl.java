/*
 * Builder that produces WindowInsetsCompat from a platform WindowInsets. The no-argument form
 * starts from an empty platform instance found by reflection; the other starts from an existing
 * compat value. System window insets are applied straight onto the platform object. Stable insets
 * are held and handed to the result's applier in build, along with the base class's system,
 * gesture and type insets. Reflection lookups are recorded in static flags, so a failed lookup is
 * not retried.
 */
package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class WindowInsetsImpl extends WindowInsetsBuilder {
    public static Field consumedField = null;
    public static boolean consumedLookedUp = false;
    public static Constructor insetsConstructor = null;
    public static boolean constructorLookedUp = false;
    public Insets extraInsets;
    public WindowInsets insets;

    public WindowInsetsImpl() {
        this.insets = createConsumedInsets();
    }

    public WindowInsetsImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        this.insets = windowInsetsCompat.toWindowInsets();
    }

    private static WindowInsets createConsumedInsets() {
        // The CONSUMED constant is tried first; a copy of it serves as the empty start.
        if (!consumedLookedUp) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
            }
            consumedLookedUp = true;
        }
        if (consumedField != null) {
            try {
                WindowInsets windowInsets = (WindowInsets) consumedField.get(null);
                if (windowInsets != null) {
                    return new WindowInsets(windowInsets);
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        // Fallback: build the insets from an all-zero Rect through the public Rect constructor.
        if (!constructorLookedUp) {
            try {
                Class[] clsArr = {Rect.class};
                insetsConstructor = WindowInsets.class.getConstructor(clsArr);
            } catch (ReflectiveOperationException e) {
            }
            constructorLookedUp = true;
        }
        if (insetsConstructor != null) {
            try {
                return (WindowInsets) insetsConstructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e) {
                // A null result leaves the builder without a platform object, and
                // setSystemWindowInsets then does nothing.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void setSystemWindowInsets(Insets insetsCompat) {
        WindowInsets windowInsets = this.insets;
        if (windowInsets != null) {
            // replaceSystemWindowInsets returns a new instance, so the field must be reassigned.
            this.insets = windowInsets.replaceSystemWindowInsets(insetsCompat.left, insetsCompat.top, insetsCompat.right, insetsCompat.bottom);
        }
    }

    @Override
    public void setStableInsets(Insets insetsCompat) {
        this.extraInsets = insetsCompat;
    }

    @Override
    public WindowInsetsCompat build() {
        // applyPending runs first, ahead of wrapping this.insets.
        applyPending();
        WindowInsetsCompat create = WindowInsetsCompat.toWindowInsetsCompat(this.insets);
        Insets[] insetsCompatArr = this.systemInsets;
        InsetsApplier applier = create.applier;
        applier.setSystemInsets(insetsCompatArr);
        applier.setExtraInsets(this.extraInsets);
        // Visible insets are explicitly set to null.
        applier.setVisibleInsets(null);
        applier.setGestureInsets(gestureInsets);
        applier.setTypeInsets(typeInsets);
        return create;
    }
}
